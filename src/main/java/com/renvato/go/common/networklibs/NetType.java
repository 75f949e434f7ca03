package com.renvato.go.common.networklibs;

/** The connection a device has; AUTO, on a {@code @NetWork} method, hears every change. */
public enum NetType {
    AUTO,
    WIFI,
    CMNET,
    NONE
}
