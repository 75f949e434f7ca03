/*
 * Shows a web page in an X5 web view, with an optional toolbar, a share button and a native
 * comment input that talk to the page. The URL comes from injected intent extras, or from a deep
 * link whose "page" query names "identify". initData loads that URL, with cookies synced for
 * logged-in users, once initView has found the views and set up the clients. The page reaches the
 * app through JsToNative objects and RxBus events. The app answers by loading javascript: URLs
 * that call functions on window.zhulu. Network changes reported by NetworkManager reload the page
 * or show the error view.
 */
package com.renvato.go.main;

import com.renvato.go.R;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.roundview.RoundTextView;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.common.CommentKeyBoard;
import com.renvato.go.api.entity.common.ShareInfo;
import com.renvato.go.common.callback.MessageCallback;
import com.renvato.go.common.fragment.ShareFragment;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseActivity;
import com.renvato.go.common.networklibs.NetType;
import com.renvato.go.common.networklibs.NetworkManager;
import com.renvato.go.common.networklibs.annotation.NetWork;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.view.InputPopWindow;
import com.renvato.go.common.webview.JsToNative;
import com.renvato.go.common.webview.X5WebView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

@Route(path = "/main/main/WebViewActivity")
public class WebViewActivity extends BaseActivity {
    @Override
    public int onBindLayout() {
        //设置背景透明
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        return R.layout.activity_webview;
    }

    @Override
    public int toolbar() {
        return 0;
    }

    @Autowired(name = "intent_url")
    public String mIntentUrl;

    @Autowired(name = "intent_title")
    public String mIntentTitle;

    @Autowired(name = "intent_show_top_layout")
    public boolean isShowTopLayout = true;

    private RelativeLayout toolbarLayout;

    private LinearLayout toolbarBack;
    private TextView toolbarTitle;

    private ImageView toolbarShare;

    private X5WebView x5WebView;
    private ProgressBar progress;

    private View includeError;
    private RoundTextView networkErrorRetry;

    /**
     * Hiding uses GONE rather than INVISIBLE, so the web content takes over the toolbar's space.
     */
    private void setTitleVisible(boolean visible) {
        if (visible) {
            toolbarLayout.setVisibility(View.VISIBLE);
        } else {
            toolbarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads includeError, networkErrorRetry and x5WebView, so it must run after initView has
     * looked them up.
     */
    @Override
    public void initData() {
        Uri uri = getIntent().getData();

        if (uri != null) {
            String host = uri.getHost();
            String path = uri.getPath();
            String query = uri.getQuery();

            LogUtils.d(TAG, "host = " + host + " path = " + path + " query = " + query);
            // A deep link such as a URI with page=identify replaces any URL from the extras with
            // the identify URL. A missing or unrelated page parameter keeps the extra.
            String page = uri.getQueryParameter("page");
            if (!TextUtils.isEmpty(page) && page.contains("identify")) {
                mIntentUrl = ApiUrls.INSTANCE.getIdentifyUrl();
            }
        }

        //内部跳转和外部跳转
        if (TextUtils.isEmpty(mIntentUrl)) {
            // With neither an extra nor a matching deep link there is no URL, so nothing is
            // loaded.
            return;
        }

        if (!NetworkUtils.isConnected()) {
            includeError.setVisibility(View.VISIBLE);
            // The retry button runs initData again, so a later tap while still offline just shows
            // the error view again.
            networkErrorRetry.setOnClickListener(view -> {
                initData();
            });
            return;
        }

        includeError.setVisibility(View.GONE);
        // Cookies are synced before loadUrl, so the first request already carries the logged-in
        // session.
        if (UserSession.getInstance().isLoggedIn())
            x5WebView.syncCookies();
        x5WebView.loadUrl(mIntentUrl);
    }

    @Override
    public void initView() {
        View stateBar = findViewById(R.id.view_state_bar);
        // The comment input views and the popup builder are set up first, so localEditShow can use
        // popBuilder before any RxBus event arrives.
        initLocalEdit();
        toolbarShare = findViewById(R.id.toolbar_share);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        toolbarBack = findViewById(R.id.toolbar_back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        x5WebView = findViewById(R.id.webView);
        progress = findViewById(R.id.progress);
        includeError = findViewById(R.id.include_error);
        networkErrorRetry = includeError.findViewById(R.id.network_error_retry);

        setStateBarHeight(stateBar);

        // Registers for network callbacks delivered to the annotated network method. onDestroy
        // undoes this registration.
        NetworkManager.getInstance().register(this);
        toolbarTitle.setText(mIntentTitle);
        // Tapping the title does something only while the page is a topic vote URL. It then opens
        // the topic URL in a new web view with an empty title.
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = x5WebView.getUrl();
                if (url != null && url.contains("topic/vote?")) {
                    IntentNavigator.INSTANCE.openWebView(ApiUrls.INSTANCE.getTopicUrl(), "", true);
                }
            }
        });
        setTitleVisible(isShowTopLayout);
        // The web view is configured before the RxBus subscriptions, because their handlers call
        // x5WebView.
        initWebView();
        onRxBusListener();

        // Goes back through the web view's own history first and closes the activity only when
        // there is no earlier page, as the hardware back key does in onKeyDown.
        toolbarBack.setOnClickListener(v -> {
            if (x5WebView.canGoBack()) {
                x5WebView.goBack();
            } else {
                finish();
            }
        });
    }

