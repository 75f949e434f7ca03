/*
 * A clickable span whose click does nothing and which draws its text in the color #EDEFF1 with no
 * underline.
 */
package com.renvato.go.common.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class PlainClickableSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#EDEFF1"));
        ds.setUnderlineText(false);
    }
}
