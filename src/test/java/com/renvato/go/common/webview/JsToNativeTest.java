/*
 * Exercises JsToNative, the object that a page in WebViewActivity reaches as window.zhulu, by
 * calling its methods directly from Java. setUp opens the user page through IntentNavigator and
 * checks that ARouter started WebViewActivity. It then builds that activity from the started
 * intent and takes the bridge from the shadow web view. It also subscribes to four RxBus tags
 * whose payloads land in events. tearDown unregisters both the test and the activity from RxBus
 * before destroying the activity.
 */
package com.renvato.go.common.webview;

import static com.renvato.go.common.webview.WebTests.assertOpened;
import static com.renvato.go.common.webview.WebTests.login;
import static com.renvato.go.common.webview.WebTests.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.entity.common.ShareInfo;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.main.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsToNativeTest {
    private ActivityController<WebViewActivity> controller;
    private JsToNative page;
    /**
     * Keeps the last payload for each tag; a later post on the same tag replaces it.
     */
    private final Map<String, Object> events = new HashMap<>();

    /** The bridge a page of the web page screen calls as window.zhulu. */
    @Before
    public void setUp() {
        TestApp.reset();
        IntentNavigator.INSTANCE.openWebView(ApiUrls.INSTANCE.getUserUrl(), "", true);
        controller = Robolectric.buildActivity(WebViewActivity.class, assertOpened("/main/main/WebViewActivity")).setup();
        // The bridge is looked up by the name zhulu on the shadow web view and cast back to
        // JsToNative.
        page = (JsToNative) web((X5WebView) controller.get().findViewById(R.id.webView)).getJavascriptInterface("zhulu");
        listen("get_app_upgrade_info", new RxBus.Callback<String>() {
            public void onEvent(String s) { events.put("get_app_upgrade_info", s); }
        });
        listen("js_to_native_share", new RxBus.Callback<ShareInfo>() {
            public void onEvent(ShareInfo s) { events.put("js_to_native_share", s); }
        });
        listen("refresh_comment_count", new RxBus.Callback<Integer>() {
            public void onEvent(Integer s) { events.put("refresh_comment_count", s); }
        });
        listen("js_app_cache_state", new RxBus.Callback<Boolean>() {
            public void onEvent(Boolean s) { events.put("js_app_cache_state", s); }
        });
    }

    /**
     * The test is the owner of each subscription, so a single unregister(this) in tearDown drops
     * all four.
     */
    private <T> void listen(String tag, RxBus.Callback<T> callback) {
        RxBus.getDefault().subscribe(this, tag, callback);
    }

    @After
    public void tearDown() {
        RxBus.getDefault().unregister(this);
        // Unregistering the activity as well keeps its callbacks from reaching later tests.
        RxBus.getDefault().unregister(controller.get());
        controller.destroy();
    }

    @Test
    public void opensTheAppsScreens() {
        // assertOpened consumes the next started intent, so each navigation must be checked before
        // the next call.
        page.toLoginActivity();
        assertOpened("/me/main/LoginActivity");

        page.toWebViewActivity(ApiUrls.INSTANCE.getServiceRuleUrl(), "用户协议", false);
        Intent web = assertOpened("/main/main/WebViewActivity");
        assertEquals(ApiUrls.INSTANCE.getServiceRuleUrl(), web.getStringExtra("intent_url"));
        assertEquals("用户协议", web.getStringExtra("intent_title"));
        // The extra defaults to true here, so reading false proves the page's flag was passed
        // through.
        assertFalse(web.getBooleanExtra("intent_show_top_layout", true));

        page.toTagPage("t-2");
        assertOpened("/topic/main/TopicVideoTagActivity");
        // The argument is a JSON string: type 5 with an empty data object.
        page.toSingleVideoListActivity("{\"type\":5,\"data\":\"{}\"}");
        assertOpened("/main/main/SingleVideoListActivity");

        page.closeWebView();
        // closeWebView finishes the activity that hosts the page.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void handsStateAndRequestsOver() {
        // Stores user u-9 with token-9 through UserInfoManager; the bridge reads them back.
        login("13800000009");
        assertTrue(page.isLogin());
        assertEquals("u-9", page.getUserId());
        assertEquals("token-9", page.getAccessToken());

        page.toUpgrade();
        page.sendShareRequest("投票", "快来投票", "http://img/1.png", "http://web/topic/vote?topicId=5");
        page.refreshCommentCount(3);
        // The bus posts are delivered once the main looper runs, so it is idled before events is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // An upgrade request also sets a flag in SharedPreferences, besides posting
        // get_app_upgrade_info.
        assertTrue(SPUtils.getInstance().getBoolean("web_get_app_upgrade_info"));
        assertTrue(events.containsKey("get_app_upgrade_info"));
        ShareInfo share = (ShareInfo) events.get("js_to_native_share");
        assertEquals("投票", share.shareTitle);
        assertEquals("http://web/topic/vote?topicId=5", share.shareUrl);
        assertEquals(3, events.get("refresh_comment_count"));

        // Sign-out clears the stored user_info string, and the bridge then reports an empty user
        // id.
        page.appSignOut();
        assertFalse(page.isLogin());
        assertEquals("", page.getUserId());
        assertEquals("", SPUtils.getInstance().getString("user_info"));
    }

    @Test
    public void clearsTheCacheOnceAllowed() throws Exception {
        // Clearing is checked with the phone-state and storage permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page/cached.bin");
        cached.getParentFile().mkdirs();
        // A 4096-byte file in a subdirectory of the cache dir, which the clear must remove.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);

        page.clearAppCache();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("缓存清理成功", ((android.widget.TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.txt_set_content)).getText().toString());
        assertEquals(true, events.get("js_app_cache_state"));
        // With the cache empty, the size reads 0MB.
        assertEquals("0MB", page.getAppCacheSize());
        // a locale that writes "0,00"
        Locale.setDefault(Locale.GERMANY);
        // The size text must stay 0MB even where the default locale uses a comma as decimal
        // separator.
        assertEquals("0MB", page.getAppCacheSize());
    }
}
