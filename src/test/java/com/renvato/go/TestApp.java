package com.renvato.go;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.common.BaseApplication;
import com.renvato.go.common.share.ShareBuilder;

import java.util.function.BooleanSupplier;

/**
 * Robolectric keeps static state between the tests of a sandbox: ARouter (which keeps the first
 * test's Application), the SharedPreferences blankj's SPUtils caches, the session, the share mode.
 * Each test
 * starts them anew.
 */
public final class TestApp {
    private TestApp() {
    }

    public static void reset() {
        SPUtils.getInstance().clear();
        UserSession.getInstance().setUser(null);
        ShareBuilder.shareMode = 0;
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.initRouter(BaseApplication.getInstance());
    }

    /** Runs the main looper until the condition holds: requests answer on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
