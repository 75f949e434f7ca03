package com.renvato.go.find.fragment;

import android.view.View;

import com.renvato.go.common.mvvm.BaseFragment;
import com.renvato.go.R;

/**
 * Fragment for the find module that only supplies its layout; initView and initData add nothing.
 */
public class MainFindFragment extends BaseFragment {
    public MainFindFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MainFindFragment.
     */
    public static MainFindFragment newInstance() {
        return new MainFindFragment();
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_discover_main;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public String getToolbarTitle() {
        return null;
    }
}
