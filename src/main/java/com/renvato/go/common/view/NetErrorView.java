package com.renvato.go.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The "network error" view of the lists (layout view_net_error). */
public class NetErrorView extends LinearLayout {
    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
