/*
 * A bottom popup that shows a video's comment page in an X5 web view and links it to a native
 * comment input. onCreate finds the views, builds the input popup builder and web view, then
 * either shows the offline error view with a retry button or loads the page. loadUrl needs both
 * the web view and tiktokData, so whichever of onCreate and setTiktokBean runs later starts the
 * load. onShow registers with NetworkManager and subscribes to RxBus events that open the native
 * keyboard, reload the page, close the popup and update the comment count; dismiss undoes both.
 * Typed comments and cleared drafts reach the page through JavaScript calls on window.zhulu.
 */
package com.renvato.go.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.roundview.RoundTextView;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.common.CommentKeyBoard;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.common.callback.MessageCallback;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.networklibs.NetworkManager;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.view.InputPopWindow;
import com.renvato.go.common.webview.JsToNative;
import com.renvato.go.common.webview.X5WebView;
import com.renvato.go.R;
import com.renvato.go.main.callback.CommentRefreshCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

public class WebViewDialog extends BottomPopupView {

  private Activity activity;
  private String commentId;
  /**
   * loadUrl adds topCommentId only when transType is 3 or 4 and commentId is non-empty.
   */
  private int transType;
  /**
   * The last URL built by loadUrl; stays null until a load has happened.
   */
  public String url;
  private View rootView;
  private X5WebView webView;
  private View errorView;
  private RoundTextView retryButton;
  /**
   * Built once in initViews and reused for every InputPopWindow. Its dismiss callback clears the
   * page's comment value when the input was left empty.
   */
  XPopup.Builder popupBuilder;
  TextView titleView;
  InputPopWindow inputWindow;
  TextView editNoFocusView;
  /**
   * Assigned in initSubscriptions, which runs from onShow; each InputPopWindow gets it as its
   * change listener.
   */
  MessageCallback commentCallback;
  private TiktokVideoUserData tiktokData;
  private CommentRefreshCallback commentRefreshListener;

  public WebViewDialog(@NonNull Context context) {
    super(context);
    activity = (Activity) context;
  }

