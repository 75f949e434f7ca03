/*
 * Bottom popup that inflates dialog_bottom_more and caps its height at 180dp, converted to pixels
 * for the device density.
 */
package com.renvato.go.common.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.renvato.go.R;
import com.lxj.xpopup.core.BottomPopupView;

public class BottomMorePopView extends BottomPopupView {

    public BottomMorePopView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_more;
    }

    @Override
    protected int getMaxHeight() {
        return ConvertUtils.dp2px(180);
    }

}
