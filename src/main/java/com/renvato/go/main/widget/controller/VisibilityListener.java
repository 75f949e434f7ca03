/*
 * Callback that receives one flag saying whether something became visible.
 */
package com.renvato.go.main.widget.controller;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
