/*
 * Exposes app actions to page scripts in a WebView through @JavascriptInterface methods, which
 * WebView calls on its own background thread rather than the UI thread. Each method does one of
 * three things: it opens a screen via IntentNavigator, reads or edits UserSession, or posts an
 * RxBus event. An RxBus event's string tag must match a subscriber elsewhere, and the payload is
 * often an empty string when only the tag matters. Cache clearing is the one two-step path:
 * clearAppCache asks PermissionChecker for permissions, and PermissionCallback does the work once
 * they are granted.
 */
package com.renvato.go.common.webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.webkit.JavascriptInterface
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.renvato.go.api.dto.UserSession
import com.renvato.go.api.entity.common.CommentKeyBoard
import com.renvato.go.api.entity.common.RightIconMethod
import com.renvato.go.api.entity.common.ShareInfo
import com.renvato.go.api.entity.common.Tags
import com.renvato.go.common.BaseApplication
import com.renvato.go.common.activity.ActivityStack
import com.renvato.go.common.intent.IntentNavigator
import com.renvato.go.common.util.CacheCleaner
import com.renvato.go.common.util.CacheUtils
import com.renvato.go.common.util.PermissionChecker
import com.renvato.go.common.util.ToastHelper
import com.renvato.go.common.util.UserInfoManager
import com.renvato.go.common.util.Utils

class JsToNative(context: Context) {

	val TAG = "JsToNative"


	@JavascriptInterface
	fun toCategoryPage(title: String, categoryId: String) {

	}


	@JavascriptInterface
	fun toCategoryALLPage() {

	}


	/**
	 * 去登录
	 */
	@JavascriptInterface
	fun toLoginActivity() {
		IntentNavigator.openLogin()
	}


	/**
	 * 去绑定手机
	 */
	@JavascriptInterface
	fun toBindMobileActivity() {
		IntentNavigator.openBindPhone()
	}


