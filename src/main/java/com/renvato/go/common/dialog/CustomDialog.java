/*
 * Themed dialog showing the given layout, which a touch outside cannot close.
 */
package com.renvato.go.common.dialog;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId, int layout) {
        super(context, themeResId);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
