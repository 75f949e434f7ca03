package com.renvato.go.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The 话题 module's service, found through ARouter. */
public interface ITopicProvider extends IProvider {
    Fragment getTopicFragment();
}
