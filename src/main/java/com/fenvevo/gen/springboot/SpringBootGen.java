/*
 * When the java option is on, this renders five templates (dao, entity, service, controller and
 * mapper) into one source directory derived from the root and package name. Each output uses the
 * class name with a suffix chosen per call.
 */
package com.fenvevo.gen.springboot;

import cn.hutool.extra.template.TemplateException;

import com.fenvevo.gen.CodeGen;
import com.fenvevo.gen.FreeMarkerUtils;

import java.io.IOException;

public class SpringBootGen {
    public static void gen(CodeGen codeGen) throws IOException, TemplateException, freemarker.template.TemplateException {
        if (!codeGen.getOption().java) {
            return;
        }
        // replaceAll takes a regex, so the dot is escaped. For example, "com.fenvevo.demo" becomes
        // "com/fenvevo/demo".
        String packagePath = codeGen.getPackageName().replaceAll("\\.", "/");
        // Root "/work" with package "com.fenvevo.demo" gives
        // "/work/java/src/main/java/com/fenvevo/demo/".
        String src = codeGen.getRoot() + "/java/src/main/java/" + packagePath + "/";
        String fileName = codeGen.getClassName();

        // dao
        FreeMarkerUtils.gen(src, fileName, codeGen, "springboot/dao.ftl", "Mapper.java");
        // entity
        FreeMarkerUtils.gen(src, fileName, codeGen, "springboot/entity.ftl", ".java");
        // service
        FreeMarkerUtils.gen(src, fileName, codeGen, "springboot/service.ftl", "Service.java");
        // controller
        FreeMarkerUtils.gen(src, fileName, codeGen, "springboot/controller.ftl", "Controller.java");
        // mapper
        FreeMarkerUtils.gen(src, fileName, codeGen, "springboot/mapper.ftl", "Mapper.xml");
    }
}
