/*
 * Writes Vue pages for the mobile front end from FreeMarker templates, driven by the CodeGen's
 * option flags and its Vux settings. It may write the desktop page and the style and login files
 * first, then writes the list and detail pages. Next it copies the chosen logo to 0.png and adds
 * both pages to the router script, in that order.
 */
package com.fenvevo.gen.vux;

import cn.hutool.extra.template.TemplateException;

import com.google.common.io.Files;
import com.fenvevo.gen.CodeGen;
import com.fenvevo.gen.FreeMarkerUtils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class VuxGen {

    public static void gen(CodeGen codeGen) throws IOException, TemplateException, freemarker.template.TemplateException {
        // With the vux option off, nothing is written.
        if (!codeGen.getOption().vux) {
            return;
        }

        Vux vux = codeGen.getVux();

        if (vux.isMenuUpdate()) {
            String mobilePath = codeGen.getRoot() + "/web/src/page/mobile/";
            // The extension goes in a separate argument here, while the style and login calls put
            // it in the file name and pass an empty extension.
            FreeMarkerUtils.gen(mobilePath, "m_desktop", codeGen, "vux/vux-m_desktop.ftl", ".vue");
        }

        if (codeGen.styleUpdate) {
            String stylePath = codeGen.getRoot() + "/web/src/style/";
            String mobilePath = codeGen.getRoot() + "/web/src/page/mobile/";
            FreeMarkerUtils.gen(stylePath, "style.less", codeGen, "vux/style.ftl", "");
            FreeMarkerUtils.gen(mobilePath, "m_login.vue", codeGen, "vux/vux-m_login.ftl", "");
        }

        if (codeGen.getOption().vux) {
            String tableName = vux.getFileName();
            String list = tableName + "_list";
            String detail = tableName + "_detail";
            FreeMarkerUtils.gen(vux.getFilePath(), list, codeGen, "vux/vux-list.ftl", ".vue");
            FreeMarkerUtils.gen(vux.getFilePath(), detail, codeGen, "vux/vux-detail.ftl", ".vue");

            String logoPath = codeGen.getRoot() + "/web/static/style/mobile/logo/";
            // Guava's Files.copy overwrites 0.png; if the source logo file is missing, it throws
            // IOException after both pages are already written.
            Files.copy(new File(logoPath + vux.getLogo() + ".png"), new File(logoPath + "0.png"));

           refreshMobileRouter(codeGen, detail);
           refreshMobileRouter(codeGen, list);
        }
    }

    private static void refreshMobileRouter(CodeGen codeGen, String vueComponent) {
        // The router path comes from the project path with each "/java/" replaced, so
        // "/p/src/main/java/" becomes "/p/src/main/web/src/router/index.js".
        String routerJs = codeGen.getProjectPath().replaceAll("/java/", "/web/src/router/index.js");
        try {
            // The component name is passed twice, as both the first and the third argument.
            FreeMarkerUtils.refreshMobileRouter(vueComponent, codeGen.getModuleName(), vueComponent, routerJs);
        } catch (IOException e) {
            // A router update failure fails the generation, after the pages already written.
            throw new UncheckedIOException(e);
        }
    }
}
