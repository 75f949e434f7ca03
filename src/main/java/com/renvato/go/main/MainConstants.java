/*
 * Holds a shared constant: the default version number, set to 1.
 */
package com.renvato.go.main;

public class MainConstants {
    //常量
    public static final int DEFAULT_VERSION = 1;
}
