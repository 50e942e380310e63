/*
 * Stand-in for WeChat's jscode2session sign-in service (GET /sns/jscode2session), for trying and
 * testing LoginController's /code2session on this machine. Not WeChat: it answers an openid and a
 * session_key derived from appid and js_code, or errcode 40029 when js_code is missing.
 *
 * Run: java stubs/wechat/WechatStub.java 18081
 * and start the service with CONFIG_WECHAT_APIBASE=http://localhost:18081
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

public class WechatStub {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sns/jscode2session", exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            // Unlike WeChat, which rejects an unknown appid or wrong secret, this stub ignores
            // secret and accepts any appid.
            String appid = query.getOrDefault("appid", "");
            String code = query.get("js_code");
            String body;
            if (code == null || code.isEmpty()) {
                body = "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
            } else {
                // The same appid and code always give the same openid here, whereas WeChat accepts
                // each code only once.
                String openid = "o" + HexFormat.of().formatHex(digest("SHA-256", appid + ":" + code)).substring(0, 27);
                String sessionKey = Base64.getEncoder().encodeToString(digest("MD5", code + ":" + appid));
                body = "{\"openid\":\"" + openid + "\",\"session_key\":\"" + sessionKey + "\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("WeChat stand-in listening on " + port);
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) return map;
        for (String pair : rawQuery.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
