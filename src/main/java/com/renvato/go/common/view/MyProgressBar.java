/*
 * A ProgressBar whose one- and two-argument constructors default to the platform horizontal style,
 * so it shows as a bar when built in code or in XML without a style.
 */
package com.renvato.go.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The upload strip's horizontal progress bar (progress in percent). */
public class MyProgressBar extends ProgressBar {

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
