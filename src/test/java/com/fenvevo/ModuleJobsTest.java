/*
 * Checks the module tables' REST endpoints end to end through WebTestBase's HTTP helpers, without
 * tokens. Most tests keep their rows apart in the shared schema by giving each new row a fresh
 * parentId from SEQ. They then find the row again by that parentId, which is how create learns the
 * id of a row it has just saved. Results are read from the parsed JSON by Hutool paths and
 * compared with eq, and by() keys returned rows by a field so their order in the answer does not
 * matter. Two checks go past the HTTP helpers: sellOne is called on the autowired service, and the
 * mock APIs are hit through MockMvc to read raw status codes.
 */
package com.fenvevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.fenvevo.module.mall.product.TbProduct;
import com.fenvevo.module.mall.product.TbProductService;

import java.time.LocalTime;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.TestPropertySource;

/**
 * The application name is also the schema name, as the description check in SystemJobsTest shows,
 * so this class works in a schema of its own.
 */
@TestPropertySource(properties = "spring.application.name=oscar_t_module")
public class ModuleJobsTest extends WebTestBase {

    /**
     * Shared counter for unique parentIds; incrementAndGet makes the first one 101, and the value
     * only grows for the life of the JVM.
     */
    private static final AtomicInteger SEQ = new AtomicInteger(100);
    private static final String INFO = "/tb/cms/info", FAV = "/tb/cms/favorite", LOC = "/tb/location";
    /** Tables with state, type and disabled, each serving advance/page. */
    private static final String[] STATED = {INFO, "/tb/cms/notice", "/tb/cms/reply", FAV, "/tb/course", "/tb/leave",
            LOC, "/tb/product/category", "/tb/oscar/info", "/tb/clock/in", "/tb/wenjuan", "/tb/wenjuan/record"};

    /**
     * Called directly in the stock test to run sellOne on the service.
     */
    @Autowired
    TbProductService productService;

    /**
     * Uses the path as the assertion message so a failure names the field. assertEquals compares
     * by equals, so the expected value must have the same Java type as the parsed value.
     */
    private static void eq(Object expected, JSONObject o, String path) {
        assertEquals(path, expected, o.getByPath(path));
    }

    /**
     * Unsigned GET whose data field is the array.
     */
    private JSONArray list(String url) throws Exception {
        return get(url, null).getJSONArray("data");
    }

    /**
     * Returns the data object of /entity; the tests expect null once the row is gone.
     */
    private JSONObject entity(String table, int id) throws Exception {
        return get(table + "/entity?id=" + id, null).getJSONObject("data");
    }

    /** Saves through the table's POST and returns the new id, found by a unique parentId. */
    private int create(String table, JSONObject body) throws Exception {
        // A fresh parentId makes the list filter below match only this row, so index 0 is the new
        // one. body.set changes the caller's own object, which keeps that parentId afterwards.
        int parentId = SEQ.incrementAndGet();
        eq(0, post(table, body.set("parentId", parentId), null), "code");
        return list(table + "/list?parentId=" + parentId).getJSONObject(0).getInt("id");
    }

    /** Rows of a JSON array keyed by one field. */
    private static Map<Object, JSONObject> by(JSONArray rows, String key) {
        // Rows with the same key value overwrite each other and the last one wins, so callers use
        // keys that are unique in the answer.
        Map<Object, JSONObject> map = new HashMap<>();
        rows.jsonIter().forEach(x -> map.put(x.get(key), x));
        return map;
    }

