/*
 * Integration tests for the code-generation and module-removal endpoints. Before each test, a
 * small fake project tree is rebuilt under target/codegen, holding a router file, an express route
 * file, a WeChat app.json, an Android manifest and a logo image. Each test then posts a request
 * built by body() and checks the written files by content and by parsing them with node --check,
 * javac or an XML parser. The test table is created once per run through a static flag, and menu
 * and role-menu rows are read back through the web API. Running these tests needs node on the PATH
 * and a JDK compiler.
 */
package com.fenvevo;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.xml.sax.InputSource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The application name equals DB, and the project root is the parent of the base directory that
 * moduleRemoveDeletesFlaggedFoldersTablesAndMenus seeds.
 */
@TestPropertySource(properties = {"spring.application.name=oscar_t_gen", "config.sys.project-root-dir=target/gen-projects"})
public class CodeGenJobsTest extends WebTestBase {

    static final String DB = "oscar_t_gen";
    static final String TABLE = "tb_gen_item";
    // The title comment carries quotes, an ampersand and angle brackets, so parseXml fails if
    // generated XML leaves them unescaped. The mixed types feed the mapping checks: DECIMAL price
    // must become Double, FLOAT rate String and BIGINT views Long.
    static final String COLUMNS = "id INT NOT NULL AUTO_INCREMENT, parent_id INT, create_time DATETIME, "
            + "title VARCHAR(64) COMMENT '标题 \"A&B\" <x>', amount INT COMMENT '数量', price DECIMAL(10,2), "
            + "born DATE COMMENT '日期', note TEXT, rate FLOAT, flag TINYINT, user_id INT, state VARCHAR(16), views BIGINT,";
    // Absolute, so the root, filePath and projectPath values in body() name the same directory the
    // assertions read.
    static final File ROOT = new File("target/codegen").getAbsoluteFile();
    // Generator switches; body() sets each one true only when it is passed in.
    static final String[] OPTIONS = {"java", "vue", "vux", "wechat", "android", "express"};
    // Files seeded here that generation edits in place; generatorFailuresAreReported shows that
    // deleting one makes the request fail.
    static final String ROUTER = "web/src/router/index.js", MANIFEST = "android/app/src/main/AndroidManifest.xml",
            MAPPER_JS = "node/server/mysql/mapper/tb/TbGenItemMapper.js";
    // Static because JUnit creates a new instance for each test, so an instance flag would reset
    // every time.
    static boolean tableCreated;

    @Before
    public void buildTargetTree() throws Exception {
        // Wiping the root first means no file left by an earlier test can satisfy or break an
        // assertion.
        FileUtil.del(ROOT);
        // Both route arrays start empty with only a marker comment, so the counts in
        // generatingTwiceAddsRoutesEntriesAndMenuOnce start from zero.
        write(ROUTER, "const routes = [\n  // business route start\n]\n"
                + "const mobile = [\n  // mobile router start\n]\nmodule.exports = { routes, mobile }\n");
        write("node/routes/oscar.js", "const router = require('express').Router()\nconst util = require('../util')\n"
                + "// mapper code start\n\n// route code start\n\nmodule.exports = router\n");
        write("wechat/app.json", "{\n  \"pages\": [\n    \"pages/index/index\"\n  ],\n  \"window\": {}\n}\n");
        write(MANIFEST, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.fenvevo\">\n"
                + "    <application android:label=\"oscar\">\n    </application>\n</manifest>\n");
        // Logo source 1.png: the vux test sends logo "1" and expects these three bytes copied to
        // 0.png.
        FileUtil.writeBytes(new byte[]{1, 2, 3}, file("web/static/style/mobile/logo/1.png"));
        if (!tableCreated) {
            createTable(TABLE, "物品");
            tableCreated = true;
        }
    }

