package com.renvato.go.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The 首页 module's service, found through ARouter. */
public interface IMainProvider extends IProvider {
    Fragment getMainFragment();
}
