/*
 * Hosts an H5 page in an X5WebView and connects it to native events, with each subclass supplying
 * the page `url` and a `type` tag. onViewCreated calls configView, which sizes the status-bar
 * strip, registers for network changes, subscribes to RxBus topics, sets up the web view and wires
 * the back and right-icon buttons. initData, network and onRefresh decide between loading the page
 * and showing the error layout. Most RxBus events reach the page as `javascript:window.zhulu.*()`
 * URLs. The `hidden`, `iconMethod` and upload-callback fields carry state from lifecycle and event
 * callbacks to later click, progress and file-picking code.
 */
package com.renvato.go.common.fragment

import android.content.pm.ApplicationInfo
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.renvato.go.api.dto.UserSession
import com.renvato.go.api.entity.common.RightIconMethod
import com.renvato.go.R
import com.renvato.go.common.dialog.LoadingDialogManager
import com.renvato.go.common.event.EventTracker
import com.renvato.go.common.mvvm.BaseFragment
import com.renvato.go.common.networklibs.NetType
import com.renvato.go.common.networklibs.NetworkManager
import com.renvato.go.common.networklibs.annotation.NetWork
import com.renvato.go.common.url.ApiUrls
import com.renvato.go.common.util.Utils
import com.renvato.go.common.util.gone
import com.renvato.go.common.util.visible
import com.renvato.go.common.webview.JsToNative
import com.renvato.go.common.webview.X5WebView
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * H5页面使用的fragment
 */
abstract class WebFragment : BaseFragment() {
  /**
   * Background drawable of `progress_iv`, taken in initData only when online. It is stopped when
   * progress hits 100, when a page finishes, on the "js_to_hide_progress" event and in
   * onDestroyView.
   */
  var progressAnimation: AnimationDrawable? = null
  /**
   * Mirrors onHiddenChanged. The progress handler posts bottom-tab visibility only while this is
   * false, so a hidden fragment leaves the bottom bar alone.
   */
  private var hidden = false
  /**
   * Latest value from the "right_icon_method" event. The `saveText` click runs the page function
   * it names, and each new event overwrites it.
   */
  var iconMethod: RightIconMethod? = null
  /**
   * Single-Uri upload callback. receive hands it the parsed Uri and then nulls it.
   */
  internal var mUploadMessage: ValueCallback<Uri>? = null
  /**
   * Set by onShowFileChooser. receive answers it with a one-element array and nulls it, so each
   * chooser request gets at most one answer.
   */
  internal var mUploadMessageArray: ValueCallback<Array<Uri>>? = null

  fun goBack() {
  }


