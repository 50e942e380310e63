/*
 * Supplies web tests with a MockMvc and JSON helpers, and resets the test's database before the
 * Spring context starts. FreshDatabase runs as a context initializer, so it drops the database
 * before any datasource bean connects. The obj helper builds request bodies. The get, post and
 * delete helpers pass through send and call, which perform the request and parse the answer.
 * Calling login posts to /login and returns the token that later calls pass in the "token" header.
 */
package com.fenvevo;

import cn.hutool.json.JSON;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Each test class names its own database (spring.application.name) and starts on a new one:
 * the database is dropped before the context starts, so the service creates and seeds it.
 */
@AutoConfigureMockMvc
@ContextConfiguration(initializers = WebTestBase.FreshDatabase.class)
public abstract class WebTestBase extends SpringbootUnitTests {

    @Autowired
    protected MockMvc mvc;

    public static class FreshDatabase implements ApplicationContextInitializer<ConfigurableApplicationContext> {
        @Override
        public void initialize(ConfigurableApplicationContext context) {
            Environment env = context.getEnvironment();
            String db = env.getProperty("spring.application.name");
            String server = env.getProperty("spring.datasource.url").split(db)[0];
            try (Connection c = DriverManager.getConnection(server, env.getProperty("spring.datasource.username"),
                    env.getProperty("spring.datasource.password")); Statement s = c.createStatement()) {
                // Backticks quote the name as a MySQL identifier, so names with hyphens still
                // work.
                s.execute("DROP DATABASE IF EXISTS `" + db + "`");
                // The default is false, which leaves no database at all; true creates an empty one
                // for tests that expect nothing seeded.
                if (env.getProperty("test.database.empty", Boolean.class, false)) {
                    s.execute("CREATE DATABASE `" + db + "`");
                }
            } catch (Exception e) {
                // Any connection or SQL failure aborts context startup instead of letting tests
                // run against a stale database.
                throw new IllegalStateException(e);
            }
        }
    }

    /** A JSON object of key, value pairs. */
    protected static JSONObject obj(Object... pairs) {
        JSONObject o = JSONUtil.createObj();
        // Reads arguments two at a time: obj("a", 1, "b", 2) gives {"a":1,"b":2}. An odd count
        // throws ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) o.set((String) pairs[i], pairs[i + 1]);
        return o;
    }

    /** Performs the request and parses the JSON answer. */
    protected JSON call(MockHttpServletRequestBuilder request) throws Exception {
        // The body is decoded as UTF-8 whatever charset the response declares, and the HTTP status
        // is not checked, so error answers are parsed too.
        String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSONUtil.parse(body);
    }

    protected JSONObject get(String url, String token) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.get(url);
        if (token != null) request.header("token", token);
        // A null token sends no header; an answer that is a JSON array fails this cast.
        return (JSONObject) call(request);
    }

    protected JSONObject send(MockHttpServletRequestBuilder request, Object body, String token) throws Exception {
        // The body is serialized with Hutool, so maps, beans and JSONObjects all become JSON text.
        request.contentType(MediaType.APPLICATION_JSON).content(JSONUtil.toJsonStr(body));
        if (token != null) request.header("token", token);
        return (JSONObject) call(request);
    }

    protected JSONObject post(String url, Object body, String token) throws Exception {
        return send(MockMvcRequestBuilders.post(url), body, token);
    }

    protected JSONObject delete(String url, Object body, String token) throws Exception {
        return send(MockMvcRequestBuilders.delete(url), body, token);
    }

    /** Signs in and returns the token. */
    protected String login(String username, String password) throws Exception {
        JSONObject answer = post("/login", JSONUtil.createObj().set("username", username).set("password", password), null);
        // The token sits nested under data.token in the login answer.
        return answer.getByPath("data.token.token", String.class);
    }

    protected String loginAdmin() throws Exception {
        // Depends on an account with these credentials existing in the database under test.
        return login("admin", "admin123");
    }
}
