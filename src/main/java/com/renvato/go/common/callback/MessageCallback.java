package com.renvato.go.common.callback;

/**
 * Callback of the comment input: the text to send, and the draft after each change.
 */
public interface MessageCallback {

    void onMessage(String message);

    void onDraftChanged(String draft);

}
