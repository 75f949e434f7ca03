/*
 * Pull-to-refresh layout that attaches a DaisyHeaderView and DaisyFooterView and wires the base
 * layout's pull and push listeners to them. When a pull is released past the threshold, the header
 * switches to its refreshing state before the client's refreshListener, if set, is told; the push
 * side does the same with the footer and loadMoreListener. setRefreshing and setLoadMore update
 * the matching view first and then pass the flag on to the base layout.
 */
package com.brinerex.lib;

import android.content.Context;
import android.util.AttributeSet;

public class DaisyRefreshLayout extends BaseRefreshLayout {

    private DaisyHeaderView headerView;
    private DaisyFooterView footerView;

    public DaisyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        headerView = new DaisyHeaderView(context);
        footerView = new DaisyFooterView(context);

        this.setHeaderView(headerView);
        this.setFooterView(footerView);

        // onPullEnable flips the prompt each time the drag crosses the release threshold; pull
        // distance is not used.
        setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                headerView.showRefreshing();

                // refreshListener may be unset, in which case only the header changes state.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }

            }

            @Override
            public void onPullEnable(boolean canRefresh) {
                headerView.setPullState(canRefresh);
            }

            @Override
            public void onPullDistance(int distance) {

            }

        });

        // Mirrors the pull wiring for the footer: onPushEnable updates its prompt and onLoadMore
        // shows the loading state before notifying loadMoreListener.
        setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerView.showLoadingMore();
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }

            }

            @Override
            public void onPushEnable(boolean canLoadMore) {
                footerView.setPushState(canLoadMore);

            }

            @Override
            public void onPushDistance(int distance) {

            }

        });

    }

    @Override
    public void setLoadMore(boolean isLoadMore) {
        footerView.setLoadMore(isLoadMore);
        super.setLoadMore(isLoadMore);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        headerView.setRefreshing(isRefreshing);
        super.setRefreshing(isRefreshing);
    }

    @Override
    public void showHeaderRefreshing() {
        // headerView is assigned only after super returns, so a call arriving earlier finds it
        // null and is skipped.
        if (null != headerView) {
            headerView.showRefreshing();
        }

    }
}
