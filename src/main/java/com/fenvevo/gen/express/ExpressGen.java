/*
 * When the express option is on, this renders a mapper JavaScript file from a template into the
 * configured mapper directory. It then edits oscar.js in the route directory, adding one require
 * line and four route handlers after marker comments in that file. The route edit returns without
 * writing if the exact require line is already present, so a second run leaves oscar.js as it is.
 */
package com.fenvevo.gen.express;

import cn.hutool.extra.template.TemplateException;

import com.google.common.io.Files;
import com.fenvevo.gen.CodeGen;
import com.fenvevo.gen.FreeMarkerUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public class ExpressGen {
    public static void gen(CodeGen codeGen) throws IOException, TemplateException, freemarker.template.TemplateException {
        if (!codeGen.getOption().express) {
            return;
        }
        String fileName = codeGen.getClassName();
        // mapper
        FreeMarkerUtils.gen(codeGen.getExpress().getSqlMapperPath(), fileName, codeGen,
                "express/mapper.ftl", "Mapper.js");

        // router
        appendRoute(codeGen);
    }

    private static void appendRoute(CodeGen codeGen) throws IOException {
        // Only the first "/tb" is removed, so "/tb/order" becomes "/order".
        String uri = codeGen.getRequestUri().replaceFirst("/tb", "");
        String serviceName = codeGen.getClassName() + "Service";
        String mapperName = codeGen.getClassName() + "Mapper";

        // The route path is joined with no separator added, so it must end with one.
        File file = new File(codeGen.getExpress().getRoutePath() + "oscar.js");
        List<String> list = Files.readLines(file, Charset.forName("utf-8"));
        StringBuilder out = new StringBuilder();

        // The generated handlers call their methods on the constant declared by this line, so the
        // same serviceName is used in both.
        String mapperCode = "const " + serviceName + " = require('../server/mysql/mapper/tb/" + mapperName + "')";
        for (String line : list) {
            // The match is exact, so a line with different indentation or a trailing semicolon is
            // not treated as present and the routes would be added again.
            if (line.equals(mapperCode)) {
                return;
            }
        }

        // With uri "/order", this produces GET "/order/page", GET "/order/list", POST "/order" and
        // DELETE "/order".
        StringBuilder routeCode = new StringBuilder();
        // page
        routeCode.append("router.get('").append(uri).append("/page', async(req, res) => {").append("\n");
        routeCode.append("    let list = await ").append(serviceName).append(".pageList(req.query)").append("\n");
        routeCode.append("    res.send(list)").append("\n");
        routeCode.append("})").append("\n");

        // list
        routeCode.append("router.get('").append(uri).append("/list', async(req, res) => {").append("\n");
        routeCode.append("    let list = await ").append(serviceName).append(".findList(req.query)").append("\n");
        routeCode.append("    res.send(util.success(list))").append("\n");
        routeCode.append("})").append("\n");

        // save
        routeCode.append("router.post('").append(uri).append("', async(req, res) => {").append("\n");
        routeCode.append("    await ").append(serviceName).append(".save(req.body)").append("\n");
        routeCode.append("    res.send(util.success())").append("\n");
        routeCode.append("})").append("\n");

        // delete
        routeCode.append("router.delete('").append(uri).append("', async(req, res) => {").append("\n");
        routeCode.append("    await ").append(serviceName).append(".delete(req.body)").append("\n");
        routeCode.append("    res.send(util.success())").append("\n");
        routeCode.append("})").append("\n");

        // 在对应的位置插入mapper、router
        for (String line : list) {
            // Each marker line is kept and the new code goes right after it; a marker that appears
            // twice gets the code twice, and a missing marker gets nothing while the file is still
            // rewritten.
            out.append(line).append("\n");
            if (line.trim().startsWith("// mapper code start")) {
                out.append(mapperCode).append("\n");
            }
            if (line.trim().startsWith("// route code start")) {
                // routeCode already ends with "\n", so a blank line follows the inserted handlers.
                out.append(routeCode).append("\n");
            }
        }
        Files.write(out.toString().getBytes(Charset.forName("utf-8")), file);
    }

}
