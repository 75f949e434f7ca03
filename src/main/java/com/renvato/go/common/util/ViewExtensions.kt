/*
 * Shorthands to show a view, or hide it without keeping its space.
 */
package com.renvato.go.common.util

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
