package com.renvato.go;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.common.BaseApplication;

/**
 * Robolectric keeps static state between the tests of a sandbox: ARouter (which keeps the first
 * test's Application) and the SharedPreferences blankj's SPUtils caches. Each test starts them anew.
 */
public final class TestApp {
    private TestApp() {
    }

    public static void reset() {
        SPUtils.getInstance().clear();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.initRouter(BaseApplication.getInstance());
    }
}
