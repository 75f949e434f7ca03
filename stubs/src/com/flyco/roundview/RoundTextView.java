/*
 * Stand-in for FlycoRoundView's RoundTextView (com.flyco.roundview, not served by a registry):
 * a TextView, which is all its callers use of it (found by id, given a click listener).
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
