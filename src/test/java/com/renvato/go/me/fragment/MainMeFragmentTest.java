/*
 * Hosts the me tab's WebFragment, fetched through the ARouter provider at /me/main, in a bare
 * FragmentActivity. The tests check what the web view loads, the cookies set for a logged-in user,
 * the save icon that calls a method named by the page, and an error view that follows
 * connectivity. setUp records the RxBus bottom-tab event in bottomTab. tearDown unregisters that
 * subscription and destroys the controller that open() creates, so every test must call open()
 * before it ends.
 */
package com.renvato.go.me.fragment;

import static com.renvato.go.common.webview.WebTests.login;
import static com.renvato.go.common.webview.WebTests.setOnline;
import static com.renvato.go.common.webview.WebTests.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.rxbus.RxBus;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.common.fragment.WebFragment;
import com.renvato.go.common.provider.IMeProvider;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.webview.JsToNative;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainMeFragmentTest {
    private ActivityController<FragmentActivity> controller;
    private WebFragment me;
    /**
     * A one-element array so the anonymous callback can store into it; it stays null until the
     * page asks to show or hide the bottom tab.
     */
    private final Boolean[] bottomTab = new Boolean[1];
    private String loadedOnOpen;

    @Before
    public void setUp() {
        TestApp.reset();
        // Subscribed before open(), so an event sent while the page loads isn't missed.
        RxBus.getDefault().subscribe(this, "js_main_show_hide_bottom_tab", new RxBus.Callback<Boolean>() {
            public void onEvent(Boolean show) { bottomTab[0] = show; }
        });
    }

    /** Shows the tab; loadedOnOpen: what the web view was given before the tab's onStart. */
    private ShadowWebView open() {
        // Obtained through the router, as the app obtains it, so the provider's choice of fragment
        // is covered too.
        IMeProvider provider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
        me = (WebFragment) provider.getMainMeFragment();
        controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // false: only fragments added directly to this manager are reported, and me is one of
        // them.
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle state) {
                // onFragmentActivityCreated fires before onStart, so a null here means nothing was
                // loaded while the view was being created.
                loadedOnOpen = web(me.getWebView()).getLastLoadedUrl();
            }
        }, false);
        // commitNow adds the fragment synchronously while the activity is only created; start,
        // resume and visible then bring both to the foreground.
        fm.beginTransaction().add(android.R.id.content, me).commitNow();
        controller.start().resume().visible();
        return web(me.getWebView());
    }

    @After
    public void tearDown() {
        RxBus.getDefault().unregister(this);
        controller.destroy();
    }

    @Test
    public void meTabOpensTheUserPage() {
        // a token with base64 padding
        login("13800000009").accessToken = "dG9rZW4tOQ==";
        // The token is set before open(), so the cookies written for the user page carry it.
        ShadowWebView web = open();
        assertEquals(ApiUrls.INSTANCE.getUserUrl(), loadedOnOpen);
        String cookies = CookieManager.getInstance().getCookie("https://webapp.example/");
        // The assertion message is the whole cookie string, so a failure shows what was set; the
        // trailing == must appear literally, not percent-encoded.
        assertTrue(cookies, cookies.contains("userId=u-9") && cookies.contains("accessToken=dG9rZW4tOQ=="));
        assertEquals(View.GONE, me.requireView().findViewById(R.id.rl_webview_tile).getVisibility());
        // While the page loads, the title bar is hidden and the progress image shows.
        assertEquals(View.VISIBLE, me.requireView().findViewById(R.id.progress_iv).getVisibility());

        // The shadow counts the javascript: calls as pages: the user page is the current one again.
        web.pushEntryToHistory(ApiUrls.INSTANCE.getUserUrl());
        // Progress 100 is fed in by hand through the chrome client; the idle that follows runs
        // whatever that posted to the main looper.
        web.getWebChromeClient().onProgressChanged((WebView) me.getWebView().getView(), 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, me.requireView().findViewById(R.id.progress_iv).getVisibility());
        // A finished user page must ask, through the RxBus event caught in setUp, to show the
        // bottom tab.
        assertEquals(Boolean.TRUE, bottomTab[0]);
    }

    @Test
    public void saveIconOfAnEditPageCallsThePagesMethod() {
        ShadowWebView web = open();
        // An edit-name page at full progress must show the save text.
        web.pushEntryToHistory(ApiUrls.INSTANCE.getEditNameUrl());
        web.getWebChromeClient().onProgressChanged((WebView) me.getWebView().getView(), 100);
        View save = me.requireView().findViewById(R.id.saveText);
        assertEquals(View.VISIBLE, save.getVisibility());

        // before the page has named its method there is nothing to call
        String last = web.getLastLoadedUrl();
        save.performClick();
        // The click loaded nothing: the last loaded URL is unchanged.
        assertEquals(last, web.getLastLoadedUrl());

        ((JsToNative) web.getJavascriptInterface("zhulu")).rightIconMethod(1, "saveName");
        // The idle lets anything the bridge call posted to the main thread run before the click.
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        // The method name the page gave becomes a javascript: URL on the zhulu object.
        assertEquals("javascript:window.zhulu.saveName()", web.getLastLoadedUrl());
    }

    @Test
    public void offlineShowsTheErrorViewAndAReconnectReloads() {
        // Offline before open(): the error view shows and nothing is loaded during view creation.
        setOnline(false);
        ShadowWebView web = open();
        View error = me.requireView().findViewById(R.id.include_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull(loadedOnOpen);

        setOnline(true);
        assertEquals(View.GONE, error.getVisibility());
        // Reconnecting hides the error and reloads once.
        assertEquals(1, web.getReloadInvocations());

        setOnline(false);
        assertEquals(View.VISIBLE, error.getVisibility());
        setOnline(true);
        assertEquals(View.GONE, error.getVisibility());
        // A second offline and online cycle adds exactly one more reload, so every reconnect
        // reloads, not only the first.
        assertEquals(2, web.getReloadInvocations());
    }
}
