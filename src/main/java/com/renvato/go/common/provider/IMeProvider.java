package com.renvato.go.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The 我的 module's service, found through ARouter. */
public interface IMeProvider extends IProvider {
    Fragment getMainMeFragment();
}