    private XPopup.Builder popBuilder;
    private View inputLayout;
    private TextView commentEdit;

    /**
     * The comment field is a TextView that opens the input popup instead of taking focus. Its hint
     * and text are packed into a CommentKeyBoard, so the popup starts from the current draft.
     */
    private void initLocalEdit() {
        inputLayout = findViewById(R.id.input);
        commentEdit = findViewById(R.id.editNoFocus);

        commentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentKeyBoard commentKeyBoard = new CommentKeyBoard(commentEdit.getHint().toString(), commentEdit.getText().toString());
                localEditShow(commentKeyBoard);
            }
        });
        // The popup opens the soft keyboard itself and moves up above it. The callback hooks are
        // empty.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.hasStatusBarShadow(true);

        Boolean autoOpenSoftInput = true;
        builder.autoOpenSoftInput(autoOpenSoftInput);
        builder.moveUpToKeyboard(autoOpenSoftInput);
        builder.setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void beforeShow() {

            }
        });
        this.popBuilder = builder;
    }

    /**
     * Configures the web view and attaches the JavaScript bridges, the chrome client and the web
     * view client that drive the toolbar, the progress bar and the error view.
     */
    private void initWebView() {

        // Stores the setup start time, in milliseconds, under "webViewStartTime" in
        // SharedPreferences for code elsewhere to read.
        long startTime = System.currentTimeMillis();
        SPUtils.getInstance().put("webViewStartTime", startTime);

        WebSettings webSettings = x5WebView.getSettings();

        // Web contents debugging is enabled only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // On Lollipop and later, compatibility mode lets an HTTPS page load some HTTP subresources
        // instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        x5WebView.requestFocus();
        // These default clients are replaced by the custom clients set further down in this
        // method.
        x5WebView.setWebViewClient(new WebViewClient());
        x5WebView.setWebChromeClient(new WebChromeClient());
        //添加js相互调用的方法
        x5WebView.addJavascriptInterface(new JsToNative(this), "puha");
        // The same kind of bridge object is exposed under two global names, so page scripts may
        // call either window.puha or window.zhulu.
        x5WebView.addJavascriptInterface(new JsToNative(this), "zhulu");
        
        // 如果需要接受消息，则setWebChromeClient提供了自定义对象接口
        x5WebView.setWebChromeClient(new WebChromeClient() {
            // The toolbar shows the page's own title, not the intent title. A title containing
            // "404" or the Chinese "web page cannot be opened" text reveals the error view.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e("onReceivedTitle", title);
                toolbarTitle.setText(title);

                if (title.contains("404") || title.contains("网页无法打开")) {
                    includeError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progress != null) {
                    progress.setProgress(newProgress);
                }
                // The share button is decided only when loading reaches 100: it is shown for topic
                // vote URLs and hidden for any other URL. A later "js_to_native_share" event can
                // change it again.
                if (newProgress == 100) {

                    Log.e("onProgressChanged", view.getTitle());
                    String url = x5WebView.getUrl();

                    if (url.contains("topic/vote?")) {
                        toolbarShare.setVisibility(View.VISIBLE);
                    } else {
                        toolbarShare.setVisibility(View.GONE);
                    }
                }
            }
        });

        x5WebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progress != null) {
                    progress.setProgress(0);
                    progress.setVisibility(View.GONE);
                }
                Log.e("onPageFinished", view.getTitle());
                x5WebView.injectAppInfo();
            }

            // Only the default handling runs; handler.proceed is never called here.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 不忽略SSL错误
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.d(TAG, "onReceivedError:errorCode:" + error.getErrorCode() + ",description:" + error.getDescription());
            }

            // Logs the view's current URL, not the target, and leaves the navigation decision to
            // the default. The WebResourceRequest overload below does the same.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("shouldOverrideUrlLoading:" + view.getUrl());
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.d(TAG, "onReceivedError:i:" + errorCode + ",s:" + description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.d("shouldOverrideUrlLoading:" + view.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    /**
     * Unregisters from NetworkManager to balance the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkManager.getInstance().unregister(this);
    }

    /**
     * Annotated for NetworkManager, which initView registers this activity with. NetType.NONE
     * means offline, and any other type counts as connected.
     */
    @NetWork(netType = NetType.AUTO)
    private void network(NetType netType) {
        if (netType != NetType.NONE) {
            if (includeError.isShown()) {
                includeError.setVisibility(View.GONE);
            }
            //<有网络>
            if (TextUtils.isEmpty(x5WebView.getUrl())) {
                // A URL that has not loaded yet is loaded fresh, with cookies synced when logged
                // in. A page that is already loaded is just reloaded.
                if (UserSession.getInstance().isLoggedIn())
                    x5WebView.syncCookies();
                x5WebView.loadUrl(mIntentUrl);
            } else {
                x5WebView.reload();
            }
        } else {
            //<没有网络>
            if (x5WebView.getContentDescription() == null || x5WebView.getContentDescription().length() < 100) {

                // The error view appears only when the web view's content description is null or
                // shorter than 100 characters.
                includeError.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The back key walks the web history first, and the default handling runs only when there is
     * no earlier page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && x5WebView.canGoBack()) {
            x5WebView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The share fragment is made once and reused. The share info holds whatever the page last sent
     * through "js_to_native_share".
     */
    private ShareFragment mShareFragment;
    private ShareInfo mShareBean;

    /**
     * Each subscription is tagged with this activity. Handlers that touch views switch to the UI
     * thread with runOnUiThread.
     */
    private void onRxBusListener() {
        RxBus.getDefault().subscribe(this, "open_native_keyboard", new RxBus.Callback<CommentKeyBoard>() {
            @Override
            public void onEvent(CommentKeyBoard commentKeyBoard) {
                localEditShow(commentKeyBoard);
            }
        });
        // Share info whose shareUrl is null or empty hides the share button. Otherwise the button
        // is shown and its click handler reads mShareBean when tapped, so the latest info sent is
        // used.
        RxBus.getDefault().subscribe(this, "js_to_native_share", new RxBus.Callback<ShareInfo>() {
            @Override
            public void onEvent(ShareInfo shareInfo) {
                mShareBean = shareInfo;
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (mShareBean == null || TextUtils.isEmpty(mShareBean.shareUrl)) {
                            toolbarShare.setVisibility(View.GONE);
                            return;
                        }
                        toolbarShare.setVisibility(View.VISIBLE);
                        toolbarShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mShareBean == null) return;
                                if (mShareFragment == null) {
                                    mShareFragment = new ShareFragment("for_topic_detail_open_share");
                                }
                                if (mIntentUrl != null) {
                                    // Takes the text after the last "=" in the URL: for a URL
                                    // ending "?id=42" the topic id is "42". With no "=",
                                    // lastIndexOf gives -1 and +1 gives 0, so the whole URL is
                                    // used.
                                    String topicId = mIntentUrl.substring(mIntentUrl.lastIndexOf("=") + 1);
                                    mShareFragment.setTagOrTopicId(topicId);
                                }

                                mShareFragment.setShareInfo(mShareBean);
                                // The info is updated before this check, so tapping while the
                                // fragment is already showing refreshes its data without showing
                                // it a second time.
                                if (mShareFragment.isAdded()) return;
                                mShareFragment.show(getSupportFragmentManager(), "VideoShareFragment");
                            }
                        });
                    }
                });

            }
        });

        // Shows or hides the native comment bar at the page's request.
        RxBus.getDefault().subscribe(this, "local_edit_visiable", new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean visible) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (visible) {
                            inputLayout.setVisibility(View.VISIBLE);
                        } else {
                            inputLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        // Cookies are synced or cleared to match the current login state before the reload, so the
        // page reloads as the right user.
        RxBus.getDefault().subscribe(this, "refresh_pager", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                if (UserSession.getInstance().isLoggedIn()) {
                    x5WebView.syncCookies();
                }else {
                    x5WebView.clearCookies();
                }
                x5WebView.reload();
            }
        });

        // Both close events just end this activity.
        RxBus.getDefault().subscribe(this, "close_user_cancel", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                finish();
            }
        });

        RxBus.getDefault().subscribe(this, "close_select_page", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                finish();
            }
        });

        // Sends the payment result back to the page by calling window.zhulu.paymentCompleted with
        // the data as a single-quoted string.
        RxBus.getDefault().subscribe(this, "js_payment_state", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String data) {
                runOnUiThread(() -> {
                    x5WebView.loadUrl("javascript:window.zhulu.paymentCompleted('" + data + "')");
                });
            }
        });

        RxBus.getDefault().subscribe(this, "js_refresh_personal", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String data) {
                x5WebView.loadUrl("javascript:window.zhulu.refreshAnchors()");
            }
        });

        // The data is "functionName|argument". For example, "showTip|ok" becomes
        // javascript:window.zhulu.showTip('ok'). With no "|", the function is called with an empty
        // string.
        RxBus.getDefault().subscribe(this, "js_feedback_state", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String data) {
                List<String> parameters = Arrays.asList(data.split("\\|"));
                String jsName = parameters.get(0); //js文章中定义的方法名字
                String jsParameter = parameters.size() > 1 ? parameters.get(1) : ""; //js方法需要的参数
                String javascript = "javascript:window.zhulu." + jsName + "('" + jsParameter + "')";
                //执行js代码
                x5WebView.loadUrl(javascript);
            }
        });
    }

    /**
     * Guests are sent to login and get no popup. For logged-in users, a new InputPopWindow is made
     * on each call and started from the given keyboard state.
     */
    private void localEditShow(CommentKeyBoard commentKeyBoard) {

        if (!UserSession.getInstance().isLoggedIn()) {
            IntentNavigator.INSTANCE.openLogin();
            return;
        }

        InputPopWindow popWindow = new InputPopWindow((Activity) getContext());
        popWindow.setEditChangeListener(new MessageCallback() {
            @Override
            public void onMessage(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.clearText();
                        popWindow.dismiss();
                        // JSONObject.quote makes a double-quoted, escaped JavaScript string: the
                        // message He said "hi" is passed as "He said \"hi\"". The popup is cleared
                        // and dismissed first.
                        x5WebView.loadUrl("javascript:window.zhulu.sendComment(" + JSONObject.quote(message) + ")");
                    }
                });
            }

            @Override
            public void onDraftChanged(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Copies the draft into the comment field, so reopening the popup starts
                        // from it. Send is enabled only while the draft is non-empty.
                        commentEdit.setText(message);
                        if (popWindow != null) {
                            if (TextUtils.isEmpty(message)) {
                                popWindow.updateSendState(false);
                            } else {
                                popWindow.updateSendState(true);
                            }
                        }
                    }
                });
            }
        });

        popWindow.setKeyBoard(commentKeyBoard);
        // Binds the popup to the builder set up in initLocalEdit, so it takes that builder's
        // keyboard and shadow settings when shown.
        popBuilder.asCustom(popWindow);
        popWindow.show();
    }


}
