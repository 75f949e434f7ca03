package com.renvato.go.common.mvvm;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.common.mvvm.viewmodel.BaseRefreshViewModel;

/** A data-bound screen whose list pulls to refresh and pages. */
public abstract class BaseMvvmRefreshActivity<V extends ViewDataBinding, VM extends BaseRefreshViewModel>
        extends BaseMvvmActivity<V, VM> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MvvmViews.observeRefresh(this, mViewModel, getRefreshLayout());
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }
}
