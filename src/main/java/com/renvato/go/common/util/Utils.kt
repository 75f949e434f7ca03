package com.renvato.go.common.util

import android.content.Context

object Utils {
    /** The system's status_bar_height, 0 where it has none. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
