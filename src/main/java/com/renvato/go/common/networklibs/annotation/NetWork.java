package com.renvato.go.common.networklibs.annotation;

import com.renvato.go.common.networklibs.NetType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method (one {@link NetType} parameter) that {@code NetworkManager} calls when the
 * connection changes: AUTO hears every change, another type hears that type and NONE.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetWork {
    NetType netType() default NetType.AUTO;
}
