/*
 * Builds a custom toast from a layout inflated once per helper, lets callers set its text and
 * position in a chain, and shows it. The view and text field are fixed in the constructor, so
 * every show() of one helper reuses the same view with whatever text was set last. All context use
 * goes through the application context.
 */
package com.renvato.go.common.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvato.go.R;

/** The app's toast (layout base_toast_layout): set the text, then show(). */
public class ToastHelper {
    private final Context context;
    private final View view;
    private final TextView text;
    private int gravity = Gravity.BOTTOM;

    public ToastHelper(Context context) {
        this.context = context.getApplicationContext();
        view = LayoutInflater.from(this.context).inflate(R.layout.base_toast_layout, null);
        text = view.findViewById(R.id.txt_set_content);
    }

    public ToastHelper setText(String message) {
        text.setText(message);
        return this;
    }

    public ToastHelper setMessage(String message) {
        return setText(message);
    }

    public ToastHelper showMessage(String message) {
        return setText(message);
    }

    public ToastHelper setTextRes(int resId) {
        return setText(context.getString(resId));
    }

    public ToastHelper setMessageRes(int resId) {
        return setTextRes(resId);
    }

    public ToastHelper setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void show() {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Bottom gravity lifts the toast 200 pixels from the edge; any other gravity gets no
        // offset, so CENTER shows it exactly centred.
        toast.setGravity(gravity, 0, gravity == Gravity.BOTTOM ? 200 : 0);
        toast.show();
    }
}
