/*
 * Registers a router provider at path /main/main whose only work is handing out a new main
 * fragment on each request; init does nothing.
 */
package com.renvato.go.main.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvato.go.common.provider.IMainProvider;
import com.renvato.go.main.fragment.MainFragment;

@Route(path = "/main/main", name = "首页")
public class MainProvider implements IMainProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getMainFragment() {
        return MainFragment.newInstance();
    }
}
