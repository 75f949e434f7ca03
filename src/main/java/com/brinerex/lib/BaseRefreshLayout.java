package com.brinerex.lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A SuperSwipeRefreshLayout whose subclass draws the header's refreshing state; the subclass
 * passes refreshes and loads on to refreshListener and loadMoreListener.
 */
public abstract class BaseRefreshLayout extends SuperSwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    protected OnRefreshListener refreshListener;
    protected OnLoadMoreListener loadMoreListener;

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A refresh started from code shows the header's refreshing state as a pulled one does. */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        super.setRefreshing(isRefreshing);
        if (isRefreshing) {
            showHeaderRefreshing();
        }
    }

    public abstract void showHeaderRefreshing();
}
