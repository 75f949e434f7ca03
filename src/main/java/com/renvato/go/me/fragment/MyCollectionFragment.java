/*
 * Hosts the collection list layout and sets up its refresh layout when the view is built. Loading
 * more is turned on, and the refreshing state starts at once, before any data arrives. A push-load
 * listener is registered for the pull-up gesture.
 */
package com.renvato.go.me.fragment;

import android.view.View;

import com.renvato.go.common.mvvm.BaseFragment;
import com.renvato.go.R;
import com.brinerex.lib.DaisyRefreshLayout;
import com.brinerex.lib.SuperSwipeRefreshLayout;

public class MyCollectionFragment extends BaseFragment {

    private DaisyRefreshLayout refreshLayout;

    @Override
    public void initView(View rootView) {
        // The layout from onBindLayout must contain refresh_layout, or the calls below fail on
        // null.
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setLoadMore(true);
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_my_collection;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }
}