  /**
   * Configures debugging, mixed content, both JS bridge names and the chrome and page clients. The
   * title bar is hidden up front for the user page, and the progress handler later re-decides it
   * by the current URL.
   */
  private fun initWebView() {
    if (url == ApiUrls.userUrl) {
      requireView().findViewById<RelativeLayout>(R.id.rl_webview_tile).visibility = View.GONE
    }
    val settings = requireView().findViewById<X5WebView>(R.id.webView).settings

    // Web contents debugging is enabled only when the app is built debuggable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
      WebView.setWebContentsDebuggingEnabled(true)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE) //http和https混合内容使用兼容模式
    }
    requireView().findViewById<X5WebView>(R.id.webView).requestFocus()
    requireView().findViewById<X5WebView>(R.id.webView).setWebViewClient(object : WebViewClient() {

    })

    requireView().findViewById<X5WebView>(R.id.webView).setWebChromeClient(object : WebChromeClient() {

    })
    // The same JsToNative class is exposed as `puha` and `zhulu`, each as a separate instance, so
    // page scripts may reach native code under either name.
    requireView().findViewById<X5WebView>(R.id.webView).addJavascriptInterface(JsToNative(context!!), "puha")

    requireView().findViewById<X5WebView>(R.id.webView).addJavascriptInterface(JsToNative(context!!), "zhulu")

    // Handles title, progress and file-chooser events for the page.
    requireView().findViewById<X5WebView>(R.id.webView).setWebChromeClient(object : WebChromeClient() {

      // Shows the page title in the header. A title containing "404" or the phrase for "web page
      // cannot be opened" is treated as a failed load and shows the error layout. A good title
      // does not hide it; reload events, initData and onRefresh do that.
      override fun onReceivedTitle(webView: WebView, title: String) {
        super.onReceivedTitle(webView, title)
        Log.e("onReceivedTitle", title)
        requireView().findViewById<TextView>(R.id.webview_title).text = title
        if (title.contains("404") || title.contains("网页无法打开")) {
          requireView().findViewById<View>(R.id.include_error).visible()
          if (this@WebFragment.url == ApiUrls.myConcernUrl) {

          } else if (this@WebFragment.url == ApiUrls.userUrl) {

          }
        } else {
          if (this@WebFragment.url == ApiUrls.myConcernUrl) {

          } else if (this@WebFragment.url == ApiUrls.userUrl) {

          }
        }
      }

      // Acts only at 100. Chrome is chosen by the web view's current URL, not the fragment's
      // `url`, so in-page navigation updates it. On userUrl, the title bar, save icon and divider
      // are all hidden. On the name and signature edit pages, all three are shown. On any other
      // page, the title and divider are shown and the save icon is hidden.
      override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) {
          progressAnimation?.stop()
          requireView().findViewById<ImageView>(R.id.progress_iv).gone()
          when (requireView().findViewById<X5WebView>(R.id.webView).getUrl()) {
            ApiUrls.userUrl -> {
              requireView().findViewById<RelativeLayout>(R.id.rl_webview_tile).setVisibility(View.GONE)
              requireView().findViewById<ImageView>(R.id.saveText).setVisibility(View.GONE)
              requireView().findViewById<View>(R.id.dividerView).setVisibility(View.GONE)
            }
            ApiUrls.editNameUrl -> {
              requireView().findViewById<RelativeLayout>(R.id.rl_webview_tile).setVisibility(View.VISIBLE)
              requireView().findViewById<ImageView>(R.id.saveText).setVisibility(View.VISIBLE)
              requireView().findViewById<View>(R.id.dividerView).setVisibility(View.VISIBLE)
            }
            ApiUrls.editSignatureUrl -> {
              requireView().findViewById<RelativeLayout>(R.id.rl_webview_tile).setVisibility(View.VISIBLE)
              requireView().findViewById<ImageView>(R.id.saveText).setVisibility(View.VISIBLE)
              requireView().findViewById<View>(R.id.dividerView).setVisibility(View.VISIBLE)
            }
            else -> {
              requireView().findViewById<RelativeLayout>(R.id.rl_webview_tile).setVisibility(View.VISIBLE)
              requireView().findViewById<ImageView>(R.id.saveText).setVisibility(View.GONE)
              requireView().findViewById<View>(R.id.dividerView).setVisibility(View.VISIBLE)
            }
          }
          // Only the "tab_my" fragment, while visible, drives the main bottom tab. It posts true
          // when the current page is userUrl and false on any deeper page.
          if ("tab_my" == type && !this@WebFragment.hidden) {
            LogUtils.d("BaseViewModel", "onProgressChanged--p0：TAB_MY")
            if (view?.url == ApiUrls.userUrl) {
              RxBus.getDefault().post(true, "js_main_show_hide_bottom_tab")
            } else {
              RxBus.getDefault().post(false, "js_main_show_hide_bottom_tab")
            }
          }
        }
      }

      // Keeps the callback for receive and starts pickFile. Returning true tells the web view the
      // app handles the chooser, so the page waits for that callback.
      override fun onShowFileChooser(webView: WebView?, valueCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {

        mUploadMessageArray = valueCallback
        pickFile()
        return true
      }
    })

    requireView().findViewById<X5WebView>(R.id.webView).setWebViewClient(object : WebViewClient() {

      // Also stops the spinner, because either this or progress 100 may come first and stopping
      // twice does nothing more. Each load starts a new page context, so app info is injected
      // again after every finished page.
      override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        if (progressAnimation != null) {
          progressAnimation!!.stop()
        }
        requireView().findViewById<ImageView>(R.id.progress_iv).gone()
        requireView().findViewById<X5WebView>(R.id.webView).injectAppInfo()
      }

      // Load errors are only logged here. The error layout comes from the title check and the
      // network checks.
      override fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError?) {
        super.onReceivedError(webView, webResourceRequest, webResourceError)
        LogUtils.d("WebFragment", "onReceivedError-WebResourceRequest:$webResourceRequest")
      }

      override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?,
                                   failingUrl: String?) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        LogUtils.d("WebFragment", "onReceivedError:$errorCode")
      }
    })
  }

  /**
   * Every subscription is keyed by this fragment and a topic string. Handlers wrapped in
   * runOnUiThread, behind an activity null check, move web view and view work to the UI thread and
   * skip it once detached.
   */
  private fun onRxBusListener() {
    // On this event, steps back one page if there is history, drops cookies and loads the user
    // page fresh.
    RxBus.getDefault().subscribe(this, "close_user_cancel",
        object : RxBus.Callback<String>() {
          override fun onEvent(s: String) {
            activity!!.runOnUiThread {
              if (requireView().findViewById<X5WebView>(R.id.webView).canGoBack()) requireView().findViewById<X5WebView>(R.id.webView).goBack()
              requireView().findViewById<X5WebView>(R.id.webView).clearCookies()
              requireView().findViewById<X5WebView>(R.id.webView).loadUrl(ApiUrls.userUrl)
            }
          }
        })

    // Refreshes cookies for the current login state before reloading, so the reloaded page's
    // requests carry that state.
    RxBus.getDefault().subscribe(this, "refresh_pager",
        object : RxBus.Callback<String>() {
          override fun onEvent(s: String) {

            val session: UserSession = UserSession.getInstance()
            if (session.isLoggedIn()) {
              requireView().findViewById<X5WebView>(R.id.webView).syncCookies()
            } else {
              requireView().findViewById<X5WebView>(R.id.webView).clearCookies()
            }
            requireView().findViewById<X5WebView>(R.id.webView).reload()
          }
        })
    // 关闭加载动画
    RxBus.getDefault().subscribe(this, "js_to_hide_progress",
        object : RxBus.Callback<String>() {
          override fun onEvent(s: String) {
            if (activity != null) {
              activity!!.runOnUiThread {
                progressAnimation?.stop()
                if (requireView().findViewById<ImageView>(R.id.progress_iv) != null) requireView().findViewById<ImageView>(R.id.progress_iv).gone()
              }
            }
          }
        })
    // 刷新我的页面数据
    RxBus.getDefault().subscribe(this, "my_fragment_reload",
        object : RxBus.Callback<Boolean>() {

          // The Boolean payload is not read. When connected, the error layout is hidden first,
          // then the page is asked to refresh its user data.
          override fun onEvent(s: Boolean) {
            if (NetworkUtils.isConnected()) {
              if (requireView().findViewById<View>(R.id.include_error).visibility == View.VISIBLE) requireView().findViewById<View>(R.id.include_error).gone()
            }
            requireView().findViewById<X5WebView>(R.id.webView).loadUrl("javascript:window.zhulu.refreshUser()")
          }
        })
    // Asks the page to refresh its video list only for a logged-in session.
    RxBus.getDefault().subscribe(this, "refresh_video_list",
        object : RxBus.Callback<String>() {
          override fun onEvent(s: String) {
            if (activity != null) {
              activity!!.runOnUiThread {
                val session: UserSession = UserSession.getInstance()
                if (session.isLoggedIn()) {
                  requireView().findViewById<X5WebView>(R.id.webView).loadUrl("javascript:window.zhulu.refreshVideoList()")
                }
              }
            }
          }
        })
    RxBus.getDefault().subscribe(this, "follow_fragment_reload",
        object : RxBus.Callback<Boolean>() {

          // Same pattern as the user reload, but it refreshes the followed list and logs which
          // thread delivered the event.
          override fun onEvent(s: Boolean) {
            LogUtils.d("WebFragment", "currentThread" + Thread.currentThread().getName())
            if (NetworkUtils.isConnected()) {
              if (requireView().findViewById<View>(R.id.include_error).visibility == View.VISIBLE) requireView().findViewById<View>(R.id.include_error).gone()
            }
            requireView().findViewById<X5WebView>(R.id.webView).loadUrl("javascript:window.zhulu.refreshConcern()")
          }
        })

    // 支付状态
    RxBus.getDefault().subscribe(this, "js_payment_state",
        object : RxBus.Callback<String>() {

          // The state is placed inside a single-quoted JS string. For example, "success" becomes
          // `javascript:window.zhulu.paymentCompleted('success')`.
          override fun onEvent(state: String) {
            requireView().findViewById<X5WebView>(R.id.webView).loadUrl("javascript:window.zhulu.paymentCompleted('$state')")
          }
        })
    // 刷新关注个人
    RxBus.getDefault().subscribe(this, "js_refresh_personal",
        object : RxBus.Callback<String>() {

          override fun onEvent(s: String) {
            requireView().findViewById<X5WebView>(R.id.webView).loadUrl("javascript:window.zhulu.refreshAnchors()")
          }
        })
    // 右侧icon
    RxBus.getDefault().subscribe(this, "right_icon_method",
        object : RxBus.Callback<RightIconMethod>() {

          // Stores the method for the `saveText` click and reveals that icon.
          override fun onEvent(rightIconMethod: RightIconMethod) {
            iconMethod = rightIconMethod
            if (activity != null) {
              activity!!.runOnUiThread {
                requireView().findViewById<ImageView>(R.id.saveText).setVisibility(View.VISIBLE)
              }
            }
          }
        })
    // 上传头像url
    RxBus.getDefault().subscribe(this, "js_avater_state",
        object : RxBus.Callback<String>() {

          // Closes the loading dialog shown during upload and passes the new avatar URL to the
          // page's `setAvater`.
          override fun onEvent(curUrl: String) {

            if (activity != null) {
              activity!!.runOnUiThread {
                LoadingDialogManager.getInstance().dismiss()
                requireView().findViewById<X5WebView>(R.id.webView).loadUrl("javascript:window.zhulu.setAvater('$curUrl')")
              }
            }
          }
        })
    // 修改 view_state_bar颜色
    RxBus.getDefault().subscribe(this, "view_state_bar_color",
        object : RxBus.Callback<Boolean>() {

          // true paints the status-bar strip `black_151515`, and false paints it `black_1F1F20`.
          override fun onEvent(black: Boolean) {
            if (activity != null) {
              activity!!.runOnUiThread {
                if (black) {
                  requireView().findViewById<View>(R.id.view_state_bar).setBackgroundColor(ContextCompat.getColor(activity!!, R.color.black_151515))
                } else {
                  requireView().findViewById<View>(R.id.view_state_bar).setBackgroundColor(ContextCompat.getColor(activity!!, R.color.black_1F1F20))
                }
              }
            }
          }
        })
    RxBus.getDefault().subscribe(this, "js_app_cache_state",
        object : RxBus.Callback<Boolean>() {
          // Re-injects app info and syncs or clears cookies by login state without reloading, so
          // the change applies to the page's next requests.
          override fun onEvent(open: Boolean) {
            if (activity != null) {
              activity!!.runOnUiThread {
                requireView().findViewById<X5WebView>(R.id.webView).injectAppInfo()
                val session: UserSession = UserSession.getInstance()
                if (session.isLoggedIn()) {
                  requireView().findViewById<X5WebView>(R.id.webView).syncCookies()
                } else {
                  requireView().findViewById<X5WebView>(R.id.webView).clearCookies()
                }
              }
            }
          }
        })

  }

  private fun pickFile() {
  }

  /**
   * Delivers a picked file's URI to whichever upload callback is pending, then clears it so the
   * same request is not answered twice. With neither pending it returns at once.
   */
  private fun receive(cropUri: String) {
    if (mUploadMessage == null && mUploadMessageArray == null) {
      return
    }
    if (mUploadMessage != null && mUploadMessageArray == null) {
      if (mUploadMessage != null) {
        mUploadMessage!!.onReceiveValue(Uri.parse(cropUri))
      }
      mUploadMessage = null
    }
    if (mUploadMessage == null) {
      if (mUploadMessageArray != null) {
        if (mUploadMessageArray != null) {
          mUploadMessageArray!!.onReceiveValue(arrayOf(Uri.parse(cropUri)))
        }
        mUploadMessageArray = null
      }
    }
  }

  /**
   * Page this fragment loads. It is compared with ApiUrls constants to choose title-bar, error and
   * onStart behavior.
   */
  abstract val url: String?

  private fun setStateBarHeight() {
    // Sizes `view_state_bar` to the status bar height so page content starts below it. The cast
    // requires that view's parent to be a LinearLayout.
    val statusBarHeight = Utils.getStatusBarHeight(context!!)
    val params = requireView().findViewById<View>(R.id.view_state_bar).layoutParams as LinearLayout.LayoutParams
    params.height = statusBarHeight
    requireView().findViewById<View>(R.id.view_state_bar).layoutParams = params
  }

  /**
   * Called from onViewCreated, so requireView works. Subscriptions and the network registration
   * made here stay until onDestroy and the RxBus lifecycle release them.
   */
  fun configView() {
    setStateBarHeight()
    NetworkManager.getInstance().register(this)
    onRxBusListener()
    initWebView()
    // Back only moves within web history and does nothing on the first page.
    requireView().findViewById<LinearLayout>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        if (requireView().findViewById<X5WebView>(R.id.webView) != null && requireView().findViewById<X5WebView>(R.id.webView).canGoBack()) requireView().findViewById<X5WebView>(R.id.webView).goBack()
      }
    })
    // Runs the page function named by the latest `iconMethod`. For example, methodName "save"
    // loads `javascript:window.zhulu.save()`. Nothing runs before that event arrives or when the
    // name is empty.
    requireView().findViewById<ImageView>(R.id.saveText).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        if (requireView().findViewById<X5WebView>(R.id.webView) != null && iconMethod != null) {
          if (!TextUtils.isEmpty(iconMethod!!.methodName)) requireView().findViewById<X5WebView>(R.id.webView).loadUrl("javascript:window.zhulu." + iconMethod!!.methodName + "()")
        }
      }
    })

  }

  /**
   * Looked up on each access, so it throws whenever the fragment has no view.
   */
  open val webView: X5WebView
    get() {

      return requireView().findViewById<X5WebView>(R.id.webView)
    }

  /**
   * Offline, it records the error page and shows the error layout with a retry that calls initData
   * again. Online, it hides the error, starts the spinner, syncs cookies for a logged-in session
   * and loads `url`. Cookies are synced before loading so the first request carries the session.
   */
  override fun initData() {
    if (!NetworkUtils.isConnected()) {
      EventTracker.getInstance().trackNetworkExceptionPage("personal")
      requireView().findViewById<View>(R.id.include_error).visible()
      requireView().findViewById<View>(R.id.include_error).findViewById<TextView>(R.id.network_error_retry)
          .setOnClickListener { initData() }
      if (url == ApiUrls.myConcernUrl) {

      } else if (url == ApiUrls.userUrl) {

      }
    } else {
      requireView().findViewById<View>(R.id.include_error).gone()

      // The `progress_iv` background must be an AnimationDrawable, because the non-null cast
      // throws for any other drawable.
      progressAnimation = requireView().findViewById<ImageView>(R.id.progress_iv)?.background as AnimationDrawable
      if (progressAnimation != null) {
        progressAnimation!!.start()
        requireView().findViewById<ImageView>(R.id.progress_iv).visible()
      }
      val session: UserSession = UserSession.getInstance()
      if (session.isLoggedIn()) {
        requireView().findViewById<X5WebView>(R.id.webView).syncCookies()
      }
      requireView().findViewById<X5WebView>(R.id.webView).loadUrl(url)
    }
  }

  /**
   * Called by NetworkManager on connectivity changes. Any type other than NONE refreshes the page.
   * On NONE, the error layout is shown only when the web view's content description is shorter
   * than 100 characters, with null counting as 0.
   */
  @NetWork(netType = NetType.AUTO)
  fun network(netType: NetType) {
    if (netType !== NetType.NONE) {
      onRefresh()
    } else {
      if ((requireView().findViewById<X5WebView>(R.id.webView).contentDescription?.length ?: 0) < 100) {
        requireView().findViewById<View>(R.id.include_error).visible()
        if (url == ApiUrls.myConcernUrl) {

        } else if (url == ApiUrls.userUrl) {

        }
      }
    }
  }

  /**
   * "tab_my" makes this fragment control the main bottom tab in the progress handler.
   */
  abstract val type: String?

  override fun onBindLayout(): Int {
    return R.layout.fragment_web
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the register call in configView.
    NetworkManager.getInstance().unregister(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops the spinner so it does not keep animating after the view goes.
    if (progressAnimation != null) {
      progressAnimation!!.stop()
      requireView().findViewById<ImageView>(R.id.progress_iv).gone()
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Read by the progress handler before posting bottom-tab events.
    this.hidden = hidden
  }

  /**
   * Hides the error layout if shown. If the web view has no URL yet, such as after an offline
   * start, it loads `url`; otherwise it reloads the current page and keeps in-page navigation.
   */
  open fun onRefresh() {
    if (requireView().findViewById<X5WebView>(R.id.webView) == null) return
    if (requireView().findViewById<View>(R.id.include_error) != null) {
      if (requireView().findViewById<View>(R.id.include_error).isShown()) requireView().findViewById<View>(R.id.include_error).gone()
    }
    if (requireView().findViewById<X5WebView>(R.id.webView).getUrl().isNullOrEmpty()) {
      requireView().findViewById<X5WebView>(R.id.webView).loadUrl(url)
    } else {
      requireView().findViewById<X5WebView>(R.id.webView).reload()
    }
  }

  /**
   * On every start, asks an already loaded user or followed page to refresh its data through the
   * page's functions.
   */
  override fun onStart() {
    super.onStart()
    if (url == ApiUrls.userUrl) {
      requireView().findViewById<X5WebView>(R.id.webView).loadUrl("javascript:window.zhulu.refreshUser()")
    } else if (url == ApiUrls.myConcernUrl) {
      requireView().findViewById<X5WebView>(R.id.webView).loadUrl("javascript:window.zhulu.refreshConcern()")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after the view exists, because configView and every handler it installs rely on
    // requireView.
    configView()
  }

}
