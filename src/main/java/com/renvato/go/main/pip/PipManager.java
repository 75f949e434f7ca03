package com.renvato.go.main.pip;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.renvato.go.common.BaseApplication;

/**
 * 悬浮窗播放管理: the one picture-in-picture player, a VideoView in a float window over the
 * screens, and the activity it came from. PipControlView is the float window's control.
 */
public class PipManager {

    private static PipManager instance;

    private final VideoView videoView;
    private final FrameLayout floatView;
    private boolean showing;
    private Class activityClass;

    private PipManager() {
        Context context = BaseApplication.getInstance();
        videoView = new VideoView(context);
        floatView = new FrameLayout(context);
    }

    public static synchronized PipManager getInstance() {
        if (instance == null) {
            instance = new PipManager();
        }
        return instance;
    }

    /** Takes the float window off the screen; the player goes on until reset. */
    public void stopFloatWindow() {
        if (!showing) {
            return;
        }
        WindowManager windowManager = (WindowManager) floatView.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.removeViewImmediate(floatView);
        floatView.removeView(videoView);
        showing = false;
    }

    /** Stops the player and forgets its activity; while the float window shows, nothing. */
    public void reset() {
        if (showing) {
            return;
        }
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        videoView.release();
        videoView.setVideoController(null);
        activityClass = null;
    }

    /** The activity the player was taken from, to go back to; null after reset. */
    public Class getActivityClass() {
        return activityClass;
    }
}