    @Test
    public void genericEndpointsServeEveryTable() throws Exception {
        // The four added tables join the twelve stated ones, 16 in all. Each gets an empty row,
        // which then goes through page, update, approve and delete.
        for (String t : ArrayUtil.addAll(STATED, new String[]{"/tb/product", "/tb/order", "/tb/address", "/tb/customer/service"})) {
            int id = create(t, obj());
            // create does not hand back the parentId it used, so it is read back from the saved
            // row.
            int parentId = entity(t, id).getInt("parentId");
            // The parentId filter leaves one row, so total is 1 and that row is the new id.
            JSONObject page = get(t + "/page?pageNum=0&pageSize=10&parentId=" + parentId, null);
            eq(1, page, "total");
            eq(id, page, "list[0].id");
            // A POST carrying an id updates the row instead of inserting one, here moving parentId
            // to 1.
            eq(0, post(t, obj("id", id, "parentId", 1), null), "code");
            eq(1, entity(t, id), "parentId");
            // approve with an id also updates, here moving parentId to 2.
            eq(0, post(t + "/approve", obj("id", id, "parentId", 2), null), "code");
            eq(2, entity(t, id), "parentId");
            // DELETE takes the id in the body; afterwards the entity lookup is null.
            eq(0, delete(t, obj("id", id), null), "code");
            assertNull(t, entity(t, id));
        }
    }

    @Test
    public void advancePageStylesRowsByState() throws Exception {
        // Each triple is a state, the type the advance page must give it, and whether the row is
        // disabled. Not yet reviewed is warning and enabled; approved is success and rejected is
        // danger, both disabled; any other state falls back to plain and enabled.
        String[][] expected = {{"未审核", "warning", "false"}, {"审核通过", "success", "true"}, {"驳回", "danger", "true"},
                {"其他", "plain", "false"}};
        for (String t : STATED) {
            int parentId = SEQ.incrementAndGet();
            // approve without an id inserts a row. Every row is sent with type plain, so the page
            // has to overwrite type from state.
            for (String[] e : expected) post(t + "/approve", obj("parentId", parentId, "state", e[0], "type", "plain"), null);
            JSONObject page = get(t + "/advance/page?pageNum=0&pageSize=10&parentId=" + parentId, null);
            // Keying by state and expecting four entries proves all four rows came back under the
            // fresh parentId.
            Map<Object, JSONObject> rows = by(page.getJSONArray("list"), "state");
            assertEquals(t, 4, rows.size());
            for (String[] e : expected) {
                assertEquals(t + e[0], e[1], rows.get(e[0]).getStr("type"));
                assertEquals(t + e[0], Boolean.valueOf(e[2]), rows.get(e[0]).getBool("disabled"));
            }
        }
    }

    @Test
    public void cmsInfoPageCountsAndListMarksTheUsersRecords() throws Exception {
        // Two entries in category cms, from users 1 and 2. The list checks below expect exactly
        // these two, so no other test in this class may save a cms-category entry.
        int a = create(INFO, obj("category", "cms", "userId", 1));
        int b = create(INFO, obj("category", "cms", "userId", 2));
        // Two replies on a and none on b give a a replyNum of 2 and leave b's reply list empty.
        post("/tb/cms/reply", obj("cmsId", a), null);
        post("/tb/cms/reply", obj("cmsId", a), null);
        // Rows are (entry, user, source, type). Entry a gets two favorites from users 7 and 8 plus
        // a praise from user 7 with source other; entry b gets a praise from user 7. The page
        // counts a's favorites as 2 and praise as 1, so the other-source row is counted too.
        for (Object[] f : new Object[][]{{a, 7, "tb_cms_info", "收藏"}, {a, 8, "tb_cms_info", "收藏"},
                {a, 7, "other", "点赞"}, {b, 7, "tb_cms_info", "点赞"}}) {
            post(FAV, obj("cmsId", f[0], "userId", f[1], "source", f[2], "type", f[3]), null);
        }
        Map<Object, JSONObject> rows = by(get(INFO + "/page?pageNum=0&pageSize=10&category=cms", null).getJSONArray("list"), "id");
        JSONObject ra = rows.get(a), rb = rows.get(b);
        assertEquals(2, ra.getJSONArray("replyList").size());
        eq(2, ra, "replyNum");
        eq(2, ra, "favorite");
        eq(1, ra, "praise");
        assertEquals(0, rb.getJSONArray("replyList").size());
        eq(0, rb, "favorite");
        eq(1, rb, "praise");
        // every entry is listed, marked by user 7's records from tb_cms_info
        rows = by(list(INFO + "/list?category=cms&userId=7"), "id");
        assertEquals(2, rows.size());
        eq(true, rows.get(a), "inMyFavorite");
        // Worked case: user 7's praise on a came from source other, so hasPraised is false even
        // though the page counts that praise.
        eq(false, rows.get(a), "hasPraised");
        eq(false, rows.get(b), "inMyFavorite");
        eq(true, rows.get(b), "hasPraised");
        // without a user nothing is marked as the caller's own
        rows = by(list(INFO + "/list?category=cms"), "id");
        eq(false, rows.get(a), "inMyFavorite");
        eq(false, rows.get(b), "hasPraised");
    }

