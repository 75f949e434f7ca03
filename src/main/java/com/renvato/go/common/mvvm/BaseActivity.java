/*
 * Lays down the set-up order that every screen follows in onCreate: ARouter injection, layout,
 * optional toolbar, then initView, initListener and initData. Subclasses change the layout step by
 * overriding bindLayout, as BaseMvvmActivity does, and turn on a toolbar by returning its view id
 * from toolbar().
 */
package com.renvato.go.common.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.renvato.go.R;

/**
 * Base of the plain screens: injects the ARouter extras, lays out {@link #onBindLayout()}, then
 * runs {@link #initView()}, {@link #initListener()} and {@link #initData()}.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple class name of the concrete subclass, for log tags.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before bindLayout and the init hooks, so @Autowired extras are already
        // set when they read them.
        ARouter.getInstance().inject(this);
        bindLayout();
        // toolbar() returns 0 by default, so a screen only gets a toolbar when it supplies an id;
        // enableToolbar can still switch it off.
        if (enableToolbar() && toolbar() != 0) {
            initToolbar(findViewById(toolbar()), true, "");
        }
        initView();
        initListener();
        initData();
    }

    protected void bindLayout() {
        setContentView(onBindLayout());
    }

    public abstract int onBindLayout();

    public int toolbar() {
        return 0;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public boolean enableToolbar() {
        return true;
    }

    public void initToolbar(Toolbar toolbar, boolean showBack, String title) {
        // Lets a toolbar id that finds no view pass through without failing.
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(title);
        if (showBack) {
            toolbar.setNavigationIcon(R.drawable.shape_icon_back);
            // The back arrow behaves like the system back key.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /** Gives the status-bar spacer the height of the status bar. */
    public void setStateBarHeight(View view) {
        // The view must already carry layout params, as views inflated inside a parent do.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = BarUtils.getStatusBarHeight();
        view.setLayoutParams(params);
    }

    public Context getContext() {
        return this;
    }
}
