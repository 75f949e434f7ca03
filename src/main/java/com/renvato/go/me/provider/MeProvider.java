/*
 * Hands other modules the me screen's main fragment through IMeProvider; it keeps no state, so
 * init has nothing to do.
 */
package com.renvato.go.me.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvato.go.common.provider.IMeProvider;
import com.renvato.go.me.fragment.MainMeFragment;

/**
 * Callers find this provider by the ARouter path "/me/main".
 */
@Route(path = "/me/main", name = "我的")
public class MeProvider implements IMeProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getMainMeFragment() {
        // The factory is called on every request, and the provider keeps no reference to what it
        // returns.
        return MainMeFragment.newInstance();
    }
}