    @Test
    public void cmsInfoForwardAddsOne() throws Exception {
        // Starts at forward 3; one /forward call by id raises it to 4.
        int id = create(INFO, obj("forward", 3));
        eq(0, post(INFO + "/forward", obj("id", id), null), "code");
        eq(4, entity(INFO, id), "forward");
    }

    @Test
    public void replyFreshReturnsTheEntrysRepliesWithElapsedTime() throws Exception {
        // now is rounded down to whole seconds, and old is exactly three days before it.
        long now = System.currentTimeMillis() / 1000 * 1000, old = now - 3 * 86400_000L;
        // Each label is the elapsed text the service should give that createTime. 330 s is 5.5
        // minutes and shows as 5 minutes; 9,000,000 ms is 2.5 hours and shows as 2 hours; 30 hours
        // shows as 1 day; three days shows the full date and time.
        Object[][] replies = {{"5分钟前", now - 330_000}, {"2小时前", now - 9_000_000}, {"1天前", now - 30 * 3600_000L},
                {DateUtil.formatDateTime(new Date(old)), old}};
        for (Object[] r : replies) post("/tb/cms/reply", obj("cmsId", 501, "openid", r[0], "createTime", r[1]), null);
        // A reply on another entry, which fresh must leave out.
        post("/tb/cms/reply", obj("cmsId", 502), null);
        // fresh saves the posted reply, labelled just now, and returns all of entry 501's replies:
        // the four above plus this one make 5.
        JSONArray data = post("/tb/cms/reply/fresh", obj("cmsId", 501, "openid", "刚刚"), null).getJSONArray("data");
        assertEquals(5, data.size());
        // each reply carries its expected elapsedTime as openid
        data.jsonIter().forEach(x -> assertEquals(x.getStr("openid"), x.getStr("elapsedTime")));
    }

    @Test
    public void favoriteCancelRemovesTheRecord() throws Exception {
        // Two favorites of the same type on entry 601, from users 7 and 8. The cancel names user
        // 7, so only that record goes.
        post(FAV, obj("cmsId", 601, "userId", 7, "type", "收藏"), null);
        post(FAV, obj("cmsId", 601, "userId", 8, "type", "收藏"), null);
        eq(0, delete(FAV + "/cancel", obj("cmsId", 601, "userId", 7, "type", "收藏"), null), "code");
        JSONArray left = list(FAV + "/list?cmsId=601");
        assertEquals(1, left.size());
        eq(8, left.getJSONObject(0), "userId");
    }

    @Test
    public void locationSaveSetsStateByTheClock() throws Exception {
        LocalTime now = LocalTime.now();
        // late is any time after 08:00, so 08:00 itself is on time and 08:01 is late; early is any
        // time before 18:00. At 09:30, for example, on gives late and off gives early leave.
        boolean late = now.getHour() > 8 || (now.getHour() == 8 && now.getMinute() > 0), early = now.getHour() < 18;
        // Without dutyOnOff the state is normal whatever the hour; the state x that is sent is
        // always replaced.
        Object[][] cases = {{"on", late ? "迟到" : "正常"}, {"off", early ? "早退" : "正常"}, {null, "正常"}};
        for (Object[] c : cases) {
            JSONObject saved = entity(LOC, create(LOC, obj("dutyOnOff", c[0], "state", "x")));
            // The saved row is marked as in target scope in every case.
            eq("是", saved, "inTargetScope");
            eq(c[1], saved, "state");
        }
    }

