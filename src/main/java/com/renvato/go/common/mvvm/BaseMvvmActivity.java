package com.renvato.go.common.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.BarUtils;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;

/**
 * A data-bound screen with its view model: injects the ARouter extras, binds the layout and the
 * view model, then runs initView, initListener, initData and initViewObservable.
 */
public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected V mBinding;
    protected VM mViewModel;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mBinding = DataBindingUtil.setContentView(this, onBindLayout());
        if (mBinding == null) {
            setContentView(onBindLayout());
        }
        mViewModel = (VM) new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        if (mBinding != null) {
            mBinding.setVariable(onBindVariableId(), mViewModel);
            mBinding.setLifecycleOwner(this);
        }
        getLifecycle().addObserver(mViewModel);
        MvvmViews.observe(this, mViewModel, getWindow().getDecorView());
        if (toolbar() != 0) {
            initToolbar(findViewById(toolbar()), true, "");
        }
        initView();
        initListener();
        initData();
        initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    public abstract int onBindLayout();

    public abstract int onBindVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public abstract void initViewObservable();

    public int toolbar() {
        return 0;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void initToolbar(Toolbar toolbar, boolean showBack, String title) {
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(title);
        if (showBack) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /** Gives the status-bar spacer the height of the status bar. */
    public void setStateBarHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = BarUtils.getStatusBarHeight();
        view.setLayoutParams(params);
    }

    public Context getContext() {
        return this;
    }
}
