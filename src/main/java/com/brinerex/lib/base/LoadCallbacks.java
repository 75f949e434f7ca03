/*
 * Contract for a load-more indicator: init with a Context, then toggle it.
 */
package com.brinerex.lib.base;

import android.content.Context;

/**
 * 加载的回调
 */
public interface LoadCallbacks {
    void init(Context context);

    void setLoadMore(boolean isLoadMore);
}
