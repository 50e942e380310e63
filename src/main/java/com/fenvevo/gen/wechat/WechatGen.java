/*
 * Renders WeChat mini-program page files from FreeMarker templates into the configured output
 * folder, then registers those pages in the project's app.json. gen does nothing unless the wechat
 * option is on. It writes index and detail pages every time, and form pages only when genForm is
 * set. It then calls updateAppJson, which reuses the same fileName and genForm values.
 */
package com.fenvevo.gen.wechat;

import cn.hutool.extra.template.TemplateException;

import com.google.common.io.Files;
import com.fenvevo.gen.CodeGen;
import com.fenvevo.gen.FreeMarkerUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public class WechatGen {

    public static void gen(final CodeGen codeGen) throws IOException, TemplateException, freemarker.template.TemplateException {
        if(!codeGen.getOption().wechat) return;

        Wechat wechat = codeGen.getWechat();
        String output = codeGen.getWechat().getFilePath();

        // The same flag later decides whether a form entry is added to app.json.
        if(wechat.isGenForm()) {
            FreeMarkerUtils.gen(output, "form.wxml", codeGen, "wechat/form/wechat-form-wxml.ftl", "");
            FreeMarkerUtils.gen(output, "form.js", codeGen, "wechat/form/wechat-form-js.ftl", "");
            FreeMarkerUtils.gen(output, "form.json", codeGen, "wechat/form/wechat-form-json.ftl", "");
            FreeMarkerUtils.gen(output, "form.wxss", codeGen, "wechat/form/wechat-form-wxss.ftl", "");
        }

        FreeMarkerUtils.gen(output, "index.wxml", codeGen, "wechat/index/wechat-index-wxml.ftl", "");
        FreeMarkerUtils.gen(output, "index.js", codeGen, "wechat/index/wechat-index-js.ftl", "");
        FreeMarkerUtils.gen(output, "index.json", codeGen, "wechat/index/wechat-index-json.ftl", "");
        FreeMarkerUtils.gen(output, "index.wxss", codeGen, "wechat/index/wechat-index-wxss.ftl", "");

        FreeMarkerUtils.gen(output, "detail.wxml", codeGen, "wechat/detail/wechat-detail-wxml.ftl", "");
        FreeMarkerUtils.gen(output, "detail.js", codeGen, "wechat/detail/wechat-detail-js.ftl", "");
        FreeMarkerUtils.gen(output, "detail.json", codeGen, "wechat/detail/wechat-detail-json.ftl", "");
        FreeMarkerUtils.gen(output, "detail.wxss", codeGen, "wechat/detail/wechat-detail-wxss.ftl", "");

        // Runs last, so app.json is touched only if every template above rendered without
        // throwing.
        updateAppJson(codeGen);
    }

    // Registers the generated pages in app.json unless they are already listed
    private static void updateAppJson(final CodeGen codeGen) throws IOException {
        String appjson = codeGen.getRoot()+"/wechat/app.json";
        List<String> list = Files.readLines(new File(appjson), Charset.forName("utf-8"));
        // A line starting with the pages prefix plus fileName counts as already registered, so a
        // rerun leaves app.json unchanged; e.g. fileName news matches "pages/news/index".
        for(String line : list) {
            if(line.trim().startsWith("\"pages/"+codeGen.getWechat().getFileName())) return;
        }
        StringBuilder out = new StringBuilder();
        for(String line : list) {
            out.append(line).append("\n");
            // Entries go right after the line with exactly two spaces before "pages": [; e.g.
            // fileName news adds pages/news/index and pages/news/detail, plus pages/news/form when
            // genForm is set.
            if(line.startsWith("  \"pages\": [")) {
                out.append("    \"pages/").append(codeGen.getWechat().getFileName()+"/index\",").append("\n");
                out.append("    \"pages/").append(codeGen.getWechat().getFileName()+"/detail\",").append("\n");
                if(codeGen.getWechat().isGenForm()) out.append("    \"pages/").append(codeGen.getWechat().getFileName()+"/form\",").append("\n");
            }
        }

        // The file is rewritten in UTF-8 even when no pages line matched.
        Files.write(out.toString().getBytes(Charset.forName("utf-8")), new File(appjson));
    }

}
