package com.renvato.go.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.util.UserInfoManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** What the web-page tests share: the shadow web view, the connection, the login, routes. */
public final class WebTests {
    private WebTests() {
    }

    /** The system web view X5's WebView falls back to without its core: Robolectric's shadow. */
    public static org.robolectric.shadows.ShadowWebView web(X5WebView view) {
        return shadowOf((android.webkit.WebView) view.getView());
    }

    public static User login(String mobile) {
        User user = new User();
        user.id = "u-9";
        user.accessToken = "token-9";
        user.nickName = "球迷 9";
        user.mobile = mobile;
        UserInfoManager.saveUser(user);
        return user;
    }

    /** Sets the connection and delivers the change as the system does to NetworkManager. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (online) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ARouter opened this route: the started activity where the route is in the build, else
     * ARouter's "no route" notice for that path. Returns the started intent, or null.
     */
    public static Intent assertOpened(String path) {
        shadowOf(Looper.getMainLooper()).idle();
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            String notice = String.valueOf(ShadowToast.getTextOfLatestToast());
            assertTrue(notice, notice.contains("Path = [" + path + "]"));
            return null;
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started for " + path, started);
        assertEquals(postcard.getDestination().getName(), started.getComponent().getClassName());
        return started;
    }
}
