/*
 * Contract for a refresh indicator: init with a Context, then toggle spinning.
 */
package com.brinerex.lib.base;

import android.content.Context;

/**
 * 刷新的回调
 */
public interface RefreshCallbacks {
    void init(Context context);

    void setRefreshing(boolean isRefreshing);
}
