package com.renvato.go.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvato.go.R;

public class LoadingDialogManager {

    private static LoadingDialogManager instance;

    private Dialog dialog;

    private int type; //传1：保存，传2上传

    /**
     * Creates the single shared manager on first use. All callers share one dialog and one type.
     */
    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a new dialog on every call and replaces the stored one, closing it if it still shows.
     * It is shown only when the context is an Activity that is not destroyed. Otherwise the
     * unshown dialog is still stored and returned.
     */
    public Dialog show(Context context) {
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View loadingDialog = inflater.inflate(R.layout.base_loading_dialog, null);//得到加载view
            LinearLayout layout = loadingDialog.findViewById(R.id.rl_parent);
            TextView textView = loadingDialog.findViewById(R.id.text);
            // Any other type keeps the default text from the layout.
            if (type == 1) {
                textView.setText("保存中...");
            } else if (type == 2) {
                textView.setText("上传中...");
            }

            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            dialog = new Dialog(context, R.style.DialogStyle);//创建自定义样式dialog
            dialog.setCancelable(true);//可以用“返回键”取消
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on every close, including the back key or an outside touch, so the next
                    // show starts without a type and no closed dialog keeps its Activity.
                    type = 0;
                    if (LoadingDialogManager.this.dialog == dialog) LoadingDialogManager.this.dialog = null;
                }
            });
            dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.PopWindowAnimStyle);
            if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                dialog.show();
            }
        }
        return dialog;
    }

    public void dismiss() {
        // The reference is cleared here while the dialog is showing. A dialog closed some other
        // way is cleared by its dismiss listener.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            type = 0;
        }
    }
}
