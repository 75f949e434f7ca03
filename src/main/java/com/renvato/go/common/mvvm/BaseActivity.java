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

/**
 * Base of the plain screens: lays out {@link #onBindLayout()}, injects the ARouter extras, then
 * runs {@link #initView()} and {@link #initData()}.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onBindLayout());
        if (enableToolbar() && toolbar() != 0) {
            initToolbar(findViewById(toolbar()), true, "");
        }
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }

    public abstract int onBindLayout();

    public abstract int toolbar();

    public abstract void initView();

    public abstract void initData();

    public boolean enableToolbar() {
        return true;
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