    @Test
    public void monthStatCountsStatesAndLeaves() throws Exception {
        // Five states for zhang in 2020-01: two late, one early leave, one absence counted as
        // dutyOffNum, and one normal that no counter takes.
        for (String s : new String[]{"迟到", "迟到", "早退", "旷工", "正常"}) {
            post(LOC + "/approve", obj("cnName", "zhang", "month", "2020-01", "state", s), null);
        }
        // The same person in 2020-02, outside the month asked for.
        post(LOC + "/approve", obj("cnName", "zhang", "month", "2020-02", "state", "迟到"), null);
        // Leaves: one each for zhang and li in 2020-01, and one for zhang in 2020-02 that is left
        // out.
        post("/tb/leave", obj("cnName", "zhang", "month", "2020-01"), null);
        post("/tb/leave", obj("cnName", "li", "month", "2020-01"), null);
        post("/tb/leave", obj("cnName", "zhang", "month", "2020-02"), null);
        JSONObject data = get(LOC + "/month/stat?month=2020-01", null).getJSONObject("data");
        // One key per person with records in the month. li appears only through a leave, so li's
        // lateNum is 0.
        assertEquals(2, data.size());
        JSONObject expected = obj("zhang.lateNum", 2, "zhang.leaveEarlyNum", 1, "zhang.dutyOffNum", 1, "zhang.leaveNum", 1,
                "li.lateNum", 0, "li.leaveNum", 1);
        // The dotted keys of expected are used as paths into data.
        expected.forEach((path, n) -> eq(n, data, path));
    }

    @Test
    public void courseSignChecksCourseCodePlaceAndTime() throws Exception {
        // A course at 39.9N 116.4E with code S1, a 100 m limit and a window covering the whole
        // day.
        JSONObject course = obj("lat", 39.9, "lon", 116.4, "signCode", "S1", "scopeLimit", 100,
                "startTimeLimit", "00:00", "endTimeLimit", "23:59");
        int open = create("/tb/course", course);
        // a window that excludes the current time
        boolean pm = LocalTime.now().getHour() >= 12;
        // Afternoons use 00:00-01:00 and mornings 22:00-23:59, so the window never holds the
        // current hour. course.set reuses the same object, and create overwrites its parentId.
        int closed = create("/tb/course", course.set("startTimeLimit", pm ? "00:00" : "22:00").set("endTimeLimit", pm ? "01:00" : "23:59"));
        // at 39.9°N 0.0009° of longitude is about 77 m, 0.0014° about 119 m
        Object[][] cases = {{99999, "S1", 116.4009, "课程号不正确"}, {open, "S2", 116.4009, "签到码不正确"},
                {open, "S1", 116.4014, "当前签到地点不在教师范围内"}, {closed, "S1", 116.4009, "当前签到时间不在正确范围内"}};
        // Each case breaks one rule and keeps the others: an unknown course, a wrong code, a place
        // about 119 m off against the 100 m limit, and a closed window at a place about 77 m off.
        // Each must answer code 2 with that rule's message.
        for (Object[] c : cases) {
            JSONObject answer = post(LOC + "/courseSign", obj("courseId", c[0], "signCode", c[1], "lat", 39.9, "lon", c[2]), null);
            eq(2, answer, "code");
            eq(c[3], answer, "message");
        }
        // Lowercase s1 is accepted, so the code is matched without regard to case. The success
        // saves one location row for the open course, normal and in scope, while the failed tries
        // saved none.
        eq(0, post(LOC + "/courseSign", obj("courseId", open, "signCode", "s1", "lat", 39.9, "lon", 116.4009), null), "code");
        JSONArray signs = list(LOC + "/list?courseId=" + open);
        assertEquals(1, signs.size());
        eq("正常", signs.getJSONObject(0), "state");
        eq("是", signs.getJSONObject(0), "inTargetScope");
        assertEquals(0, list(LOC + "/list?courseId=" + closed).size());
    }

