/*
 * Checks the system management endpoints, mostly signed in with the token from loginAdmin, on a
 * server started on a random port. The file tests reach that server with Hutool's HTTP client
 * through the port; the other tests use WebTestBase's helpers or MockMvc. JdbcTemplate reads ids
 * and expected counts straight from the schema. The upload folder is set under target so stored
 * files can be read back from disk. The menus test switches menu 3 off and adds menus without
 * undoing either, so tests run after it see those rows.
 */
package com.fenvevo;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.fenvevo.sys.dict.SysDictService;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * System management jobs, signed in as the seeded admin.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@TestPropertySource(properties = {"spring.application.name=oscar_t_system", "config.sys.upload-path=${user.dir}/target/t-upload/"})
public class SystemJobsTest extends WebTestBase {

    // Random port of the running server, used to build URLs for the real HTTP calls in download
    // and upload.
    @LocalServerPort
    int port;

    // The same property the server uses, so the test knows where uploads land.
    @Value("${config.sys.upload-path}")
    String uploadPath;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    SysDictService sysDictService;

    // Like get, but returns the data array.
    private JSONArray list(String url, String token) throws Exception {
        return get(url, token).getJSONArray("data");
    }

    // Pulls one integer field from each row. Its toString, such as [1, 2], is what the tests
    // compare.
    private List<Integer> ints(JSONArray list, String field) {
        return list.stream().map(o -> ((JSONObject) o).getInt(field)).collect(Collectors.toList());
    }

    @Test
    public void genericEndpoints() throws Exception {
        String token = loginAdmin();
        // Two orgs, under parentIds 77 and 78; the page filter on 77 must find only the first.
        post("/sys/org", obj("parentId", 77), token);
        post("/sys/org", obj("parentId", 78), token);
        JSONObject page = get("/sys/org/page?pageNum=0&pageSize=10&parentId=77", token);
        Assert.assertEquals(1, (int) page.getInt("total"));
        int id = page.getJSONArray("list").getJSONObject(0).getInt("id");

        // A save carrying an id updates the row; an unknown id gives null data.
        post("/sys/org", obj("id", id, "parentId", 79), token);
        Assert.assertEquals(79, (int) get("/sys/org/entity?id=" + id, token).getByPath("data.parentId", Integer.class));
        Assert.assertNull(get("/sys/org/entity?id=99999", token).get("data"));
        // approve with an id updates too, moving the row to parentId 80 where list finds it;
        // DELETE by id then takes it out.
        post("/sys/org/approve", obj("id", id, "parentId", 80), token);
        Assert.assertEquals(1, list("/sys/org/list?parentId=80", token).size());
        delete("/sys/org", obj("id", id), token);
        Assert.assertEquals(0, list("/sys/org/list?parentId=80", token).size());

        // The seeded admin, user 1, holds role 1 only.
        Assert.assertEquals("[1]", ints(list("/sysUserRole/list?userId=1", token), "roleId").toString());
        // Role 1 is linked to every menu, so its link count equals the sys_menu row count. Menu
        // inserts keep this true by linking role 1, as the menus test shows.
        Assert.assertEquals(jdbc.queryForObject("SELECT COUNT(*) FROM sys_menu", Integer.class),
                (Integer) list("/sysRoleMenu/list?roleId=1", token).size());
    }

