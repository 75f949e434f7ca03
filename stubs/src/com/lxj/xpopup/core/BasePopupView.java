/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served by a registry): a full-screen
 * view, dimmed with XPopup's shadow colour, hosted in its own Dialog window. show() runs
 * onCreate once (after the implementation layout is inflated), then onShow; dismiss() closes
 * the window and runs onDismiss. The Builder's callback hears the same steps. No animations.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {

    /** Set by XPopup.Builder.asCustom; defaults when shown without a builder. */
    public PopupInfo popupInfo;

    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout inflated into the popup content on the first show. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Height cap of the popup content in px; 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Inflates the implementation layout; run once, before onCreate. */
    protected void initPopupContent() {
    }

    /** The view holding the implementation layout: touches outside it dismiss the popup. */
    public View getPopupContentView() {
        return this;
    }

    /** The inflated implementation layout, or null before the first show. */
    public View getPopupImplView() {
        View content = getPopupContentView();
        if (content != this && content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return null;
    }

    /** First show only: the implementation layout is in place, so findViewById works. */
    protected void onCreate() {
    }

    /** Every show, once the popup is on screen. */
    protected void onShow() {
    }

    /** After every dismiss. */
    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    if (is(popupInfo.isDismissOnBackPressed, true)) {
                        BasePopupView.this.dismiss();
                    }
                }
            };
            dialog.setCanceledOnTouchOutside(false);
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(is(popupInfo.isMoveUpToKeyboard, true)
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        setBackgroundColor(XPopup.getShadowBgColor());

        showing = true;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (callback != null) {
                callback.onCreated();
            }
        }
        if (callback != null) {
            callback.beforeShow();
        }
        dialog.show();
        onShow();
        if (callback != null) {
            callback.onShow();
        }
        if (is(popupInfo.autoOpenSoftInput, false)) {
            post(this::openSoftInput);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        onDismiss();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /** A tap on the dimmed area outside the content dismisses, if the builder allows it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && showing && !isInContent(event)
                && is(popupInfo.isDismissOnTouchOutside, true)) {
            dismiss();
        }
        return true;
    }

    private boolean isInContent(MotionEvent event) {
        View content = getPopupContentView();
        if (content == this) {
            return true;
        }
        Rect rect = new Rect();
        content.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(content, rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    private void openSoftInput() {
        EditText editText = firstEditText(this);
        if (!showing || editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean is(Boolean value, boolean whenNull) {
        return value == null ? whenNull : value;
    }
}
