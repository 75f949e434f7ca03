package com.renvato.go.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The 发现 module's service, found through ARouter. */
public interface IFindProvider extends IProvider {
    Fragment getMainFindFragment();
}
