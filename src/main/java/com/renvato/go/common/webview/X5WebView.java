/*
 * Wraps the Tencent X5 web view so pages open inside it with scripts, storage and caching switched
 * on, and adds helpers that tie the page to the signed-in user. syncCookies writes fields of the
 * current UserSession user as cookies, clearCookies removes all cookies, and injectAppInfo puts
 * API public parameters and the app cache size into the page's localStorage. Scroll changes go to
 * one optional listener.
 */
package com.renvato.go.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.renvato.go.api.ApiClient;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.common.BaseApplication;
import com.renvato.go.R;
import com.renvato.go.common.util.CacheUtils;
import com.renvato.go.common.util.StoragePaths;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import org.json.JSONObject;

public class X5WebView extends WebView {
    private ScrollViewListener scrollListener = null;

    /**
     * Every link navigation is loaded back into the same view; returning true tells the view the
     * app has handled it.
     */
    public WebViewClient urlLoadingClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // 默认在腾讯自己的webview打开页面
            webView.loadUrl(url);
            return true;
        }
    };


    /**
     * Only this constructor, the one layout inflation uses, installs the client and the settings.
     * The black background resource set last replaces the transparent color set just before it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrSet) {
        // 先创建对应android版本的Configuration兼容处理
        super(createConfigContext(context), attrSet);
        setWebViewClient(urlLoadingClient);
        configureSettings();
        this.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        this.setBackgroundResource(R.color.black);
        this.getView().setClickable(true);
    }

    /**
     * Only on API 21 and 22 does this return a context built from a fresh default Configuration;
     * every other level gets the given context as is.
     */
    public static Context createConfigContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }

    /**
     * Like the three-argument constructor, this skips the client and settings setup; 85621 goes
     * straight through as the background color value.
     */
    public X5WebView(Context context) {
        super(createConfigContext(context));
        setBackgroundColor(85621);
    }

    public X5WebView(Context context, AttributeSet attrSet, int defStyle) {
        super(createConfigContext(context), attrSet, defStyle);
    }

    /**
     * Enables JavaScript and then removes three named script bridges. Appending an empty string
     * leaves the user agent unchanged.
     */
    private void configureSettings() {
        WebSettings ws = this.getSettings();
        ws.setUserAgentString(ws.getUserAgentString() + "");
        ws.setJavaScriptEnabled(true);
        this.removeJavascriptInterface("searchBoxJavaBridge_");
        this.removeJavascriptInterface("accessibility");
        this.removeJavascriptInterface("accessibilityTraversal");
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setDatabaseEnabled(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportZoom(false);


        ws.setBuiltInZoomControls(false);

        ws.setUseWideViewPort(true);

        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);

        ws.setSupportMultipleWindows(false);


        ws.setGeolocationEnabled(true);
        ws.setAppCacheMaxSize(Long
                .MAX_VALUE);
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 100 keeps page text at its own size whatever the system font scale.
        ws.setTextZoom(100);
        ws.setAppCachePath(StoragePaths.WEBVIEW_CACHE_DIR);
        ws.setAllowFileAccessFromFileURLs(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setLoadsImagesAutomatically(true);

        ws.setDatabaseEnabled(true);

    }


    @Override
    public void destroy() {
        super.destroy();

    }

    /**
     * From API 22 up, removeAllCookies is followed by flush so the removal is written out; below
     * that, the older calls run between startSync and stopSync and a final sync.
     */
    public void clearCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Using clearCookies code for API >=22
            LogUtils.d("Using clearCookies code for API >=22");
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // Using clearCookies code for API <22
            LogUtils.d("Using clearCookies code for API <22");
            CookieSyncManager cookieSyncManager = CookieSyncManager
                    .createInstance(BaseApplication.getInstance());
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    /**
     * If reading the user throws, cookies stays an empty array, so no cookie is set but the sync
     * or flush still runs.
     */
    public void syncCookies() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(BaseApplication.getInstance());
        }

        String[] cookies = new String[0];
        CookieManager cookieManager = CookieManager.getInstance();
        String[] domains = new String[]{".webapp.example"};
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
        try {
            // Only nickName goes through Uri.encode, so spaces or ';' in it are escaped; the other
            // values go in as they are.
            cookies = new String[]{"userId=" + UserSession.getInstance().getUser().id,
                    "accessToken=" + UserSession.getInstance().getUser().accessToken,
                    "avatarUrl=" + UserSession.getInstance().getUser().avatarUrl,
                    "nickName=" + Uri.encode(UserSession.getInstance().getUser().nickName, "UTF-8"),
                    "sid=" + UserSession.getInstance().getUser().sid,
                    "mobile=" + UserSession.getInstance().getUser().mobile,
                    "userType=" + UserSession.getInstance().getUser().userType,
                    "source=" + UserSession.getInstance().getUser().source,
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < domains.length; ++i) {
            for (String cookie : cookies) {
                String[] parts = cookie.split("=", 2);
                // Only the first "=" splits, so a value holding "=" stays whole; "mobile=" gives an
                // empty value and becomes "mobile=;domain=.webapp.example;path=/".
                cookie = parts.length == 1 ? parts[0] + "=;domain=" + domains[i] + ";path=/" : parts[0] + "=" + parts[1] + ";domain=" + domains[i] + ";path=/";
                // replaceFirst takes a regex, so "." matches whatever the first character is; for
                // ".webapp.example" that is the leading dot, giving "webapp.example".
                cookieManager.setCookie(domains[i].replaceFirst(".", ""), cookie);
            }
        }

        // Below API 21 the CookieSyncManager created at the top of this method does the sync; from
        // 21 on the manager flushes directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) CookieSyncManager.getInstance().sync(); else cookieManager.flush();
    }

    /**
     * Stores the JSON text under the key 'appinfo', using evaluateJavascript from API 19 and a
     * javascript: URL below that.
     */
    public void injectAppInfo() {

        HashMap<String, String> data = ApiClient.getPublicParams();
        data.put("appCacheSize", CacheUtils.INSTANCE.calculateCacheSize(BaseApplication.getInstance()));
        JSONObject jsonObject = new JSONObject(data);
        // The JSON text is passed as a quoted JS string literal
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.evaluateJavascript("window.localStorage.setItem('appinfo'," + JSONObject.quote(jsonObject.toString()) + ");", null);
        } else {
            this.loadUrl("javascript:localStorage.setItem('appinfo'," + JSONObject.quote(jsonObject.toString()) + ");");
        }
    }

    /**
     * Runs the normal scroll handling first, then passes the new and old left and top offsets to
     * the listener if one is set.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(WebView v, int l, int t, int oldl, int oldt);
    }


}
