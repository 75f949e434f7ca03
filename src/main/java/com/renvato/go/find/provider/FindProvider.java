/*
 * Registered with ARouter at "/find/main", this provider hands the find module's main fragment to
 * other modules through IFindProvider. Each call builds a new MainFindFragment, and init does
 * nothing.
 */
package com.renvato.go.find.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvato.go.common.provider.IFindProvider;
import com.renvato.go.find.fragment.MainFindFragment;

/**
 * 发现服务实现类
 *
 */
@Route(path = "/find/main", name = "发现服务")
public class FindProvider implements IFindProvider {
    @Override
    public Fragment getMainFindFragment() {
        return MainFindFragment.newInstance();
    }

    @Override
    public void init(Context context) {
    }
}
