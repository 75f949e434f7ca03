/*
 * Tests WebViewDialog, the comment sheet shown for a video, inside a plain FragmentActivity built
 * in setUp. open() hands the sheet its video through setTiktokBean, wraps it with an XPopup
 * builder, then shows it and idles the looper, after which the X5WebView inside has loaded the
 * comment page. Tests then act as the page through the "zhulu" JsToNative interface, or as the
 * user through the sheet's views, and read the results from the last URL loaded and from the
 * toolbar title.
 */
package com.renvato.go.main.dialog;

import static com.renvato.go.common.webview.WebTests.assertOpened;
import static com.renvato.go.common.webview.WebTests.login;
import static com.renvato.go.common.webview.WebTests.setOnline;
import static com.renvato.go.common.webview.WebTests.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.entity.main.TiktokBean;
import com.renvato.go.api.entity.main.TiktokUserBean;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.webview.JsToNative;
import com.renvato.go.common.webview.X5WebView;
import com.renvato.go.main.callback.CommentRefreshCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewDialogTest {
    private Activity activity;
    private WebViewDialog sheet;

    @Before
    public void setUp() {
        TestApp.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Every test calls open(), so the sheet field is set by the time it is dismissed here.
        sheet.dismiss();
    }

    /** A video as the feed parses it from its answer. */
    private static TiktokVideoUserData video(int comments) {
        TiktokVideoUserData video = new TiktokVideoUserData();
        video.videoDTO = new TiktokBean();
        // new String makes each call's id a distinct object that is equal in content, so the
        // same-video check in the first test can pass only if the sheet compares ids by value.
        video.videoDTO.id = new String("v-3");
        video.videoDTO.commentCount = comments;
        video.userDTO = new TiktokUserBean();
        video.userDTO.id = "u-1";
        return video;
    }

    /** As the feed opens it for a video: data first, then shown through an XPopup builder. */
    private ShadowWebView open() {
        // The video is set before the popup is built and shown; once the looper is idled the page
        // has been loaded into the sheet's web view.
        sheet = new WebViewDialog(activity);
        sheet.setTiktokBean(video(7));
        new XPopup.Builder(activity).enableDrag(false).asCustom(sheet);
        sheet.show();
        shadowOf(Looper.getMainLooper()).idle();
        return web((X5WebView) sheet.findViewById(R.id.xwebView));
    }

    /**
     * Works on the newest dialog, the input opened just before, and returns it so callers can
     * check that sending closed it.
     */
    private Dialog typeAndSend(String text) {
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return input;
    }

    @Test
    public void opensTheVideosCommentPageAndHandsTheTypedCommentToIt() {
        login("13800000009");
        ShadowWebView web = open();
        String url = web.getLastLoadedUrl();
        // The URL is the comment URL followed by the video id, a time value that changes from run
        // to run, the comment count and the author's id, so only the start and the end are
        // checked: "v-3&time=" and "&count=7&userId=u-1".
        assertTrue(url, url.startsWith(ApiUrls.INSTANCE.getCommentUrl() + "v-3&time="));
        assertTrue(url, url.endsWith("&count=7&userId=u-1"));
        // The title shows the video's comment count, 7 here.
        assertEquals("评论(7)", ((TextView) sheet.findViewById(R.id.toolbar_title)).getText().toString());
        // Setting the same video id again, now with 9 comments, loads nothing new.
        sheet.setTiktokBean(video(9));
        assertEquals("the same video keeps its page", url, web.getLastLoadedUrl());

        sheet.findViewById(R.id.editNoFocus).performClick();
        // Double quotes in the text are escaped with backslashes inside the JavaScript string, so
        // 好球 "10号" arrives as 好球 \"10号\".
        Dialog input = typeAndSend("好球 \"10号\"");
        assertFalse(input.isShowing());
        assertEquals("javascript:window.zhulu.sendComment(\"好球 \\\"10号\\\"\")", web.getLastLoadedUrl());
    }

    @Test
    public void thePagesScriptOpensTheInputAndUpdatesTheCount() {
        login("13800000009");
        ShadowWebView web = open();
        // A one-element array lets the anonymous callback record the data it receives.
        TiktokVideoUserData[] refreshed = new TiktokVideoUserData[1];
        sheet.setCommentRefresh(new CommentRefreshCallback() {
            @Override
            public void onCommentRefresh(TiktokVideoUserData data) {
                refreshed[0] = data;
            }
        });
        JsToNative page = (JsToNative) web.getJavascriptInterface("zhulu");

        // The page supplies the input's hint, and the send button stays disabled until text is
        // typed.
        page.openNativeKeyBoard("回复 @小明", "");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("回复 @小明", ((EditText) input.findViewById(R.id.et_input)).getHint().toString());
        assertFalse(input.findViewById(R.id.send).isEnabled());
        typeAndSend("同意");
        assertEquals("javascript:window.zhulu.sendComment(\"同意\")", web.getLastLoadedUrl());

        // A new count from the page updates the toolbar title and is passed on to the callback
        // inside the video data.
        page.refreshCommentCount(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("评论(8)", ((TextView) sheet.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(8, refreshed[0].videoDTO.commentCount);

        // The page can close the sheet itself.
        page.closeComment();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShow());
    }

    @Test
    public void loggedOutCommentOpensLoginAndNoMobileOpensBindPhone() {
        // Without login a tap on the comment input routes to the login screen.
        open();
        sheet.findViewById(R.id.editNoFocus).performClick();
        assertOpened("/me/main/LoginActivity");

        // A user logged in with an empty mobile number is sent to the bind-phone screen instead.
        login("");
        sheet.findViewById(R.id.editNoFocus).performClick();
        assertOpened("/me/main/BindPhoneActivity");
    }

    @Test
    public void offlineShowsTheErrorViewAndLoadsNothing() {
        setOnline(false);
        ShadowWebView web = open();
        // While offline the error view is shown and the comment page is never loaded.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.include_error).getVisibility());
        assertNull(web.getLastLoadedUrl());
    }
}