    @Test
    public void users() throws Exception {
        String token = loginAdmin();
        post("/sys/role", obj("name", "editor"), token);
        // The new role's id is read from sys_role by its name.
        int editor = jdbc.queryForObject("SELECT id FROM sys_role WHERE name = 'editor'", Integer.class);
        int alice = post("/sys/user", obj("username", "alice", "password", "a1", "cnName", "Alice", "roleId", 1), token).getByPath("data.id", Integer.class);
        int bob = post("/sys/user", obj("username", "bob", "password", "b1", "cnName", "Bob", "roleId", editor), token).getByPath("data.id", Integer.class);

        String all = "/sys/user/all?pageNum=1&pageSize=50";
        // The cnName filter matches part of a name, so Ali finds only alice.
        Assert.assertEquals("[" + alice + "]", ints(get(all + "&cnName=Ali", token).getJSONArray("list"), "id").toString());
        Assert.assertEquals("[" + bob + "]", ints(get(all + "&roleIdsStr=" + editor, token).getJSONArray("list"), "id").toString());
        // Filtering by a role no user holds gives an empty page.
        Assert.assertEquals("[]", ints(get(all + "&roleIdsStr=11", token).getJSONArray("list"), "id").toString());
        Assert.assertEquals("[" + bob + "]", ints(get(all + "&roleId=" + editor, token).getJSONArray("list"), "id").toString());
        Assert.assertEquals("[" + bob + "]", ints(list("/sys/user/list?roleId=" + editor, token), "id").toString());

        // saving replaces the user's role link
        post("/sys/user", obj("id", bob, "username", "bob", "password", "b1", "cnName", "Bob", "roleId", 1), token);
        Assert.assertEquals("[1]", ints(list("/sysUserRole/list?userId=" + bob, token), "roleId").toString());

        // an openid already bound gives back its user
        post("/sys/user", obj("username", "wx1", "password", "w", "openid", "op-1", "roleId", 1), token);
        Assert.assertEquals("wx1", post("/sys/user", obj("username", "wx2", "openid", "op-1"), token).getByPath("data.username"));

        // Posting the stored hash back as password leaves it unchanged, so a1 still signs in; only
        // newPassword changes the password.
        String hash = jdbc.queryForObject("SELECT password FROM sys_user WHERE id = ?", String.class, alice);
        post("/sys/user/modify", obj("id", alice, "username", "alice", "password", hash, "cnName", "Alice B"), token);
        Assert.assertNotNull(login("alice", "a1"));
        post("/sys/user/modify", obj("id", alice, "username", "alice", "cnName", "Alice B", "newPassword", "a2"), token);
        Assert.assertNotNull(login("alice", "a2"));
        Assert.assertNull(login("alice", "a1"));

        // Deleting a user also removes its user-role links.
        delete("/sys/user", obj("id", bob), token);
        Assert.assertEquals(0, list("/sysUserRole/list?userId=" + bob, token).size());
        Assert.assertNull(get("/sys/user/entity?id=" + bob, token).get("data"));
    }

    @Test
    public void roles() throws Exception {
        String token = loginAdmin();
        // The first role on the page is taken to be the seeded admin role, which holds menu 2.
        JSONObject admin = get("/sys/role/all?pageNum=1&pageSize=10", token).getJSONArray("list").getJSONObject(0);
        Assert.assertTrue(admin.getJSONArray("menuIds").contains(2));

        // menuIds on save become role-menu links. A later save with other ids replaces the whole
        // set, and deleting the role removes the links.
        post("/sys/role", obj("name", "viewer", "menuIds", new int[]{2, 3}), token);
        int viewer = jdbc.queryForObject("SELECT id FROM sys_role WHERE name = 'viewer'", Integer.class);
        Assert.assertEquals("[2, 3]", ints(list("/sysRoleMenu/list?roleId=" + viewer, token), "menuId").toString());
        post("/sys/role", obj("id", viewer, "name", "viewer", "menuIds", new int[]{4}), token);
        Assert.assertEquals("[4]", ints(list("/sysRoleMenu/list?roleId=" + viewer, token), "menuId").toString());
        delete("/sys/role", obj("id", viewer), token);
        Assert.assertEquals(0, list("/sysRoleMenu/list?roleId=" + viewer, token).size());
    }

