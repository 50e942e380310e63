/*
 * Renders FreeMarker templates into files and inserts route lines into front-end router scripts.
 * All rendering shares one static Configuration, which the static block sets up once when the
 * class loads. gen opens the output file, loads the named template and processes the model into
 * it. The two refreshRouter paths and refreshMobileRouter each build a single route line. They
 * read the router file, stop if that exact line is already present, and otherwise rewrite the file
 * with the line inserted after a marker comment.
 */
package com.fenvevo.gen;

import com.google.common.io.Files;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;

public class FreeMarkerUtils {

    /**
     * Shared by every gen call. Its template loader, encoding and error handler are fixed in the
     * static block below.
     */
    static Configuration cfg = new Configuration(Configuration.VERSION_2_3_28);

    static {
        // Resolves the templates folder through Spring so it can be used as a filesystem directory
        // when it is one.
        Resource path = new DefaultResourceLoader().getResource("classpath:/templates");
        try {
            cfg.setDirectoryForTemplateLoading(path.getFile());
        } catch (IOException e) {
            // 模板不在文件目录中(如打包运行)时从classpath加载
            cfg.setClassForTemplateLoading(FreeMarkerUtils.class, "/templates");
        }
        // Templates are read as UTF-8. The writer in gen also emits UTF-8, so non-ASCII text
        // survives the round trip.
        cfg.setDefaultEncoding("UTF-8");
        // Template errors are thrown from process as TemplateException instead of being written
        // into the output.
        cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
    }

    /**
     * @param fileName file name
     * @param suffix file suffix
     */
    public static void gen(String output, String fileName, Object model, String template, String suffix) throws IOException, TemplateException {
        // Creates the output directory tree before the file is opened.
        File outputFile = new File(output);
        if (!outputFile.exists()) outputFile.mkdirs();
        // Normalises the separator so joining works. For example, output "out", fileName "User"
        // and suffix ".java" give "out/User.java".
        if (!output.endsWith("/")) output += "/";
        String pathname = output + fileName + suffix;
        System.out.println("生成文件:" + pathname);
        // The file is opened and truncated before the template is looked up, so a missing template
        // still leaves an empty file. The try-with-resources block closes the writer either way.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(pathname)), "UTF-8")) {
            Template temp = cfg.getTemplate(template);
            temp.process(model, out);
        }
    }

    public static void main(String[] args) throws IOException, TemplateException {
    }

    /**
     * Builds a fixed model with a package name and class name, suitable as the model argument to
     * gen.
     */
    public static Map<String, Object> getDao() {
        Map<String, Object> root = new HashMap<>();
        root.put("packageName", "com.fenvevo.code.generater");
        root.put("className", "CodeGen");
        return root;
    }

    /**
     * Example: filePath "x/web/src/page/module/order", router "order" and fileName "order" give
     * path "@/page/module/order/" and a route to '/order' requiring '@/page/module/order/order'.
     * Only the text between the first and second "src/page/" is kept. A filePath without it throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void refreshRouter(String router, CodeGen codeGen, String fileName, String routerJs) throws IOException {
        String moduleName = codeGen.getModuleName();
        String title = codeGen.getVue().getTitle();
        String filePath = codeGen.getVue().getFilePath();
        String relativePath = filePath.split("src/page/")[1];
        String path = "@/page/" + relativePath;
        if (!path.endsWith("/")) {
            path += "/";
        }
        String json = "        {path: '/" + router + "', name: '" + title + "', component: r => require.ensure([], () => r(require('" + path + fileName + "')), '" + moduleName + "')},";
        File file = new File(routerJs);
        List<String> list = Files.readLines(file, Charset.forName("utf-8"));
        StringBuilder out = new StringBuilder();
        // Makes repeated calls idempotent, but only for an exact match, including the eight
        // leading spaces.
        for (String s : list) {
            if (s.equals(json)) return;
        }
        // readLines drops line terminators, so every line is re-joined with "\n". The route line
        // goes after each marker line. With no marker, the file is rewritten with its content
        // unchanged.
        for (String s : list) {
            out.append(s).append("\n");
            if (s.trim().startsWith("// business route start")) {
                out.append(json).append("\n");
            }
        }
        Files.write(out.toString().getBytes(Charset.forName("utf-8")), file);
    }

    public static void refreshRouter(CodeGen codeGen, String vueComponent) {
        // replaceAll treats "/java/" as a regex and replaces every occurrence. For example,
        // "/p/app/java/" becomes "/p/app/web/src/router/index.js".
        String routerJs = codeGen.getProjectPath().replaceAll("/java/", "/web/src/router/index.js");
        try {
            // The component name serves as both the route segment and the file name.
            refreshRouter(vueComponent, codeGen, vueComponent, routerJs);
        } catch (IOException e) {
            // Wraps the checked exception so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Builds a '/m/' route into the module's mobile folder, named as a 'mobile_' chunk with
     * two-space indent. It follows the same read, skip-if-present and insert-after-marker steps as
     * refreshRouter.
     */
    public static void refreshMobileRouter(String router, String moduleName, String fileName, String routerJs) throws IOException {
        String path = "@/page/" + moduleName + "/mobile/";
        String json = "  {path: '/m/" + router + "', component: r => require.ensure([], () => r(require('" + path + fileName + "')), 'mobile_" + moduleName + "')},";
        File file = new File(routerJs);
        List<String> list = Files.readLines(file, Charset.forName("utf-8"));
        StringBuilder out = new StringBuilder();
        for (String s : list) {
            if (s.equals(json)) return;
        }
        for (String s : list) {
            out.append(s).append("\n");
            if (s.trim().startsWith("// mobile router start")) {
                out.append(json).append("\n");
            }
        }
        Files.write(out.toString().getBytes(Charset.forName("utf-8")), file);
    }
}
