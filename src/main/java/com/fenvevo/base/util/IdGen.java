/*
 * Produces unique decimal-string ids from Hutool's shared Snowflake generator.
 */
package com.fenvevo.base.util;

import cn.hutool.core.util.IdUtil;

/**
 * 唯一编号生成
 */
public class IdGen {

    public static String next() {
        return IdUtil.getSnowflakeNextIdStr();
    }
}
