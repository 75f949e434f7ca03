package com.renvato.go.common.callback;

/**
 * Callback with separate paths for normal message text and error text.
 */
public interface MessageCallback {

    void onMessage(String message);

    void onError(String error);

}