    @Test
    public void productSaveInfoCountAndChangeStatus() throws Exception {
        // Four products under parentId 777: statuses ON, ON, OFF and TRASH with stocks 0, 3, 6 and
        // 10.
        for (Object[] p : new Object[][]{{"ON", 0}, {"ON", 3}, {"OFF", 6}, {"TRASH", 10}}) {
            post("/tb/product", obj("parentId", 777, "status", p[0], "stock", p[1]), null);
        }
        // Rows are taken in save order, so index 3 below is the TRASH product with stock 10.
        JSONArray saved = list("/tb/product/list?parentId=777");
        String first = saved.getJSONObject(0).getStr("productId");
        // Each save gets a generated productId of at least ten digits, different per product.
        assertTrue(first, first.matches("\\d{10,}"));
        assertNotEquals(first, saved.getJSONObject(1).getStr("productId"));
        JSONObject stat = get("/tb/product/info/count?parentId=777", null);
        // Worked counts: two ON, one OFF and one TRASH. Stock 0 is empty, 3 is low, and 6 and 10
        // are normal, counted across all statuses.
        obj("online", 2, "offline", 1, "trash", 1, "stock_empty", 1, "stock_low", 1, "stock_normal", 2)
                .forEach((k, n) -> eq(n, stat, "data." + k));
        // a product saved without a stock counts as empty
        post("/tb/product", obj("parentId", 778, "status", "ON"), null);
        eq(1, get("/tb/product/info/count?parentId=778", null), "data.stock_empty");
        // changeStatus sets the status only
        JSONObject trash = saved.getJSONObject(3);
        // changeStatus is sent only the id and a status; stock 10 and productId stay as saved.
        eq(0, post("/tb/product/changeStatus", obj("id", trash.get("id"), "status", "ON"), null), "code");
        JSONObject changed = entity("/tb/product", trash.getInt("id"));
        eq("ON", changed, "status");
        eq(10, changed, "stock");
        eq(trash.get("productId"), changed, "productId");
        // an edit keeps the product number
        eq(0, post("/tb/product", changed.set("stock", 9), null), "code");
        eq(9, entity("/tb/product", trash.getInt("id")), "stock");
        eq(trash.get("productId"), entity("/tb/product", trash.getInt("id")), "productId");
    }

    @Test
    public void sellOneTakesTheQuantityWhileInStock() throws Exception {
        // Stock starts at 10. The quantity sold travels in the stock field of the TbProduct passed
        // to sellOne.
        int id = create("/tb/product", obj("status", "ON", "stock", 10));
        TbProduct sale = new TbProduct();
        sale.setId(id);
        sale.setStock(3);
        productService.sellOne(sale);
        eq(7, entity("/tb/product", id), "stock");
        // Selling 8 with 7 left is not applied, so stock stays at 7.
        sale.setStock(8);
        productService.sellOne(sale);
        eq(7, entity("/tb/product", id), "stock");
    }

