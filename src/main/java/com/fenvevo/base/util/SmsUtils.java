/*
 * Keeps each phone's latest code and send time in a static in-memory map: randomCodeGenerate
 * throttles and stores, isValid checks the stored entry, and sendSmsCode only logs.
 */
package com.fenvevo.base.util;

import cn.hutool.core.util.RandomUtil;
import cn.hutool.log.StaticLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 短信验证码。代码中没有配置短信网关，sendSmsCode只把验证码写到日志中。
 */
public class SmsUtils {

    /** 同一手机号两次发送的最小间隔 */
    private static final long INTERVAL_MILLIS = 60 * 1000;

    /** 验证码有效期 */
    private static final long EXPIRE_MILLIS = 5 * 60 * 1000;

    /** 手机号 -> {验证码, 发送时间} */
    private static final Map<String, long[]> codes = new ConcurrentHashMap<>();

    /**
     * 生成6位验证码，同一手机号60秒内再次请求返回-1
     */
    public static int randomCodeGenerate(String phone) {
        long now = System.currentTimeMillis();
        long[] last = codes.get(phone);
        // A request 30 s after the last one returns -1 and keeps the old code; at 61 s a new code
        // replaces it, so the old one stops validating.
        if (last != null && now - last[1] < INTERVAL_MILLIS) {
            return -1;
        }
        // The upper bound is exclusive, so the code is 100000 to 999999 and always six digits.
        int code = RandomUtil.randomInt(100000, 1000000);
        codes.put(phone, new long[]{code, now});
        return code;
    }

    /**
     * 验证码是否为该手机号最近发送且未过期的
     */
    public static boolean isValid(String phone, String code) {
        // The null phone is checked first because ConcurrentHashMap.get throws on a null key; a
        // null code simply fails equals.
        long[] sent = phone == null ? null : codes.get(phone);
        return sent != null && String.valueOf(sent[0]).equals(code)
                && System.currentTimeMillis() - sent[1] < EXPIRE_MILLIS;
    }

    public static void sendSmsCode(String phone, String code) {
        StaticLog.info("SMS code for {}: {}", phone, code);
    }
}
