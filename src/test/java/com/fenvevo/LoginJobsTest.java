/*
 * Drives sign-in, sign-out, password change, SMS sign-up, mobile sign-in and the code2session
 * relay through WebTestBase's HTTP helpers. A local process started from
 * stubs/wechat/WechatStub.java listens on port 18091, which the property source makes the WeChat
 * API base. It is started once before the tests and destroyed after them. The SMS test reads its
 * code from captured console output rather than from any response.
 */
package com.fenvevo;

import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.fenvevo.sys.GlobalData;

import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.system.OutputCaptureRule;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Sign-in and session jobs. code2session goes to the WeChat stand-in in stubs/wechat.
 */
@TestPropertySource(properties = {"spring.application.name=oscar_t_login", "config.wechat.api-base=http://localhost:18091"})
public class LoginJobsTest extends WebTestBase {

    // Child process shared by the two class hooks; set before any test runs and destroyed once
    // after all of them.
    private static Process wechat;

    // Captures each test's console output so smsCodeFromLog can find the code the service logs.
    @Rule
    public OutputCaptureRule output = new OutputCaptureRule();

    @BeforeClass
    public static void startWechatStandIn() throws Exception {
        // Runs the single-file source with the java launcher, passing the port as its argument;
        // inheritIO sends the child's output to this JVM's console.
        wechat = new ProcessBuilder("java", "stubs/wechat/WechatStub.java", "18091").inheritIO().start();
        // Polls up to 100 times, 200 ms apart, giving the child about 20 seconds to open its port.
        // The first connection that succeeds ends the wait; if none does, the method returns
        // without error.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("localhost", 18091)) {
                return;
            } catch (Exception e) {
                Thread.sleep(200);
            }
        }
    }

    @AfterClass
    public static void stopWechatStandIn() {
        wechat.destroy();
    }

    @Test
    public void loginGivesTokenAndRoles() throws Exception {
        // Right credentials give the seeded admin a token with timeout 30, role id list [1] and
        // its role name. A wrong password then gives the username-or-password message.
        JSONObject answer = post("/login", obj("username", "admin", "password", "admin123"), null);
        Assert.assertEquals(30, (int) answer.getByPath("data.token.timeout", Integer.class));
        Assert.assertEquals("[1]", answer.getByPath("data.user.roleIds").toString());
        Assert.assertEquals("管理员", answer.getByPath("data.user.roleName"));
        Assert.assertEquals("用户名或密码不正确", post("/login", obj("username", "admin", "password", "x"), null).getStr("message"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        String token = loginAdmin();
        Assert.assertEquals(0, (int) get("/sys/menu/menus", token).getInt("code"));
        get("/logout", token);
        // After logout the old token no longer passes. MockMvc is used directly so the forward to
        // /timeout can be read from the response.
        Assert.assertEquals("/timeout", mvc.perform(MockMvcRequestBuilders.get("/sys/menu/menus").header("token", token))
                .andReturn().getResponse().getForwardedUrl());
        // /timeout itself answers code -1 and needs no token, as does /version.
        JSONObject timeout = get("/timeout", null);
        Assert.assertEquals(-1, (int) timeout.getInt("code"));
        Assert.assertEquals("Session Timeout!", timeout.getStr("message"));
        Assert.assertEquals("java", get("/version", null).getByPath("data.version"));
    }

    @Test
    public void passwordChange() throws Exception {
        String token = loginAdmin();
        // Creates the user with the admin token; the password calls that follow need no token.
        post("/sys/user", obj("username", "pwuser", "password", "old1", "roleId", 1), token);
        // Checks run in this order: a missing newPassword is refused first, then a wrong old
        // password. Then the change succeeds, and after it only the new password signs in.
        Assert.assertEquals("新密码不能设置为空",
                post("/password", obj("username", "pwuser", "password", "old1"), null).getStr("message"));
        Assert.assertEquals("用户名或密码不正确",
                post("/password", obj("username", "pwuser", "password", "bad", "newPassword", "new1"), null).getStr("message"));
        Assert.assertEquals(0, (int) post("/password", obj("username", "pwuser", "password", "old1", "newPassword", "new1"), null).getInt("code"));
        Assert.assertNotNull(login("pwuser", "new1"));
        Assert.assertNull(login("pwuser", "old1"));
    }

    private String smsCodeFromLog(String mobile) {
        // The mobile goes into the pattern as is, which works because it is all digits. m.find
        // takes the first six-digit code logged for that number in this test's output.
        Matcher m = Pattern.compile("SMS code for " + mobile + ": (\\d{6})").matcher(output.toString());
        Assert.assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void smsRegisterAndLogin() throws Exception {
        String mobile = "13800000001";
        Assert.assertEquals(0, (int) post("/sms/code", obj("mobile", mobile), null).getInt("code"));
        // A second request straight after the first is refused as too frequent, so the code read
        // below is the one from the first request.
        Assert.assertEquals("过于频繁，请稍后发送", post("/sms/code", obj("mobile", mobile), null).getStr("message"));
        String code = smsCodeFromLog(mobile);

        Assert.assertEquals("验证码不正确", post("/sys/user/uni/reg", obj("mobile", mobile, "smsCode", "000000"), null).getStr("message"));
        // Registering with the right code creates a user whose username is the mobile number.
        JSONObject reg = post("/sys/user/uni/reg", obj("mobile", mobile, "smsCode", code, "password", "pw", "roleId", 1), null);
        Assert.assertEquals(mobile, reg.getByPath("data.username"));

        // With smsCode, /uni/login checks the code; the code already used for registration still
        // signs in.
        Assert.assertEquals("验证码不正确", post("/uni/login", obj("mobile", mobile, "smsCode", "000000"), null).getStr("message"));
        Assert.assertEquals(mobile, post("/uni/login", obj("mobile", mobile, "smsCode", code), null).getByPath("data.username"));
        // without a code it is a password sign-in
        Assert.assertEquals(mobile, post("/uni/login", obj("username", mobile, "password", "pw"), null).getByPath("data.username"));
        // A wrong password gives code 1.
        Assert.assertEquals(1, (int) post("/uni/login", obj("username", mobile, "password", "bad"), null).getInt("code"));
    }

    @Test
    public void mobileLogin() throws Exception {
        JSONObject answer = post("/m/login", obj("username", "admin", "password", "admin123"), null);
        // /m/login answers with a single roleId instead of the roleIds list that /login gives.
        // Without a password it gives the same wrong-credentials message.
        Assert.assertEquals(1, (int) answer.getByPath("data.roleId", Integer.class));
        Assert.assertEquals("用户名或密码不正确", post("/m/login", obj("username", "admin"), null).getStr("message"));
    }

    @Test
    public void code2sessionAsksWechat() throws Exception {
        // The service wraps the WeChat reply under data.data. Comparing it with a direct call to
        // port 18091 for the same appid, secret and js_code shows the values are passed through,
        // and a different js_code must give a different openid.
        JSONObject session = (JSONObject) get("/code2session?appid=wx1&secret=s1&js_code=c1", null).getByPath("data.data");
        JSONObject direct = JSONUtil.parseObj(HttpUtil.get("http://localhost:18091/sns/jscode2session?appid=wx1&secret=s1&js_code=c1"));
        Assert.assertEquals(direct.getStr("openid"), session.getStr("openid"));
        Assert.assertEquals(direct.getStr("session_key"), session.getStr("session_key"));
        Assert.assertNotEquals(session.getStr("openid"), get("/code2session?appid=wx1&secret=s1&js_code=c2", null).getByPath("data.data.openid"));
    }

    @Test
    public void newUsersReachGlobalData() throws Exception {
        JSONObject saved = post("/sys/user", obj("username", "fresh", "password", "p", "cnName", "Fresh", "roleId", 1), loginAdmin());
        // The new user's cnName is readable from GlobalData at once, by the id from the save
        // answer, so saving through /sys/user updates that cache without a restart.
        Assert.assertEquals("Fresh", GlobalData.getUserName(saved.getByPath("data.id", Integer.class)));
    }
}
