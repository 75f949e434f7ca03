package com.brinerex.lib.base;

/**
 * 刷新的回调
 */
public interface RefreshCallbacks {
}
