/*
 * Tests WebViewActivity, a web page screen built on X5WebView, using ShadowWebView to record
 * loads, JavaScript and navigation calls, and using the WebTests helpers to log in, switch
 * connectivity and capture routed intents. open() reaches the screen through IntentNavigator and
 * its route, then keeps the controller, activity and shadow in fields that the tests and tearDown
 * share. Tests act as the page by calling the chrome and view clients and the JsToNative
 * interfaces registered as "zhulu" and "puha", and check the native side through views, cookies,
 * dialogs and the last URL loaded.
 */
package com.renvato.go.main;

import static com.renvato.go.common.webview.WebTests.assertOpened;
import static com.renvato.go.common.webview.WebTests.login;
import static com.renvato.go.common.webview.WebTests.setOnline;
import static com.renvato.go.common.webview.WebTests.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.common.fragment.ShareFragment;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.webview.JsToNative;
import com.renvato.go.common.webview.X5WebView;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Set by open(), which every test calls before tearDown uses these fields.
     */
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity activity;
    private ShadowWebView web;

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @After
    public void tearDown() {
        // The activity is taken off the RxBus default instance before it is destroyed, so posts
        // from later tests do not reach it.
        RxBus.getDefault().unregister(activity);
        controller.destroy();
    }

    /** Opens the screen as the app does: by its route, with the page's url and title. */
    private void open(String url, String title) {
        // The call only records a route; assertOpened checks that its path is the web screen's and
        // returns the intent the activity is built from.
        IntentNavigator.INSTANCE.openWebView(url, title, true);
        Intent intent = assertOpened("/main/main/WebViewActivity");
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        activity = controller.get();
        // The shadow belongs to the X5WebView's inner view, so loads and script calls made through
        // the wrapper are recorded there.
        web = web((X5WebView) activity.findViewById(R.id.webView));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void loadsThePageWithCookiesTitleProgressShareAndHistory() {
        // Logging in before open() lets the screen write that user's cookies when it loads the
        // page.
        login("13800000009");
        String url = ApiUrls.INSTANCE.getVoteUrl() + "5";
        open(url, "投票");
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("投票", ((TextView) view(R.id.toolbar_title)).getText().toString());
        // The cookies for the web app's host carry the logged-in user's id, access token and
        // mobile number.
        String cookies = CookieManager.getInstance().getCookie("https://webapp.example/");
        assertTrue(cookies, cookies.contains("userId=u-9") && cookies.contains("accessToken=token-9")
                && cookies.contains("mobile=13800000009"));

        // The client callbacks take the Android WebView inside the X5WebView, so that inner view
        // is passed to them.
        WebView inner = (WebView) ((X5WebView) view(R.id.webView)).getView();
        web.getWebChromeClient().onReceivedTitle(inner, "本周话题投票");
        web.getWebChromeClient().onProgressChanged(inner, 100);
        web.getWebViewClient().onPageFinished(inner, url);
        // After the page reports its title, a progress of 100 and a finished load, the toolbar
        // shows the page's title instead of the one passed in, the share button appears, the
        // progress bar is hidden and app info is written into the page's localStorage.
        assertEquals("本周话题投票", ((TextView) view(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.toolbar_share).getVisibility());
        assertEquals(View.GONE, view(R.id.progress).getVisibility());
        assertTrue(web.getLastEvaluatedJavascript().startsWith("window.localStorage.setItem('appinfo',"));

        ((JsToNative) web.getJavascriptInterface("zhulu")).sendShareRequest("投票", "快来投票", "", url);
        // A share request from the page arms the toolbar's share button, which then opens a
        // ShareFragment under the tag "VideoShareFragment".
        shadowOf(Looper.getMainLooper()).idle();
        view(R.id.toolbar_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("VideoShareFragment") instanceof ShareFragment);

        // Back steps through the web history while it can go back and finishes the activity only
        // when it cannot.
        web.setCanGoBack(true);
        view(R.id.toolbar_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        view(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePagesNativeCommentInputSendsToThePageAndNeedsLogin() {
        open(ApiUrls.INSTANCE.getTopicUrl(), "");
        // The topic page talks to native code through the interface registered as "puha".
        JsToNative page = (JsToNative) web.getJavascriptInterface("puha");
        page.localEditVisiable(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The page asks for the native comment input; tapping it while logged out routes to the
        // login screen.
        assertEquals(View.VISIBLE, view(R.id.input).getVisibility());
        view(R.id.editNoFocus).performClick();
        assertOpened("/me/main/LoginActivity");

        login("13800000009");
        // After login the page opens the keyboard dialog with a hint; sending closes the dialog
        // and passes the text to the page by loading a javascript: URL that calls sendComment with
        // it in double quotes.
        page.openNativeKeyBoard("说说你的看法", "");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("支持");
        input.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(input.isShowing());
        assertEquals("javascript:window.zhulu.sendComment(\"支持\")", web.getLastLoadedUrl());
    }

    @Test
    public void aFeedbackStateCallsThePagesMethodWithItsParameterOrNone() {
        open(ApiUrls.INSTANCE.getTopicUrl(), "");
        // An RxBus message under the tag "js_feedback_state" calls the page's method named before
        // the bar, with the text after it as a single-quoted argument, such as '1' for
        // "feedbackState|1"; without a bar the argument is the empty string.
        RxBus.getDefault().post("feedbackState|1", "js_feedback_state");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:window.zhulu.feedbackState('1')", web.getLastLoadedUrl());
        RxBus.getDefault().post("feedbackState", "js_feedback_state");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:window.zhulu.feedbackState('')", web.getLastLoadedUrl());
    }

    @Test
    public void offlineShowsTheErrorViewAndAReconnectLoadsOrReloads() {
        setOnline(false);
        String url = ApiUrls.INSTANCE.getTopicUrl();
        open(url, "");
        // While offline the error view is shown and no URL is loaded.
        assertEquals(View.VISIBLE, view(R.id.include_error).getVisibility());
        assertNull(web.getLastLoadedUrl());

        // The first reconnect hides the error view and loads the page for the first time.
        setOnline(true);
        assertEquals(View.GONE, view(R.id.include_error).getVisibility());
        assertEquals(url, web.getLastLoadedUrl());

        // A later reconnect, once a page has been loaded, reloads it instead: one reload and no
        // new load.
        setOnline(false);
        assertEquals(View.VISIBLE, view(R.id.include_error).getVisibility());
        setOnline(true);
        assertEquals(View.GONE, view(R.id.include_error).getVisibility());
        assertEquals(1, web.getReloadInvocations());
    }
}