    // Checks SQL quoting through an apostrophe in the comment, then expects the names endpoint to
    // return exactly the two tb_gen_ tables as name|comment, with item first.
    @Test
    public void createTableThenListSchemasTablesAndNames() throws Exception {
        createTable("tb_gen_other", "其他's");
        assertTrue(column(array("/code/gen/schema"), "tableSchema").contains(DB));
        JSONArray tables = array("/code/gen/table?tableSchema=" + DB);
        int i = column(tables, "tableName").indexOf("tb_gen_other");
        assertEquals("其他's", column(tables, "tableComment").get(i));
        List<String> names = array("/code/gen/tb/name?tableSchema=" + DB + "&tableClassify=tb_gen_").toList(String.class);
        assertEquals(Arrays.asList("tb_gen_item|物品", "tb_gen_other|其他's"), names);
    }

    // Generated Java must map the column types, produce well-formed mapper XML and compile; the
    // new menu row and its role link are checked afterwards.
    @Test
    public void springBootFilesCompileAndMenuGoesUnderModules() throws Exception {
        generate("java");
        String dir = "java/src/main/java/com/fenvevo/module/genitem/";
        String entity = read(dir + "TbGenItem.java");
        assertTrue(entity, entity.contains("Double price;") && entity.contains("Date born;") && entity.contains("String rate;") && entity.contains("Long views;"));
        String xml = read(dir + "TbGenItemMapper.xml");
        assertTrue(xml, xml.contains("`user_id` = #{userId}"));
        parseXml(xml);
        // Compiled in one javac run against the test classpath, so the generated sources must
        // resolve against the project's own classes.
        compile(dir, "TbGenItem", "TbGenItemMapper", "TbGenItemService", "TbGenItemController");

        JSONArray menus = data("/sys/menu/list?href=/" + TABLE);
        assertEquals(1, menus.size());
        JSONObject menu = menus.getJSONObject(0);
        // Name and parentId are joined in one string so a failure message shows both; the expected
        // parent is 9.
        assertEquals("物品 under 9", menu.getStr("name") + " under " + menu.getStr("parentId"));
        // Exactly one role-menu row must exist for the new menu, with roleId 1.
        assertEquals(Arrays.asList("1"), column(data("/sysRoleMenu/list?menuId=" + menu.getInt("id")), "roleId"));
    }

    // Express output: the mapper maps userId to user_id, the route file requires the mapper and
    // gains a delete route, and node must parse both files.
    @Test
    public void expressWritesMapperAndRoutes() throws Exception {
        generate("express");
        assertTrue(read(MAPPER_JS).contains("userId: 'user_id'"));
        String routes = read("node/routes/oscar.js");
        assertTrue(routes, routes.contains("require('../server/mysql/mapper/tb/TbGenItemMapper')") && routes.contains("router.delete('/gen/item'"));
        nodeCheck(MAPPER_JS, "node/routes/oscar.js");
    }

    @Test
    public void vueWritesPageAndRoute() throws Exception {
        generate("vue");
        // checkVue also syntax-checks the script block; the page must bind the amount column and
        // call the page endpoint.
        String vue = checkVue("item/tb_gen_item");
        assertTrue(vue, vue.contains("prop=\"amount\"") && vue.contains("'/tb/gen/item/page'"));
        // delete switched off: only its button is hidden
        assertTrue(StrUtil.count(vue, "class=\"hide\"") == 1 && vue.contains("type=\"danger\" class=\"hide\""));
        String router = read(ROUTER);
        // The web route uses the table name as its path and the vue title as its name.
        assertTrue(router, router.contains("{path: '/tb_gen_item', name: '物品'") && router.contains("'@/page/item/tb_gen_item'"));
        nodeCheck(ROUTER);
    }

    @Test
    public void vuxWritesPagesStyleLoginLogoAndMobileRoutes() throws Exception {
        generate("vux");
        checkVue("item/mobile/tb_gen_item_list");
        checkVue("mobile/m_login");
        // The detail page reads entity.amount, and the desktop links to the list route given as
        // menu1 in body().
        assertTrue(checkVue("item/mobile/tb_gen_item_detail").contains("entity.amount"));
        assertTrue(checkVue("mobile/m_desktop").contains("/m/tb_gen_item_list"));
        // The css field background:#14a0b1 must turn into the less variable @background: #14a0b1.
        assertTrue(read("web/src/style/style.less").contains("@background: #14a0b1;"));
        assertArrayEquals(new byte[]{1, 2, 3}, FileUtil.readBytes(file("web/static/style/mobile/logo/0.png")));
        String router = read(ROUTER);
        assertTrue(router, router.contains("{path: '/m/tb_gen_item_list', component: r => require.ensure([], () => r(require('@/page/item/mobile/tb_gen_item_list'))")
                && router.contains("{path: '/m/tb_gen_item_detail'"));
        nodeCheck(ROUTER);
    }

