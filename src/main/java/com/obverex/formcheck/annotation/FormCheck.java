/*
 * Marks a field, readable at runtime through reflection, with the CheckType its value should be
 * validated against.
 */
package com.obverex.formcheck.annotation;

import com.obverex.formcheck.check.CheckType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义的校验的注解
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FormCheck {
    CheckType type() default CheckType.CUSTOM;/*无需写：默认要校验的类型为自定义*/
}
