/*
 * Runtime-retained marker for methods, carrying a required Mode; since mode has no default, every
 * use must state it.
 */
package com.ixriria.aumall.utils.netbus.annotation;

import com.ixriria.aumall.utils.netbus.type.Mode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 网络状态注解
 */
@Retention(RetentionPolicy.RUNTIME)//运行时期
@Target({ElementType.METHOD})//注解是给方法使用
public @interface NetSubscribe {
    Mode mode();
}
