/*
 * Collects navigation to the app's screens in one place. Most functions build an ARouter path and
 * navigate, attaching extras under string keys that the target screen must read with the same
 * names and types. openAppSettings is the only one that builds a plain Intent: it opens the system
 * app-details screen for this package and needs a Context to start it.
 */
package com.renvato.go.common.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.alibaba.android.arouter.launcher.ARouter

import com.renvato.go.api.entity.common.Tags

object IntentNavigator {
    fun openBindPhone() {
        ARouter.getInstance().build("/me/main/BindPhoneActivity").navigation()
    }

    fun openCapture() {
        ARouter.getInstance().build("/meishe/main/CaptureActivity").navigation()
    }

    fun openForgetPassword() {
        ARouter.getInstance().build("/me/main/ForgetPasswordActivity").navigation()
    }

    fun openAppSettings(context: Context) {
        val intent = Intent()
        // NEW_TASK lets the intent start from a context that is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val sdkVersion = Build.VERSION.SDK_INT
        // API 9 and up uses the app-details settings action with a package URI. The branches cover
        // every SDK level, so the intent always has an action before it starts.
        if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
        } else if (sdkVersion <= Build.VERSION_CODES.FROYO) {
            intent.action = Intent.ACTION_VIEW
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
            intent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
        }
        context.startActivity(intent)
    }

    fun openLogin() {
        ARouter.getInstance().build("/me/main/LoginActivity").navigation()
    }

    fun openMain() {
        ARouter.getInstance().build("/main/main/MainActivity").navigation()
    }

    /**
     * Uses the same route as openMain, adding the notification title and content as string extras.
     */
    fun openMainWithNotification(notificationTitle: String, notificationContent: String) {
        ARouter.getInstance().build("/main/main/MainActivity")
                .withString("notificationTitle", notificationTitle)
                .withString("notificationContent", notificationContent)
                .navigation()
    }

    fun openRegister() {
        ARouter.getInstance().build("/me/main/RegisterActivity").navigation()
    }

    fun openSearch() {
        ARouter.getInstance().build("/main/main/SearchActivity").navigation()
    }


    fun openSetPassword(phone: String) {
        ARouter.getInstance().build("/me/main/SetPasswordActivity")
                .withString("mobile", phone)
                .navigation()
    }

    /**
     * The target reads the data string under "video_data" and the int under "main_type".
     */
    fun openSingleVideoList(data: String, mainType: Int) {
        ARouter.getInstance().build("/main/main/SingleVideoListActivity")
                .withString("video_data", data)
                .withInt("main_type", mainType)
                .navigation()
    }

    fun openSystemPermission() {
        ARouter.getInstance().build("/me/main/SystemPermissionActivity").navigation()
    }

    /**
     * The single id goes under the key "ids", the same key openVideoTag uses.
     */
    fun openVideoAlbum(title: String, id: String) {
        ARouter.getInstance().build("/topic/main/TopicVideoAlbumActivity")
                .withString("title", title)
                .withString("ids", id)
                .navigation()
    }

    /**
     * Copies the tag's id, name, cover and heat into extras, with heat sent as an int.
     */
    fun openVideoTag(item: Tags) {
        ARouter.getInstance().build("/topic/main/TopicVideoTagActivity")
                .withString("ids", item.id)
                .withString("name", item.name)
                .withString("cover", item.cover)
                .withInt("heat", item.heat)
                .navigation()
    }

    /**
     * The boolean extra tells the WebView screen whether to show its top layout.
     */
    fun openWebView(url: String, title: String, intentShowTopLayout: Boolean) {
        ARouter.getInstance().build("/main/main/WebViewActivity")
                .withString("intent_url", url)
                .withString("intent_title", title)
                .withBoolean("intent_show_top_layout", intentShowTopLayout)
                .navigation()
    }
}
