/*
 * When the vue option is on, this marks each disabled action (detail, add, delete, update) with a
 * "hide" flag. It then renders the page template to filePath and fileName with a ".vue" suffix,
 * then calls refreshRouter with the file name.
 */
package com.fenvevo.gen.vue;

import cn.hutool.extra.template.TemplateException;

import com.fenvevo.gen.CodeGen;
import com.fenvevo.gen.FreeMarkerUtils;

import java.io.IOException;

public class VueGen {
    public static void gen(CodeGen codeGen) throws IOException, TemplateException, freemarker.template.TemplateException {
        if (!codeGen.getOption().vue) {
            return;
        }

        // Flags are only ever set to "hide" here and never cleared, so an enabled action keeps its
        // current flag, which is "" by default.
        if (!codeGen.getVue().isDetail()) {
            codeGen.getVue().setDetailFlag("hide");
        }
        if (!codeGen.getVue().isAdd()) {
            codeGen.getVue().setAddFlag("hide");
        }
        if (!codeGen.getVue().isDelete()) {
            codeGen.getVue().setDeleteFlag("hide");
        }
        if (!codeGen.getVue().isUpdate()) {
            codeGen.getVue().setUpdateFlag("hide");
        }

        FreeMarkerUtils.gen(codeGen.getVue().getFilePath(), codeGen.getVue().getFileName(), codeGen, "vue/vue-page.ftl", ".vue");
        // 追加router
        FreeMarkerUtils.refreshRouter(codeGen, codeGen.getVue().getFileName());
    }
}