    @Test
    public void orderPageFillsLabelsAndSaveNumbersNewOrders() throws Exception {
        // The sent no, x, is replaced on insert.
        int id = create("/tb/order", obj("orderType", "1", "orderStatus", "2", "payStatus", "1", "userId", 1, "no", "x"));
        JSONObject order = entity("/tb/order", id);
        String no = order.getStr("no");
        // 17 digits whose first 14 read as yyyyMMddHHmmss within two minutes of now.
        assertTrue(no, no.matches("\\d{17}"));
        assertTrue(no, Math.abs(System.currentTimeMillis() - DateUtil.parse(no.substring(0, 14), "yyyyMMddHHmmss").getTime()) < 120_000);
        // an existing order keeps its number
        eq(0, post("/tb/order", order.set("orderStatus", "3"), null), "code");
        eq(no, entity("/tb/order", id), "no");
        // orderType 9 has no label and user 99 has no account, giving the fallback label and no
        // sysUser.
        int other = create("/tb/order", obj("orderType", "9", "userId", 99));
        // One page of 100 orders is read, so both orders must be among the first 100 the page
        // returns.
        Map<Object, JSONObject> rows = by(get("/tb/order/page?pageNum=0&pageSize=100", null).getJSONArray("list"), "id");
        obj("orderTypeLabel", "普通订单", "orderStatusLabel", "已完成", "payStatusLabel", "已支付", "sysUser.username", "admin")
                .forEach((path, label) -> eq(label, rows.get(id), path));
        eq("未配置", rows.get(other), "orderTypeLabel");
        assertNull(rows.get(other).get("sysUser"));
    }

    @Test
    public void shoppingCartSaveAddsThenIncrements() throws Exception {
        // A first save answers code 200 and the new id. A second save with the same parentId
        // answers 201 and adds to num instead of making a row, so one row with num 2 remains.
        JSONObject first = post("/tb/shopping/cart", obj("parentId", 801, "num", 1), null);
        eq(200, first, "code");
        assertNotNull(first.getByPath("data.id"));
        eq(201, post("/tb/shopping/cart", obj("parentId", 801, "num", 1), null), "code");
        JSONArray items = list("/tb/shopping/cart/list?parentId=801");
        assertEquals(1, items.size());
        eq(2, items.getJSONObject(0), "num");
    }

    @Test
    public void batchDeleteRemovesTheGivenIds() throws Exception {
        for (String t : new String[]{"/tb/oscar/info", "/tb/wenjuan", "/tb/wenjuan/record"}) {
            int a = create(t, obj()), b = create(t, obj()), c = create(t, obj());
            // The ids go as an array in the DELETE body; a and b are removed and c stays.
            eq(0, delete(t + "/batch", obj("ids", new int[]{a, b}), null), "code");
            assertNull(t, entity(t, a));
            assertNull(t, entity(t, b));
            assertNotNull(t, entity(t, c));
        }
    }

    @Test
    public void mockApisAnswerWithTheirMappedMethod() throws Exception {
        String[] apis = {"POST user/login", "POST firstpage/addhistory", "POST user/power", "GET firstpage/infoflow",
                "GET firstpage/counthistory", "GET user/detail", "POST firstpage/rightmenu", "POST infor_acq/keyword",
                "POST infor_acq/keywordPhase", "GET /viz/datas", "GET /viz/countSql"};
        for (String api : apis) {
            String[] m = api.split(" ");
            // A path starting with / goes right under /api/v1.0, and any other under
            // /api/v1.0/intelligence/. GET /viz/datas becomes /api/v1.0/viz/datas, and POST
            // user/login becomes /api/v1.0/intelligence/user/login.
            String url = "/api/v1.0" + (m[1].startsWith("/") ? m[1] : "/intelligence/" + m[1]);
            // other is the opposite method, POST for GET and GET for POST, which must be refused
            // with 405.
            HttpMethod method = HttpMethod.valueOf(m[0]), other = method == HttpMethod.GET ? HttpMethod.POST : HttpMethod.GET;
            // MockMvc is used so the raw status can be checked; the mapped method must give 200
            // and a non-empty JSON object.
            MockHttpServletResponse ok = mvc.perform(request(method, url)).andReturn().getResponse();
            assertEquals(url, 200, ok.getStatus());
            assertFalse(url, JSONUtil.parseObj(ok.getContentAsString()).isEmpty());
            assertEquals(url, 405, mvc.perform(request(other, url)).andReturn().getResponse().getStatus());
        }
    }
}
