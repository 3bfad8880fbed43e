/*
 * Marks a field, kept at runtime, with a required name, a message defaulting to "参数", and an
 * isNull flag defaulting to false.
 */
package com.obverex.formcheck.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表单注入或表单验证注解的注解
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FormInjection {
    String name();

    String message() default "参数";

    boolean isNull() default false;
}
