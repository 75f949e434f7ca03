package com.brinerex.lib;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvato.go.R;
import com.brinerex.lib.base.LoadCallbacks;

/**
 * The footer of DaisyRefreshLayout: the daisy layout of the header, for pushing up to load more.
 */
public class DaisyFooterView extends RelativeLayout implements LoadCallbacks {

    private TextView loadingText;
    private ImageView daisyImage;
    private ObjectAnimator rotationAnimator;

    public DaisyFooterView(Context context) {
        this(context, null);
    }

    public DaisyFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_daisy, this);
        loadingText = findViewById(R.id.txt_loading);
        loadingText.setText("上拉加载");
        daisyImage = findViewById(R.id.img_daisy);
        rotationAnimator = ObjectAnimator.ofFloat(daisyImage, "rotation", 0F, 360F).setDuration(800);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
    }

    /** false ends the load: the rotation stops and the text goes back to its start. */
    @Override
    public void setLoadMore(boolean isLoadMore) {
        if (isLoadMore) {
            rotationAnimator.start();
        } else {
            rotationAnimator.pause();
            loadingText.setText("上拉加载");
        }
    }

    /** push is true once the push is far enough that releasing starts a load. */
    public void setPushState(boolean push) {
        loadingText.setText(push ? "松开加载" : "上拉加载");
    }

    public void showLoadingMore() {
        loadingText.setText("正在加载");
        rotationAnimator.start();
    }
}
