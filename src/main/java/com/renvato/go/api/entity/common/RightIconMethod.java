/*
 * Pairs a method name with an icon type number.
 */
package com.renvato.go.api.entity.common;

public class RightIconMethod {
    public String methodName;//方法名
    public int iconType;//图标类型

}