	/**
	 * 清楚整个app的缓存
	 */
	@JavascriptInterface
	fun clearAppCache() {
		// The top activity of ActivityStack hosts the permission request. Nothing is cleared here;
		// clearing happens only in PermissionCallback.onGranted.
		val activity = ActivityStack.getInstance().getTopActivity()
		PermissionChecker.getInstance().request(activity, PermissionCallback(activity), Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
	}


	@JavascriptInterface
	fun startWechatApp() {
		// Launches the installed app with this package name, using the top activity as the
		// starting context.
		Utils.startApp(ActivityStack.getInstance().getTopActivity(), "com.tencent.mm")
	}


	@JavascriptInterface
	fun startQQApp() {
		Utils.startApp(ActivityStack.getInstance().getTopActivity(), "com.tencent.mobileqq")
	}


	@JavascriptInterface
	fun uploadIDCardImg() {

	}


	@JavascriptInterface
	fun uploadFeedbackImg(methodName: String) {

	}


	/**
	 * 打开活动页面
	 */
	@JavascriptInterface
	fun toWebViewActivity(url: String, title: String, isShowTitleLayout: Boolean) {
		IntentNavigator.openWebView(url, title, isShowTitleLayout)
	}


	/**
	 * 关闭webview页面
	 */
	@JavascriptInterface
	fun closeWebView() {

		// Finishes whichever activity is at the top of ActivityStack when the call arrives.
		ActivityStack.getInstance().getTopActivity().finish()

	}


	/**
	 * 去往权限设置界面
	 */
	@JavascriptInterface
	fun toSystemPermissionPage() {

		IntentNavigator.openSystemPermission()
	}

	@JavascriptInterface
	fun sendRechargeRequest(orderInfo: String) {

	}

	@JavascriptInterface
	fun sendRechargeRequest(orderInfo: String, payType: String) {

	}

	@JavascriptInterface
	fun getAppVersion(): String {
		return AppUtils.getAppVersionName()
	}

	@JavascriptInterface
	fun updateNickName(nickname: String) {
		// The name changes only when the user is logged in and the name is non-empty. The edited
		// user is then assigned back through the session setter.
		if (isLogin() && nickname.isNotEmpty()) {
			val user = UserSession.getInstance().user
			user.nickName = nickname
			UserSession.getInstance().user = user
		}
	}

	@JavascriptInterface
	fun getAccessToken(): String {
		// Returns an empty string when logged out or when there is no user, so the page always
		// gets a String.
		if (isLogin()) {
			if (UserSession.getInstance().user != null) {
				return UserSession.getInstance().user.accessToken
			}
		}
		return ""
	}

	@JavascriptInterface
	fun closeUserCancel() {
		// Clears the stored user, then posts the close_user_cancel tag. appSignOut clears the same
		// way but posts nothing.
		UserInfoManager.clear(null)
		RxBus.getDefault().post("", "close_user_cancel")
	}

	@JavascriptInterface
	fun closeSelectPage() {
		RxBus.getDefault().post("", "close_select_page")
	}

	@JavascriptInterface
	fun toTagPage(ids: String) {
		val tags = Tags()
		tags.id = ids
		IntentNavigator.openVideoTag(tags)
	}

	@JavascriptInterface
	fun openNativeKeyBoard(placeholder: String, comment: String) {
		Log.e("openNativeKeyBoard", "openNativeKeyBoard")
		val commentKeyBoard = CommentKeyBoard(placeholder, comment)
		RxBus.getDefault().post(commentKeyBoard, "open_native_keyboard")
	}

	@JavascriptInterface
	fun closeComment() {
		Log.e("closeComment", "closeComment")
		RxBus.getDefault().post("", "share_dialog_dimiss")
	}

	@JavascriptInterface
	fun getUserId(): String {
		if (isLogin()) {
			if (UserSession.getInstance().user != null) {
				return UserSession.getInstance().user.id
			}
		}
		return ""
	}

	@JavascriptInterface
	fun isLogin(): Boolean {
		return UserSession.getInstance().isLoggedIn()
	}

	@JavascriptInterface
	fun toUpdatePwd() {
		IntentNavigator.openForgetPassword()
	}

	@JavascriptInterface
	fun toSingleVideoListActivity(videoInfo: String) {
		IntentNavigator.openSingleVideoList(videoInfo, 2)
	}

	@JavascriptInterface
	fun toUpgrade() {
		// The preference flag is written before the event goes out, so a subscriber that reads it
		// on receipt sees true.
		SPUtils.getInstance().put("web_get_app_upgrade_info", true)
		RxBus.getDefault().post("", "get_app_upgrade_info")
	}

	@JavascriptInterface
	fun updateAvatar() {
		RxBus.getDefault().post("", "upload_head_portrait")
	}

	@JavascriptInterface
	fun getAppCacheSize(): String {
		// The size is measured against the application instance, not the page's activity.
		return CacheUtils.calculateCacheSize(BaseApplication.getInstance())
	}

	@JavascriptInterface
	fun appSignOut() {
		UserInfoManager.clear(null)
	}


	@JavascriptInterface
	fun rightIconMethod(iconType: Int, methodName: String) {
		// Carries the icon type and the page's method name to the subscriber of right_icon_method.
		val rightIconMethod = RightIconMethod()
		rightIconMethod.iconType = iconType
		rightIconMethod.methodName = methodName
		RxBus.getDefault().post(rightIconMethod, "right_icon_method")
	}

	@JavascriptInterface
	fun localEditVisiable(visiable: Boolean) {
		RxBus.getDefault().post(visiable, "local_edit_visiable")
	}

	@JavascriptInterface
	fun refreshCommentCount(count: Int) {
		RxBus.getDefault().post(count, "refresh_comment_count")
	}


	@JavascriptInterface
	fun sendShareRequest(shareTitle: String, shareContent: String, shareImageUrl: String, shareUrl: String) {

		// Fields are copied as received, with no check for empty values.
		val shareInfo = ShareInfo()
		shareInfo.shareTitle = shareTitle
		shareInfo.shareContent = shareContent
		shareInfo.shareImageUrl = shareImageUrl
		shareInfo.shareUrl = shareUrl

		RxBus.getDefault().post(shareInfo, "js_to_native_share")
	}

	/**
	 * This is a nested class, not an inner one, so it holds only the activity and not the
	 * JsToNative instance.
	 */
	class PermissionCallback(private val activity: Activity) : PermissionChecker.PermissionResultListener {
		override fun onGranted(permissions: List<String>) {
			// Handler() binds to the Looper of the thread that creates it. Clearing the cache,
			// showing the toast and posting true on js_app_cache_state therefore run later on that
			// thread.
			Handler().post {
				CacheCleaner.clear(activity.cacheDir.path)
				ToastHelper(activity).apply {
					setMessage("缓存清理成功")
					show()
				}
				RxBus.getDefault().post(true, "js_app_cache_state")
			}
		}

		override fun onDenied(permissions: List<String>) {
			// A denial only logs the permission list, and no event is posted.
			LogUtils.d(permissions.toString())
		}
	}
}
