/*
 * Stand-in for FlycoRoundView's RoundLinearLayout (com.flyco.roundview, not served by a registry):
 * a LinearLayout, which is all its callers use of it.
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
