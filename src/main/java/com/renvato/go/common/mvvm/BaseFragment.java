/*
 * Spreads screen set-up across the fragment lifecycle: onCreateView inflates through createView
 * and calls initView, onViewCreated calls initListener, and onActivityCreated calls initData.
 * createView is where subclasses put data binding, as BaseMvvmRefreshFragment does. onDestroy
 * takes the fragment off the RxBus default bus, so subclasses that register with it are released
 * there.
 */
package com.renvato.go.common.mvvm;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.BarUtils;

/**
 * Base of the app's fragments: inflates {@link #onBindLayout()}, then runs {@link #initView(View)},
 * {@link #initListener()} and, once the activity is there, {@link #initData()}.
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    protected View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once in onCreate; it stays the activity this fragment was first attached to.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mView holds the root for initView and for subclasses; it is replaced each time the view
        // is created again.
        mView = createView(inflater, container);
        initView(mView);
        return mView;
    }

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(onBindLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs only after the activity's onCreate has finished, so it can rely on the
        // activity's state.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a fragment that never registered is expected to be harmless, so every
        // subclass goes through it.
        RxBus.getDefault().unregister(this);
    }

    public abstract int onBindLayout();

    public void initView(View view) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public String getToolbarTitle() {
        return "";
    }

    /** Gives the status-bar spacer the height of the status bar. */
    public void setStateBarHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = BarUtils.getStatusBarHeight();
        view.setLayoutParams(params);
    }
}
