/*
 * Pairs each of four style names with a numeric code from 1 to 4 and a matching text label.
 */
package com.fenvevo.base.enums;

import lombok.Getter;

@Getter
public enum CssStyleTypeEnum {

    success(1, "success"),
    info(2, "info"),
    warning(3, "warning"),
    danger(4, "danger"),
    ;

    private Integer code;
    private String text;

    CssStyleTypeEnum(Integer code, String text) {
        this.code = code;
        this.text = text;
    }
}
