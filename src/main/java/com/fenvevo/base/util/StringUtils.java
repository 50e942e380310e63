/*
 * Converts text to camel case with Hutool and upper-cases the first letter, e.g. user_name becomes
 * UserName; null and empty input are returned unchanged.
 */
package com.fenvevo.base.util;

import cn.hutool.core.util.StrUtil;

public class StringUtils {
    /**
     * 转化为首字大写的驼峰命名法
     */
    public static String toCapitalizeCamelCase( String s ) {
        if( s == null ) {
            return null;
        }
        s = StrUtil.toCamelCase(s);
        if( StrUtil.isEmpty(s) ) {
            return s;
        }
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }
}
