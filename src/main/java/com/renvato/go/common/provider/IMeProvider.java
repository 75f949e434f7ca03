package com.renvato.go.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The me tab's service ("/me/main"): its fragment. */
public interface IMeProvider extends IProvider {
    Fragment getMainMeFragment();
}
