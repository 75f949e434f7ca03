/*
 * Video controller with no layout of its own and no network warning, used only to push playback
 * progress to its components. startProgress posts a runnable that reads the current position and
 * duration, hands them to each registered component and then to the controller's own two-argument
 * setProgress. While the player is playing, the runnable reposts itself every 200 ms.
 */
package com.renvato.go.main.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;

import java.util.Map;

public class TikTokController extends BaseVideoController {


    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0, so no layout resource is supplied for this controller.
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }

    private void handleSetProgress(int duration, int position) {
        for (Map.Entry<IControlComponent, Boolean> entry : mControlComponents.entrySet()) {
            IControlComponent component = entry.getKey();
            component.setProgress(duration, position);
        }
        // This call resolves to the inherited two-argument overload, not to the private
        // no-argument setProgress below.
        setProgress(duration, position);

    }

    private int setProgress() {

        // Both values are cast from long to int before being passed on.
        int position = (int) mControlWrapper.getCurrentPosition();
        int duration = (int) mControlWrapper.getDuration();

        handleSetProgress(duration, position);
        return position;
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            setProgress();

            // Once playback stops, the loop ends after one last update, and only another
            // startProgress call starts it again.
            if (mControlWrapper.isPlaying()) {
                postDelayed(this, 200);
            }
        }
    };

    @Override
    public void startProgress() {
        post(progressRunnable);
    }
}
