/*
 * Declares an annotation for fields that is kept at runtime so reflection can read it, and carries
 * one optional string value.
 */
package com.obverex.commonlibrary.utils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // 在运行时使用注解
@Target(ElementType.FIELD) // 注解的对象是成员变量
public @interface InputCheckAnnotation {
    public String defaultValue() default "";
}
