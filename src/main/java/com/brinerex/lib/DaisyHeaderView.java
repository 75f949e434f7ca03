/*
 * Header view for a pull-to-refresh layout that shows a prompt text beside an image, and spins the
 * image with an endless linear rotation while a refresh runs. The owning layout drives it:
 * setPullState swaps the prompt while the user drags, showRefreshing sets the refreshing text and
 * starts the spin, and setRefreshing starts or stops the spin. init must have run first, because
 * every other method uses the fields it sets.
 */
package com.brinerex.lib;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvato.go.R;
import com.brinerex.lib.base.RefreshCallbacks;

public class DaisyHeaderView extends RelativeLayout implements RefreshCallbacks {

    private TextView loadingText;
    private ImageView daisyImage;
    private ObjectAnimator rotationAnimator;

    public DaisyHeaderView(Context context) {
        // Passes null attributes through, so the view can be built in code.
        this(context,null);
    }

    public DaisyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void init(Context context) {
        // Inflating with this as root adds the layout's children directly into this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_daisy,this);
        loadingText = findViewById(R.id.txt_loading);
        loadingText.setText("下拉刷新");
        daisyImage = findViewById(R.id.img_daisy);
        // One full turn every 800 ms, repeated until paused.
        rotationAnimator = ObjectAnimator.ofFloat(daisyImage,"rotation",0F,360F).setDuration(800);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // A later start() after a pause begins again from 0 degrees rather than resuming.
        if(isRefreshing) {
            rotationAnimator.start();
        }else {
            // Animator.pause exists only from API 19, so on older versions stopping leaves the
            // image spinning.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotationAnimator.pause();
            }
        }
    }


    /**
     * pull is true once the pull is far enough that releasing starts a refresh.
     */
    public void setPullState(boolean pull) {
        // Only the text changes here; the spin is started separately by showRefreshing or
        // setRefreshing.
        loadingText.setText(pull ? "松开刷新" : "下拉刷新");
    }


    public void showRefreshing() {
        loadingText.setText("正在刷新");
        rotationAnimator.start();
    }
}
