package com.brinerex.lib.base;

/**
 * 加载的回调
 */
public interface LoadCallbacks {
}