    @Test
    public void wechatWritesPagesAndAppJsonEntries() throws Exception {
        generate("wechat");
        // Each of the three pages needs parseable JS, the title from body() and well-formed WXML.
        for (String page : new String[]{"index", "detail", "form"}) {
            String path = "wechat/pages/item/" + page;
            nodeCheck(path + ".js");
            assertEquals("物品", JSONUtil.parseObj(read(path + ".json")).getStr("navigationBarTitleText"));
            // WXML may have several top-level elements, so it is wrapped in one root before
            // parsing as XML.
            parseXml("<root>" + read(path + ".wxml") + "</root>");
        }
        assertTrue(read("wechat/pages/item/form.wxml").contains("data-field=\"amount\""));
        List<String> pages = JSONUtil.parseObj(read("wechat/app.json")).getJSONArray("pages").toList(String.class);
        // The seeded pages/index/index entry must survive next to the three new pages.
        assertTrue(pages.toString(), pages.containsAll(Arrays.asList("pages/item/index", "pages/item/detail", "pages/item/form", "pages/index/index")));
    }

    @Test
    public void androidWritesActivitiesAdapterEntityLayoutsAndManifest() throws Exception {
        generate("android");
        // Each row is a class-name suffix and a snippet that class must contain; the empty suffix
        // stands for the entity TbGenItem.java.
        String[][] javas = {{"Activity", "\"/tb/gen/item/list\""}, {"FormActivity", "R.id.et_amount"}, {"Adapter", "R.id.tv_amount"}, {"", "Integer amount;"}};
        for (String[] j : javas) {
            String java = read("android/app/src/main/java/com/fenvevo/modules/item/TbGenItem" + j[0] + ".java");
            // The expected package is the seeded manifest package com.fenvevo plus modules and
            // moduleName item.
            assertTrue(java, java.startsWith("package com.fenvevo.modules.item;") && java.contains(j[1]));
        }
        for (String name : new String[]{"activity_", "cardview_", "activity_form_"}) {
            // Three layouts named by prefix plus table name, each checked only for
            // well-formedness.
            parseXml(read("android/app/src/main/res/layout/item/layout/" + name + TABLE + ".xml"));
        }
        String manifest = read(MANIFEST);
        parseXml(manifest);
        assertTrue(manifest, manifest.contains("android:name=\".modules.item.TbGenItemActivity\"")
                && manifest.contains("android:name=\".modules.item.TbGenItemFormActivity\""));
    }

    // Running all six generators twice must not duplicate anything: each snippet appears once per
    // file and only one menu row exists.
    @Test
    public void generatingTwiceAddsRoutesEntriesAndMenuOnce() throws Exception {
        generate(OPTIONS);
        generate(OPTIONS);
        String[][] once = {{ROUTER, "{path: '/tb_gen_item'", "{path: '/m/tb_gen_item_list'"},
                {"node/routes/oscar.js", "const TbGenItemService", "router.get('/gen/item/page'"},
                {"wechat/app.json", "\"pages/item/index\"", "\"pages/item/form\""},
                {MANIFEST, "TbGenItemActivity\"", "TbGenItemFormActivity\""}};
        for (String[] f : once) {
            // k runs over the two snippets of each row, and the snippet doubles as the failure
            // message.
            for (int k = 1; k < 3; k++) assertEquals(f[k], 1, StrUtil.count(read(f[0]), f[k]));
        }
        assertEquals(1, data("/sys/menu/list?href=/" + TABLE).size());
    }

    // Uses post rather than generate because generate asserts code 0; a missing app.json or router
    // file must give code 2.
    @Test
    public void generatorFailuresAreReported() throws Exception {
        FileUtil.del(file("wechat/app.json"));
        assertEquals(2, (int) post("/code/gen", body("wechat"), null).getInt("code"));
        FileUtil.del(file(ROUTER));
        assertEquals(2, (int) post("/code/gen", body("vue"), null).getInt("code"));
    }

