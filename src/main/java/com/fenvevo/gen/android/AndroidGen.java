/*
 * When the android option is on, this sets the Android package name on the shared generation model
 * and renders seven FreeMarker templates. Four of them are Java sources written under a java path
 * and three are layout XML files written under a res path. It then registers two activities in the
 * app's AndroidManifest.xml. The package name is set before any template runs. The manifest edit
 * runs last and returns early if either activity is already listed, so a rerun adds no second pair
 * of entries.
 */
package com.fenvevo.gen.android;

import cn.hutool.extra.template.TemplateException;

import com.google.common.io.Files;
import com.fenvevo.gen.CodeGen;
import com.fenvevo.gen.FreeMarkerUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public class AndroidGen {

    public static void gen(CodeGen codeGen) throws IOException, TemplateException, freemarker.template.TemplateException {
        // An early return here leaves the package name and the manifest untouched.
        if (!codeGen.getOption().android) {
            return;
        }
        String src = codeGen.getAndroid().getFilePath();
        String module = codeGen.getModuleName();

        // This must be set before the templates are rendered, which write this package into the
        // generated files.
        codeGen.android.setPackageName("com.fenvevo.modules." + module);

        // src is joined with no separator added, so it must end with one. For example, src
        // "app/src/main/" and module "order" give "app/src/main/java/com/fenvevo/modules/order/".
        String javaPath = src + "java/com/fenvevo/modules/" + module + "/";
        // This uses the same joining as javaPath, so src "app/src/main/" with module "order" gives
        // "app/src/main/res/layout/order/layout/".
        String resPath = src + "res/layout/" + module + "/layout/";

        // 列表页
        FreeMarkerUtils.gen(javaPath, codeGen.getClassName() + "Activity.java", codeGen, "android/activity.ftl", "");
        // 表单页
        FreeMarkerUtils.gen(javaPath, codeGen.getClassName() + "FormActivity.java", codeGen, "android/formActivity.ftl", "");
        // Adapter
        FreeMarkerUtils.gen(javaPath, codeGen.getClassName() + "Adapter.java", codeGen, "android/adapter.ftl", "");
        // Entity
        FreeMarkerUtils.gen(javaPath, codeGen.getClassName() + ".java", codeGen, "android/entity.ftl", "");
        // Activity xml
        FreeMarkerUtils.gen(resPath, "activity_" + codeGen.getTableName() + ".xml", codeGen, "android/activity_xml.ftl", "");
        // item layout
        FreeMarkerUtils.gen(resPath, "cardview_" + codeGen.getTableName() + ".xml", codeGen, "android/cardview_layout.ftl", "");
        // Form Activity xml
        FreeMarkerUtils.gen(resPath, "activity_form_" + codeGen.getTableName() + ".xml", codeGen, "android/activity_form_xml.ftl", "");

        // Any template failure throws before this line, so the manifest is only changed after all
        // seven files have been rendered.
        updateAndroidManifest(codeGen);
    }

    private static void updateAndroidManifest(CodeGen codeGen) throws IOException {
        // This path comes from the root and is fixed, whatever the Android file path is set to; a
        // missing manifest makes readLines throw an IOException.
        String xml = codeGen.getRoot() + "/android/app/src/main/AndroidManifest.xml";
        List<String> list = Files.readLines(new File(xml), Charset.forName("utf-8"));
        String androidName = ".modules." + codeGen.getModuleName() + "." + codeGen.getClassName();
        // If any line already contains either activity's name as the entries below write it, the
        // method returns without writing.
        for (String line : list) {
            if (line.contains(androidName + "FormActivity") || line.contains(androidName + "Activity")) {
                return;
            }
        }
        StringBuilder out = new StringBuilder();
        for (String line : list) {
            // The two entries go in before every line whose trimmed text starts with
            // "</application>"; if no such line exists, the file is still rewritten but with no
            // entries added.
            if (line.trim().startsWith("</application>")) {
                out.append("        <activity").append("\n");
                out.append("            android:name=\".modules." + codeGen.getModuleName() + "." + codeGen.getClassName() + "Activity\"").append("\n");
                out.append("            android:label=\"" + codeGen.android.getTitle() + "\" />").append("\n");

                out.append("        <activity").append("\n");
                out.append("            android:name=\".modules." + codeGen.getModuleName() + "." + codeGen.getClassName() + "FormActivity\"").append("\n");
                // With title "Order", the list activity is labelled "Order" and the form activity
                // "Order表单".
                out.append("            android:label=\"" + codeGen.android.getTitle() + "表单\" />").append("\n");
            }
            // The original line is kept and follows the inserted entries, so the closing tag stays
            // after them.
            out.append(line).append("\n");
        }
        // This overwrites the manifest as UTF-8 and ends every line with "\n", whatever line
        // endings the file had before.
        Files.write(out.toString().getBytes(Charset.forName("utf-8")), new File(xml));
    }
}
