package com.renvato.go.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The "nothing here" view of the lists (layout view_no_data). */
public class NoDataView extends LinearLayout {
    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
