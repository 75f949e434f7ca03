package com.renvato.go.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.ph.DeviceIdManager;
import com.renvato.go.api.ApiClient;
import com.renvato.go.api.config.ApiDomains;
import com.renvato.go.common.activity.ActivityStack;
import com.renvato.go.common.networklibs.NetworkManager;

import java.lang.reflect.Method;

/**
 * The app's base Application: sets up what every screen relies on before anything runs.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    /**
     * The route classes arouter-compiler writes for this app (module name "app"). Android's build
     * plugin registers them in LogisticsCenter; nothing scans dex files on the JVM, so this does.
     */
    private static final String[] ROUTES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ApiClient.getInstance().setApplication(this);
        DeviceIdManager.fingerprintUrl = ApiDomains.LOG_DOMAIN_NAME + "log/device/fingerprint";
        NetworkManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.getInstance().push(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().removeActivity(activity);
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        });
        initRouter(this);
    }

    public static void initRouter(Application app) {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTES) {
                try {
                    Class.forName(name);
                } catch (ClassNotFoundException e) {
                    continue; // the compiler writes a Providers class only where there are providers
                }
                register.invoke(null, name);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter route registration failed", e);
        }
        ARouter.init(app);
    }
}