    @Test
    public void menus() throws Exception {
        String token = loginAdmin();
        // Switched off in SQL and not restored, so tests run later in this class see it off.
        jdbc.update("UPDATE sys_menu SET enabled = 'off' WHERE id = 3");
        JSONArray top = get("/sys/menu/page?pageNum=0&pageSize=10", token).getJSONArray("list");
        // The top level of the menu page is menus 1, 9 and 14. An enabled menu is styled success,
        // and after the switch-off the second child of menu 1 is expected to be danger.
        Assert.assertEquals("[1, 9, 14]", ints(top, "id").toString());
        JSONObject system = top.stream().map(o -> (JSONObject) o).filter(o -> o.getInt("id") == 1).findFirst().get();
        Assert.assertEquals("success", system.getStr("type"));
        Assert.assertEquals("danger", system.getJSONArray("children").getJSONObject(1).getStr("type"));

        // a user whose role is granted menu 2 only: the public root, menu 2 and its ancestor
        post("/sys/role", obj("name", "one", "menuIds", new int[]{2}), token);
        int role = jdbc.queryForObject("SELECT id FROM sys_role WHERE name = 'one'", Integer.class);
        post("/sys/user", obj("username", "one", "password", "o1", "roleId", role), token);
        String one = login("one", "o1");
        JSONArray tree = list("/sys/menu/menus", one);
        // The order [14, 1] puts the public root first; under menu 1 only the granted menu 2 is
        // kept.
        Assert.assertEquals("[14, 1]", ints(tree, "id").toString());
        Assert.assertEquals("[2]", ints(tree.getJSONObject(1).getJSONArray("children"), "id").toString());
        JSONArray routes = list("/sys/menu/router", one);
        // The router gives each route its path and a meta list of names, from the root down to the
        // menu itself.
        Assert.assertEquals("/sys_user", routes.getJSONObject(1).getStr("path"));
        Assert.assertEquals("[\"系统管理\",\"用户管理\"]", routes.getJSONObject(1).getJSONArray("meta").toString());

        Assert.assertEquals(11, list("/sys/menu/children?parentId=1", token).size());

        // A menu inserted by admin is linked to role 1 at once; deleting it removes both the links
        // and the menu.
        post("/sys/menu/insert", obj("name", "new", "href", "/new", "parentId", 9, "enabled", "on"), token);
        int menu = jdbc.queryForObject("SELECT id FROM sys_menu WHERE href = '/new'", Integer.class);
        Assert.assertEquals("[1]", ints(list("/sysRoleMenu/list?menuId=" + menu, token), "roleId").toString());
        delete("/sys/menu", obj("id", menu), token);
        Assert.assertEquals(0, list("/sysRoleMenu/list?menuId=" + menu, token).size());
        Assert.assertEquals(0, list("/sys/menu/list?href=/new", token).size());

        // a leaf after a group with children keeps its own parents in its path
        post("/sys/menu/insert", obj("name", "group", "href", "/group", "parentId", 1, "enabled", "on"), token);
        int group = jdbc.queryForObject("SELECT id FROM sys_menu WHERE href = '/group'", Integer.class);
        post("/sys/menu/insert", obj("name", "inner", "href", "/inner", "parentId", group, "enabled", "on"), token);
        post("/sys/menu/insert", obj("name", "leaf", "href", "/leaf", "parentId", 1, "enabled", "on"), token);
        JSONObject leaf = list("/sys/menu/router", token).stream().map(o -> (JSONObject) o)
                .filter(o -> "/leaf".equals(o.getStr("path"))).findFirst().get();
        Assert.assertEquals("[\"系统管理\",\"leaf\"]", leaf.getJSONArray("meta").toString());
    }

    @Test
    public void dictionary() throws Exception {
        String token = loginAdmin();
        // One batch save splits label on # into rows a, b and c, with sort 10, 20 and 30 in that
        // order.
        post("/sys/dict/batch", obj("type", "color", "label", "a#b#c"), token);
        JSONArray rows = list("/sys/dict/list?type=color", token);
        Assert.assertEquals("[a, b, c]", rows.stream().map(o -> ((JSONObject) o).getStr("label")).collect(Collectors.toList()).toString());
        Assert.assertEquals("[10, 20, 30]", ints(rows, "sort").toString());
        // Batch delete takes the list of ids and removes all three rows.
        delete("/sys/dict/batch", obj("ids", ints(rows, "id")), token);
        Assert.assertEquals(0, list("/sys/dict/list?type=color", token).size());

        // getLabel maps a type and value to its label, and gives the not-configured label for a
        // value with no row.
        Assert.assertEquals("普通订单", sysDictService.getLabel("order_type", "1"));
        Assert.assertEquals("未配置", sysDictService.getLabel("order_type", "9"));
    }

    @Test
    public void description() throws Exception {
        String token = loginAdmin();
        JSONObject desc = get("/sys/desc", token).getJSONObject("data");
        // schema equals this class's application name.
        Assert.assertEquals("oscar_t_system", desc.getStr("schema"));
        Assert.assertEquals("com.fenvevo.module", desc.getStr("packageName"));
        Assert.assertEquals("module", desc.getStr("moduleName"));
        // /sys/desc/test echoes echostr as the raw body rather than JSON, so MockMvc reads the
        // content as is.
        Assert.assertEquals("hi", mvc.perform(MockMvcRequestBuilders.get("/sys/desc/test?echostr=hi"))
                .andReturn().getResponse().getContentAsString());
    }

