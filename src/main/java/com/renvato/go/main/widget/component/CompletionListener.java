/*
 * Callback interface with one method, run when playback has finished.
 */
package com.renvato.go.main.widget.component;

/**
 * 播放完成监听
 */
public interface CompletionListener {
    void onComplete();
}