    @Test
    public void switchedOffOptionsWriteNothing() throws Exception {
        List<String> before = tree();
        // With every option false, the tree snapshot of paths and contents must not change at all.
        generate();
        assertEquals(before, tree());
        // vux without menu/style update, wechat without form
        JSONObject body = body("vux", "wechat").set("styleUpdate", false);
        body.getJSONObject("vux").set("menuUpdate", false);
        body.getJSONObject("wechat").set("genForm", false);
        generate(body);
        assertTrue(file("web/src/page/item/mobile/tb_gen_item_list.vue").isFile());
        // With menuUpdate false, no mobile login or desktop pages are expected, and with
        // styleUpdate false, no style folder.
        assertFalse(file("web/src/page/mobile").exists() || file("web/src/style").exists());
        assertTrue(file("wechat/pages/item/index.js").isFile());
        // With genForm false, both the form page and its app.json entry are skipped, while the
        // other pages are still written.
        assertFalse(file("wechat/pages/item/form.js").exists() || read("wechat/app.json").contains("pages/item/form"));
    }

    // Seeds kept and removed files under the generated-project root, removes modules by flags,
    // then checks files, tables and menus.
    @Test
    public void moduleRemoveDeletesFlaggedFoldersTablesAndMenus() throws Exception {
        File base = new File("target/gen-projects/" + DB);
        // Cleared first so leftovers from another run cannot make a path exist or vanish.
        FileUtil.del(base);
        String java = "java/src/main/java/com/fenvevo/module/", page = "web/src/page/module/";
        String[] kept = {java + "product/A.java", page + "product/a.vue", "web/src/components/advance/a.vue"};
        String[] removed = {java + "order/A.java", page + "order/a.vue", java + "oscar/A.java", page + "oscar/a.vue",
                "web/src/common/bmob.js", "wechat/examples/a.js", "java/src/main/resources/templates/a.ftl"};
        for (String path : ArrayUtil.addAll(kept, removed)) FileUtil.writeUtf8String("x", new File(base, path));
        JSONObject bean = JSONUtil.createObj().set("order", true).set("bmob", true).set("wechatExamples", true).set("javaTemplateRemove", true);
        // No oscar flag is sent, yet the oscar folders, tb_oscar_info and its menu are expected to
        // go as well.
        assertEquals(0, (int) send(MockMvcRequestBuilders.delete("/code/module"), bean, null).getInt("code"));

        for (String path : kept) assertTrue(path, new File(base, path).exists());
        for (String path : removed) assertFalse(path, new File(base, path).exists());
        List<String> tables = column(array("/code/gen/table?tableSchema=" + DB), "tableName");
        // tb_order and tb_oscar_info must be dropped while tb_product stays.
        assertFalse(tables.contains("tb_order") || tables.contains("tb_oscar_info"));
        assertTrue(tables.contains("tb_product"));
        for (String route : new String[]{"/tb_order", "/tb_oscar_info", "/code-gen", "/module-clear"}) {
            assertEquals(route, 0, data("/sys/menu/list?href=" + route).size());
        }
        assertEquals(1, data("/sys/menu/list?href=/tb_product").size());
    }

    private void createTable(String name, String comment) throws Exception {
        // The table comment goes under the schema key, and the column list under sql.
        JSONObject body = JSONUtil.createObj().set("tableName", name).set("schema", comment).set("sql", COLUMNS);
        assertEquals(0, (int) post("/code/gen/table", body, null).getInt("code"));
    }

    private static List<String> column(JSONArray rows, String key) {
        // Rows must be JSON objects; a row without the key contributes null.
        return rows.stream().map(s -> ((JSONObject) s).getStr(key)).collect(Collectors.toList());
    }

    private List<String> tree() {
        // Path plus full content for each file, sorted because the loopFiles order is not fixed,
        // so any added, removed or edited file changes the list.
        return FileUtil.loopFiles(ROOT).stream().map(f -> f.getPath() + "\n" + FileUtil.readUtf8String(f)).sorted().collect(Collectors.toList());
    }

    private void generate(String... on) throws Exception {
        generate(body(on));
    }