    private byte[] download(String fileName) {
        // fileName is sent as a form parameter. The raw body bytes are returned, empty when the
        // server sends nothing.
        return HttpRequest.get("http://localhost:" + port + "/common/download").form("fileName", fileName).execute().bodyBytes();
    }

    private JSONObject upload(byte[] bytes, String category) {
        // Multipart upload of the bytes as a.png with a category; the answer is parsed as JSON.
        return JSONUtil.parseObj(HttpRequest.post("http://localhost:" + port + "/common/upload").form("file", bytes, "a.png")
                .form("category", category).execute().body());
    }

    /** Open handles of this JVM, the server's, on the file of that name, once a download has had a moment to finish. */
    private int openHandles(String name) throws Exception {
        int open = 0;
        // Up to 50 passes, 20 ms apart, about one second in all, each recounting from zero. The
        // server runs in this JVM, so its descriptors are listed under /proc/self/fd.
        for (int tries = 0; tries < 50; tries++, Thread.sleep(20)) {
            open = 0;
            for (File fd : new File("/proc/self/fd").listFiles()) {
                // getCanonicalPath resolves each descriptor link to the file it points at.
                if (fd.getCanonicalPath().endsWith(name)) open++;
            }
            // Stops at the first pass with none open; otherwise the last count is returned.
            if (open == 0) break;
        }
        return open;
    }

    @Test
    public void files() throws Exception {
        // The array holds a zero byte and 0xff, which a text round trip would not keep, so the
        // byte comparisons prove a binary transfer.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff};
        String name = upload(png, "docs").getStr("data");
        // The stored name is the category, today's date from DateUtil.today, and a name ending in
        // the original .png extension.
        Assert.assertTrue(name.startsWith("docs/" + DateUtil.today() + "/") && name.endsWith(".png"));
        Assert.assertArrayEquals(png, FileUtil.readBytes(uploadPath + name));

        // A category that climbs out of the upload folder is refused with code 2, and nothing
        // named escape appears in the working directory.
        Assert.assertEquals(2, (int) upload(png, "../../escape").getInt("code"));
        Assert.assertFalse(new File("escape").exists());

        Assert.assertArrayEquals(png, download(name));
        // The download must release its file handle.
        Assert.assertEquals(0, openHandles(name));
        // A name that climbs out of the upload folder gives an empty body.
        Assert.assertEquals(0, download("../../pom.xml").length);

        String base64 = Base64.encode(png);
        // Both base64 endpoints read files by stored name; the list form takes names joined by
        // commas and answers in the same order.
        Assert.assertEquals(base64, get("/common/image/base64?imgUrl=" + name, null).getStr("data"));
        Assert.assertEquals("[\"" + base64 + "\",\"" + base64 + "\"]",
                get("/common/images/base64?list=" + name + "," + name, null).getJSONArray("data").toString());
    }

    @Test
    public void treeStatAndPage() throws Exception {
        JSONArray tree = list("/common/tree?t=sys_menu", null);
        // The tree of sys_menu has roots 1 and 9, with 11 children under menu 1.
        Assert.assertEquals("[1, 9]", ints(tree, "id").toString());
        Assert.assertEquals(11, tree.getJSONObject(0).getJSONArray("children").size());
        // A table name with extra SQL or a schema prefix is refused with type warning.
        Assert.assertEquals("warning", get("/common/tree?t=sys_menu;drop", null).getStr("type"));
        Assert.assertEquals("warning", get("/common/tree?t=information_schema.SCHEMATA", null).getStr("type"));

        JSONObject stat = get("/common/main/stat", null).getJSONObject("data");
        // The dashboard counts must match direct COUNT queries on sys_user and sys_menu.
        Assert.assertEquals(jdbc.queryForObject("SELECT COUNT(*) FROM sys_user", Integer.class), stat.getInt("user_count"));
        Assert.assertEquals(jdbc.queryForObject("SELECT COUNT(*) FROM sys_menu", Integer.class), stat.getInt("module_count"));
        // The static page endpoint answers with the login page path as plain text.
        Assert.assertEquals("/pages/login.html", mvc.perform(MockMvcRequestBuilders.get("/common/static/page"))
                .andReturn().getResponse().getContentAsString());
    }
}
