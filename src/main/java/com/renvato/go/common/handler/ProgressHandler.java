/*
 * Turns the loading messages posted by RequestCallback into LoadingDialogManager calls: 1 shows
 * the dialog and 2 dismisses it. The Context is held weakly, so the handler does not keep a closed
 * screen alive.
 */
package com.renvato.go.common.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renvato.go.common.dialog.LoadingDialogManager;

import java.lang.ref.WeakReference;

/**
 * 处理显示(1)与隐藏(2)加载框的消息
 */
public class ProgressHandler extends Handler {

    private WeakReference<Context> context;

    public ProgressHandler(Context context) {
        this.context = new WeakReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Skips showing when a dialog is already stored, so a second request does not
                // replace it, or when the context has been collected.
                if (LoadingDialogManager.getInstance().getDialog() == null && context.get() != null) {
                    LoadingDialogManager.getInstance().show(context.get());
                }
                break;
            case 2:
                LoadingDialogManager.getInstance().dismiss();
                break;
            default:
                break;
        }
    }

}
