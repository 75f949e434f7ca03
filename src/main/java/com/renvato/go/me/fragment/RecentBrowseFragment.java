/*
 * Binds a fixed layout resource and adds no view setup, data loading or toolbar title of its own.
 */
package com.renvato.go.me.fragment;

import android.view.View;

import com.renvato.go.common.mvvm.BaseFragment;
import com.renvato.go.R;

public class RecentBrowseFragment extends BaseFragment {
    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_thumbsup;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }
}
