package com.renvato.go.common.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.renvato.go.common.view.NetErrorView;
import com.renvato.go.common.view.NoDataView;

/**
 * A data-bound fragment with a view model that refreshes and pages (T: what it lists).
 */
public abstract class BaseMvvmRefreshFragment<T, V extends ViewDataBinding, VM extends BaseRefreshViewModel>
        extends BaseFragment {
    protected V mBinding;
    protected VM mViewModel;
    protected ViewStub mViewStubNoData;
    protected ViewStub mViewStubError;
    protected NoDataView mNoDataView;
    protected NetErrorView mNetErrorView;

    @SuppressWarnings("unchecked")
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, onBindLayout(), container, false);
        mViewModel = (VM) new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        mBinding.setVariable(onBindVariableId(), mViewModel);
        mBinding.setLifecycleOwner(this);
        getLifecycle().addObserver(mViewModel);
        // before initView and initListener: a refresh listener of the screen's own replaces this
        // one, and the screen's arguments and observers are in place when its views are set up
        MvvmViews.observeRefresh(getViewLifecycleOwner(), mViewModel, getRefreshLayout(), mBinding.getRoot());
        initViewObservable();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MvvmViews.observe(getViewLifecycleOwner(), mViewModel, mView);
    }

    public abstract int onBindVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public abstract void initViewObservable();

    public abstract SwipeRefreshLayout getRefreshLayout();
}
