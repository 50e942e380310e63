/*
 * Runtime-retained field annotation that carries a column title and index, defaulting to an empty
 * title and zero, readable through reflection.
 */
package com.fenvevo.sys.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ExcelColumn {
    public String title() default "";
    public int index() default 0;
}
