package com.renvato.go.common.util

import android.app.Activity
import android.content.Context

object Utils {
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /** Opens the app with this package name; does nothing when it isn't installed. */
    fun startApp(activity: Activity, packageName: String) {
        val intent = activity.packageManager.getLaunchIntentForPackage(packageName) ?: return
        activity.startActivity(intent)
    }
}
