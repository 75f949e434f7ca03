package com.renvato.go.common.mvvm;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.common.mvvm.viewmodel.BaseRefreshViewModel;

/** A data-bound screen whose list pulls to refresh and pages. */
public abstract class BaseMvvmRefreshActivity<V extends ViewDataBinding, VM extends BaseRefreshViewModel>
        extends BaseMvvmActivity<V, VM> {
    /** Before initListener, so that a screen's own refresh listener replaces the default one. */
    @Override
    public void initView() {
        MvvmViews.observeRefresh(this, mViewModel, getRefreshLayout());
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }
}