    private void generate(JSONObject body) throws Exception {
        // Every successful generation must answer with code 0.
        assertEquals(0, (int) post("/code/gen", body, null).getInt("code"));
    }

    private JSONObject body(String... on) {
        String root = ROOT.getPath();
        JSONObject option = JSONUtil.createObj();
        // For example, body("vue") gives vue true and the other five false, while body() with no
        // arguments sets all six false.
        for (String o : OPTIONS) option.set(o, Arrays.asList(on).contains(o));
        // tableName uses the same name|comment form that the names endpoint returns; every
        // filePath ends in a slash and sits under root.
        return JSONUtil.createObj().set("root", root).set("schema", DB).set("tableName", TABLE + "|物品")
                .set("moduleName", "item").set("packageName", "com.fenvevo.module.genitem").set("projectPath", root + "/java/")
                .set("css", "background:#14a0b1;color:#ffffff;").set("styleUpdate", true).set("option", option)
                .set("vue", JSONUtil.createObj().set("detail", true).set("add", true).set("update", true).set("delete", false)
                        .set("title", "物品").set("filePath", root + "/web/src/page/item/").set("fileName", TABLE))
                .set("vux", JSONUtil.createObj().set("listType", "1").set("logo", "1").set("menuUpdate", true)
                        .set("menu1", "tb_gen_item_list").set("hasTabBar", true).set("title", "物品")
                        .set("filePath", root + "/web/src/page/item/mobile/").set("fileName", TABLE))
                .set("wechat", JSONUtil.createObj().set("title", "物品").set("fileName", "item").set("genForm", true)
                        .set("filePath", root + "/wechat/pages/item/"))
                .set("express", JSONUtil.createObj().set("sqlMapperPath", root + "/node/server/mysql/mapper/tb/")
                        .set("routePath", root + "/node/routes/"))
                .set("android", JSONUtil.createObj().set("filePath", root + "/android/app/src/main/").set("title", "物品"));
    }

    private JSONArray array(String url) throws Exception {
        // This endpoint answers with a bare JSON array, unlike data(), which reads the data field
        // of an object.
        return (JSONArray) call(MockMvcRequestBuilders.get(url));
    }

    private JSONArray data(String url) throws Exception {
        return get(url, null).getJSONArray("data");
    }

    private static File file(String path) {
        return new File(ROOT, path);
    }

    private static String read(String path) {
        return FileUtil.readUtf8String(file(path));
    }

    private static void write(String path, String text) {
        FileUtil.writeUtf8String(text, file(path));
    }

    private static void parseXml(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Stops the parser from fetching external DTDs. The check is for well-formedness only, and
        // without namespace awareness, android: attributes parse as plain names.
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    private static void nodeCheck(String... paths) throws Exception {
        for (String path : paths) {
            // node --check parses the file without running it; stderr is merged so syntax errors
            // reach the failure message.
            Process p = new ProcessBuilder("node", "--check", file(path).getPath()).redirectErrorStream(true).start();
            // Output is drained before waitFor so a full pipe cannot block the child process.
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(path + "\n" + out, 0, p.waitFor());
        }
    }

    /** Checks a generated page under web/src/page: a template and a script block that parses as an ES module. */
    private static String checkVue(String page) throws Exception {
        String vue = read("web/src/page/" + page + ".vue");
        assertTrue(page, vue.startsWith("<template>"));
        // Saved as .mjs so node parses the script as an ES module and accepts import and export.
        write("web/src/page/" + page + ".mjs", StrUtil.subBetween(vue, "<script>", "</script>"));
        nodeCheck("web/src/page/" + page + ".mjs");
        return vue;
    }

    private static void compile(String dir, String... classes) {
        List<String> args = new ArrayList<>(Arrays.asList("-encoding", "UTF-8", "-d", "target/gen-classes", "-cp",
                System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))));
        for (String c : classes) args.add(file(dir + c + ".java").getPath());
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // getSystemJavaCompiler returns null on a runtime without javac; diagnostics go to err and
        // become the failure message.
        int rc = ToolProvider.getSystemJavaCompiler().run(null, err, err, args.toArray(new String[0]));
        assertEquals(err.toString(StandardCharsets.UTF_8), 0, rc);
    }
}
