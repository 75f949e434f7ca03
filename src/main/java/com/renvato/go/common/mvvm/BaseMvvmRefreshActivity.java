package com.renvato.go.common.mvvm;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.common.mvvm.viewmodel.BaseRefreshViewModel;

/** A data-bound screen whose list pulls to refresh and pages. */
public abstract class BaseMvvmRefreshActivity<V extends ViewDataBinding, VM extends BaseRefreshViewModel>
        extends BaseMvvmActivity<V, VM> {
    // before the screen's own views (it calls super.initView() first), so a refresh listener of
    // the screen's own replaces this one
    @Override
    public void initView() {
        super.initView();
        MvvmViews.observeRefresh(this, mViewModel, getRefreshLayout(), mBinding.getRoot());
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }
}