  @Override
  protected int getMaxHeight() {
    // Caps the popup at 515 dp, converted to pixels for the device density.
    return ConvertUtils.dp2px(515);
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    rootView = getRootView();
    titleView = rootView.findViewById(R.id.toolbar_title);
    rootView
    .findViewById(R.id.btn_close)
    .setOnClickListener(
    new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    }
    );
    // Must run before the network check, because errorView and retryButton are assigned inside
    // initViews.
    initViews();
    if (!NetworkUtils.isConnected()) {
      errorView.setVisibility(View.VISIBLE);
      // Offline, nothing is loaded. Retry calls loadUrl directly, without checking connectivity
      // again.
      retryButton.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          loadUrl();
        }
      }
      );
      return;
    }
    errorView.setVisibility(View.GONE);

    loadUrl();
  }

  @Override
  protected void onShow() {
    super.onShow();
    // The dismiss() override below undoes both this registration and the RxBus subscriptions made in
    // initSubscriptions.
    NetworkManager.getInstance().register(this);
    initSubscriptions();
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_fragment_webview;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    NetworkManager.getInstance().unregister(this);
    RxBus.getDefault().unregister(this);
  }

  /**
   * Returns silently until both the web view and tiktokData (with video and user) exist. It is
   * called from onCreate() and setTiktokBean, so whichever runs second does the load.
   */
  public void loadUrl() {
    if (webView == null) {
      return;
    }
    // Cookies are synced before the tiktokData check, so they are synced even when no load
    // follows.
    if (UserSession.getInstance().isLoggedIn()) {
      webView.syncCookies();
    }
    if (tiktokData == null || tiktokData.videoDTO == null || tiktokData.userDTO == null) {
      return;
    }
    // The video id is appended directly to the base from getCommentUrl with no separator added
    // here. For example, id "v1", 12 comments and user "u9" give base +
    // "v1&time=<millis>&count=12&userId=u9". Because of the timestamp, no two built URLs are the
    // same.
    url =
    ApiUrls.INSTANCE.getCommentUrl() +
    tiktokData.videoDTO.id +
    "&time=" +
    System.currentTimeMillis() +
    "&count=" +
    tiktokData.videoDTO.commentCount +
    "&userId=" +
    tiktokData.userDTO.id;
    if ((transType == 4||transType == 3) && !TextUtils.isEmpty(commentId)) {
      url += ("&topCommentId=" + commentId);
    }
    if (webView != null) {
      webView.loadUrl(url);
    }
    if (titleView != null) {
      // This title count comes from the data; a later refresh_comment_count event overwrites it.
      titleView.setText("评论(" + tiktokData.videoDTO.commentCount + ")");
    }
  }

  private void initInputView() {
    // The read-only field opens the native input. It sends the user to login, or to phone binding
    // when the account has no mobile, before allowing a comment. The field's hint and text are
    // handed over as the keyboard state, so a draft carries over.
    editNoFocusView = findViewById(R.id.editNoFocus);
    editNoFocusView.setOnClickListener(
    new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!UserSession.getInstance().isLoggedIn()) {
          IntentNavigator.INSTANCE.openLogin();
          return;
        }
        if (TextUtils.isEmpty(UserSession.getInstance().getUser().mobile)) {
          IntentNavigator.INSTANCE.openBindPhone();
          return;
        }
        if (tiktokData == null) {
          return;
        }
        inputWindow = new InputPopWindow((Activity) getContext());
        CommentKeyBoard keyBoard = new CommentKeyBoard(
        editNoFocusView.getHint().toString(),
        editNoFocusView.getText().toString()
        );
        inputWindow.setKeyBoard(keyBoard);
        inputWindow.setEditChangeListener(commentCallback);
        inputWindow.setKeyBoard(keyBoard);
        XPopup.Builder popupBuilder = WebViewDialog.this.popupBuilder;
        BasePopupView popupView = inputWindow;
        popupBuilder.asCustom(popupView);
        popupView.show();
      }
    }
    );
  }

  public void initViews() {
    initInputView();
    webView = rootView.findViewById(R.id.xwebView);
    errorView = rootView.findViewById(R.id.include_error);
    retryButton = errorView.findViewById(R.id.network_error_retry);
    // This is a static XPopup setting, so it also applies to popups shown later outside this
    // dialog.
    XPopup.setShadowBgColor(Color.parseColor("#5F000000"));
    XPopup.Builder pupBuilder = new XPopup.Builder(getContext());
    pupBuilder.hasStatusBarShadow(true);
    pupBuilder.autoOpenSoftInput(Boolean.valueOf(true));
    pupBuilder.moveUpToKeyboard(Boolean.valueOf(true));
    pupBuilder.setPopupCallback(
    new SimpleCallback() {
      @Override
      public void beforeShow() {}

      @Override
      public void onDismiss() {
        // When the input popup closes with no text, the page's own comment field is cleared
        // through setCommentVal('',1).
        if (inputWindow != null && TextUtils.isEmpty(inputWindow.getText())) {
          webView.loadUrl("javascript:window.zhulu.setCommentVal('',1)");
        }
      }
    }
    );
    popupBuilder = pupBuilder;
    initWebView();
  }

  private void initWebView() {
    // Stores the time web view setup starts under "webViewStartTime" in preferences.
    SPUtils.getInstance().put("webViewStartTime", System.currentTimeMillis());
    // 设置WebView属性
    WebSettings webSetting = webView.getSettings();
    // Remote debugging of web contents is turned on only for debuggable builds.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      // Compatibility mode lets an https page load some insecure subresources, such as images.
      webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    webView.requestFocus();
    // These plain clients are replaced by the custom ones set further down; only the later calls
    // stay in effect.
    webView.setWebViewClient(new WebViewClient());
    webView.setWebChromeClient(new WebChromeClient());
    // The same JsToNative bridge is exposed under two names, so page script can call either "puha"
    // or "zhulu".
    webView.addJavascriptInterface(new JsToNative(activity), "puha");
    webView.addJavascriptInterface(new JsToNative(activity), "zhulu");
    webView.setHorizontalScrollBarEnabled(false);
    webView.setWebChromeClient(
    new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        Log.e("onReceivedTitle", title);
        // A title containing "404" or the Chinese text for "web page cannot be opened" shows
        // errorView.
        if (title.contains("404") || title.contains("网页无法打开")) {
          errorView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
      }
    }
    );
    webView.setWebViewClient(
    new WebViewClient() {
      @Override
      public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
      }

      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
        // Both shouldOverrideUrlLoading overloads only log the current page URL and keep the
        // default handling.
        LogUtils.d("shouldOverrideUrlLoading:" + webView.getUrl());
        return super.shouldOverrideUrlLoading(webView, url);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished load, including reloads.
        webView.injectAppInfo();
      }

      @Override
      public void onReceivedError(
      WebView view,
      int errorCode,
      String description,
      String failingUrl
      ) {
        super.onReceivedError(view, errorCode, description, failingUrl);
      }

      @Override
      public boolean shouldOverrideUrlLoading(
      WebView webView,
      WebResourceRequest webResourceRequest
      ) {
        LogUtils.d("shouldOverrideUrlLoading:" + webView.getUrl());
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
      }
    }
    );
  }

  private void initSubscriptions() {
    // onMessage receives a finished comment: it clears and closes the input and passes the text to
    // the page. onDraftChanged mirrors the draft into editNoFocusView, which initInputView reads
    // the next time input opens.
    commentCallback =
    new MessageCallback() {
      @Override
      public void onMessage(final String msg) {
        activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            inputWindow.clearText();
            inputWindow.dismiss();
            // 评论内容作为转义后的 JS 字符串传入
            webView.loadUrl("javascript:window.zhulu.sendComment(" + JSONObject.quote(msg) + ")");
          }
        }
        );
      }

      @Override
      public void onDraftChanged(final String msg) {
        activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            if (inputWindow != null) {
              // The send button is enabled only for a non-empty draft.
              if (TextUtils.isEmpty(msg)) {
                inputWindow.updateSendState(false);
              } else {
                inputWindow.updateSendState(true);
              }
            }
            if (editNoFocusView != null) {
              editNoFocusView.setText(msg);
            }
          }
        }
        );
      }
    };
    // Each page request opens a new InputPopWindow set up with the CommentKeyBoard the event
    // carries.
    RxBus
    .getDefault()
    .subscribe(
    this,
    "open_native_keyboard",
    new RxBus.Callback<CommentKeyBoard>() {
      @Override
      public void onEvent(CommentKeyBoard keyBoard) {
        inputWindow = new InputPopWindow((Activity) getContext());
        inputWindow.setEditChangeListener(commentCallback);
        inputWindow.setKeyBoard(keyBoard);
        XPopup.Builder popupBuilder = WebViewDialog.this.popupBuilder;
        BasePopupView popupView = inputWindow;
        popupBuilder.asCustom(popupView);
        popupView.show();
      }
    }
    );

    // Cookies are synced or cleared to match the current login state before the reload, so the
    // page reflects that state.
    RxBus
    .getDefault()
    .subscribe(
    this,
    "refresh_pager",
    new RxBus.Callback<String>() {
      @Override
      public void onEvent(String o) {
        if (UserSession.getInstance().isLoggedIn()) {
          webView.syncCookies();
        } else {
          webView.clearCookies();
        }
        webView.reload();
      }
    }
    );

    RxBus
    .getDefault()
    .subscribe(
    this,
    "share_dialog_dimiss",
    new RxBus.Callback<String>() {
      @Override
      public void onEvent(String o) {
        // The event may be delivered off the main thread, and dismiss() touches views.
        activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            dismiss();
          }
        }
        );
      }
    }
    );

    RxBus
    .getDefault()
    .subscribe(
    this,
    "refresh_comment_count",
    new RxBus.Callback<Integer>() {
      @Override
      public void onEvent(Integer count) {
        // post runs on the main thread. The title is updated even without tiktokData; only when
        // video data exists is the count written back and commentRefreshListener told.
        titleView.post(
        new Runnable() {
          @Override
          public void run() {
            titleView.setText("评论(" + String.valueOf(count) + ")");
            if (tiktokData == null || tiktokData.videoDTO == null) {
              return;
            }
            Log.e("onEvent", "tttt");
            tiktokData.videoDTO.commentCount = count;
            if (commentRefreshListener != null) {
              commentRefreshListener.onCommentRefresh(tiktokData);
            }
          }
        }
        );
      }
    }
    );
  }

  public void setCommentRefresh(CommentRefreshCallback commentRefreshListener) {
    this.commentRefreshListener = commentRefreshListener;
  }

  /**
   * An already held video with the same id is kept as is, so the loaded page is not reloaded. Both
   * the held and the new data need a non-null videoDTO, because the id check dereferences both.
   */
  public void setTiktokBean(TiktokVideoUserData data) {
    if (tiktokData != null && tiktokData.videoDTO.id.equals(data.videoDTO.id)) {
      return;
    }
    tiktokData = data;
    loadUrl();
  }

  /**
   * Affects the URL only if set before loadUrl builds it.
   */
  public void setTransType(int transType) {
    this.transType = transType;
  }

  /**
   * Used only together with transType 3 or 4; see loadUrl.
   */
  public void setCommentId(String topCommentId) {
    commentId = topCommentId;
  }
}
