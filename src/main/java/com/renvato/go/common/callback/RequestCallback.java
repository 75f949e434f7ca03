/*
 * Shows a loading dialog while an RxJava request runs. It posts message 1 to a ProgressHandler on
 * subscribe and message 2 on error or completion, and subclasses supply onNext.
 */
package com.renvato.go.common.callback;

import android.content.Context;

import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.common.handler.ProgressHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RequestCallback<T extends ResultDTO> implements Observer<T> {

    private ProgressHandler mHandler;

    /**
     * Without showLoading no handler is created, so this request never shows or hides the loading
     * dialog.
     */
    public RequestCallback(Context context, boolean showLoading) {
        if (showLoading) {
            mHandler = new ProgressHandler(context);
        }
    }

    private void showProgressDialog() {
        //让Handler发消息，显示loading
        if (mHandler != null) {
            mHandler.obtainMessage(1).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        //让Handler发消息，隐藏loading
        if (mHandler != null) {
            mHandler.obtainMessage(2).sendToTarget();
            // Dropping the handler means a later onError or onComplete posts nothing, so each
            // callback hides the dialog at most once.
            mHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        showProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }
}
