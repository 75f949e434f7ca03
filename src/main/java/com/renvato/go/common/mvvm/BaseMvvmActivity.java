/*
 * Extends BaseActivity's onCreate order by swapping in a bindLayout that inflates through data
 * binding and creates the view model. It then hooks the view model into the lifecycle and the
 * no-data and net-error views. initViewObservable runs last, once initView, initListener and
 * initData are done, so observers see a fully set-up screen.
 */
package com.renvato.go.common.mvvm;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.rxbus.RxBus;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;

/**
 * A data-bound screen with its view model: binds the layout and the view model, and after the
 * plain screen's initView, initListener and initData runs initViewObservable.
 */
public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {
    protected V mBinding;
    protected VM mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already called bindLayout and the three init hooks.
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bindLayout() {
        // When data binding gives no binding for the layout, the plain setContentView below sets
        // it, and the view model is still created but not set as a binding variable.
        mBinding = DataBindingUtil.setContentView(this, onBindLayout());
        if (mBinding == null) {
            setContentView(onBindLayout());
        }
        // Scoped to this activity through the factory, so it survives configuration changes and
        // the same instance comes back after recreation.
        mViewModel = (VM) new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        if (mBinding != null) {
            mBinding.setVariable(onBindVariableId(), mViewModel);
            mBinding.setLifecycleOwner(this);
        }
        // Adding the view model as an observer is what makes its IBaseViewModel lifecycle
        // callbacks fire.
        getLifecycle().addObserver(mViewModel);
        // The decor view is searched so the no-data and net-error stubs are found anywhere in the
        // window.
        MvvmViews.observe(this, mViewModel, getWindow().getDecorView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any RxBus subscriptions the screen made with itself as subscriber.
        RxBus.getDefault().unregister(this);
    }

    public abstract int onBindVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public abstract void initViewObservable();
}
