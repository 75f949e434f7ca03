package com.renvato.go.common.mvvm;

import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.R;
import com.renvato.go.common.util.NetUtil;
import com.renvato.go.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;

/**
 * What the MVVM screens share: their no-data and net-error views (ViewStubs view_nodata and
 * view_net_error in their layouts) follow the view model's events, and the refresh spinner stops
 * when it asks.
 */
final class MvvmViews {
    private MvvmViews() {
    }

    static void observe(LifecycleOwner owner, BaseViewModel<?> viewModel, View root) {
        viewModel.getUC().getShowNoData().observe(owner, show ->
                show(root, R.id.view_nodata, R.id.view_no_data, Boolean.TRUE.equals(show)));
        viewModel.getUC().getShowNetWorkErr().observe(owner, show ->
                show(root, R.id.view_net_error, R.id.view_net_error, Boolean.TRUE.equals(show)));
    }

    static void observeRefresh(LifecycleOwner owner, BaseRefreshViewModel<?, ?> viewModel,
                               SwipeRefreshLayout refreshLayout, View root) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setOnRefreshListener(viewModel::refreshData);
        // the view models only post the net-error view shown: a refresh that ends online hides it
        viewModel.getStopRefresh().observe(owner, v -> {
            refreshLayout.setRefreshing(false);
            if (NetUtil.isNetworkConnected()) {
                show(root, R.id.view_net_error, R.id.view_net_error, false);
            }
        });
    }

    private static void show(View root, int stubId, int viewId, boolean show) {
        View stub = root.findViewById(stubId);
        if (stub instanceof ViewStub) {
            if (!show) {
                return;
            }
            ((ViewStub) stub).inflate();
        }
        View view = root.findViewById(viewId);
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
