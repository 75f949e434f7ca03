/*
 * Stand-in for DKPlayer's BaseVideoController (com.dueeeke.videoplayer, not served by a registry):
 * a FrameLayout that holds control components and passes the player's state, progress and
 * show/hide to them. No gestures, orientation sensor or cutout detection.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {

    /** Each component, and whether it is private (attached, but its view not added here). */
    protected LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();

    /** Set when the controller is given to a VideoView (setVideoController). */
    protected ControlWrapper mControlWrapper;

    /** How long the controls stay shown after startFadeOut, in ms. */
    protected int mDefaultTimeout = 4000;

    private boolean mShowing;
    private boolean mProgressStarted;
    private final Animation mShowAnim;
    private final Animation mHideAnim;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int position = updateProgress();
            if (mControlWrapper != null && mControlWrapper.isPlaying()) {
                postDelayed(this, 1000 - position % 1000);
            } else {
                mProgressStarted = false;
            }
        }
    };

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShowAnim = new AlphaAnimation(0f, 1f);
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1f, 0f);
        mHideAnim.setDuration(300);
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    /** The controller's own layout, or 0 for none. */
    protected abstract int getLayoutId();

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(VideoView player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /** A private component is attached and told everything, but its view is not added here. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            addView(view, 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        View view = component.getView();
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
        mControlComponents.remove(component);
    }

    /** Whether to stop and warn before playing (the library checks for a mobile network). */
    public boolean showNetWarning() {
        return false;
    }

    public boolean hasCutout() {
        return false;
    }

    public int getCutoutHeight() {
        return 0;
    }

    // --- show / hide ---

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        if (mShowing) {
            return;
        }
        handleVisibilityChanged(true, mShowAnim);
        startFadeOut();
        mShowing = true;
    }

    public void hide() {
        if (!mShowing) {
            return;
        }
        stopFadeOut();
        handleVisibilityChanged(false, mHideAnim);
        mShowing = false;
    }

    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    private void handleVisibilityChanged(boolean isVisible, Animation anim) {
        for (IControlComponent component : snapshot()) {
            component.onVisibilityChanged(isVisible, anim);
        }
        onVisibilityChanged(isVisible, anim);
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    // --- progress ---

    /** Tells the components the player's position about once a second while it plays. */
    public void startProgress() {
        if (mProgressStarted) {
            return;
        }
        mProgressStarted = true;
        post(mShowProgress);
    }

    public void stopProgress() {
        mProgressStarted = false;
        removeCallbacks(mShowProgress);
    }

    private int updateProgress() {
        if (mControlWrapper == null) {
            return 0;
        }
        int position = (int) mControlWrapper.getCurrentPosition();
        int duration = (int) mControlWrapper.getDuration();
        for (IControlComponent component : snapshot()) {
            component.setProgress(duration, position);
        }
        setProgress(duration, position);
        return position;
    }

    protected void setProgress(int duration, int position) {
    }

    // --- state from the player ---

    /** Called by VideoView on each play state change (VideoView.STATE_*). */
    public void setPlayState(int playState) {
        for (IControlComponent component : snapshot()) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                mShowing = false;
                stopFadeOut();
                stopProgress();
                // a released player drops the components that came with its item
                Iterator<Map.Entry<IControlComponent, Boolean>> it = mControlComponents.entrySet().iterator();
                while (it.hasNext()) {
                    if (it.next().getValue()) {
                        it.remove();
                    }
                }
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
                mShowing = false;
                break;
            default:
                break;
        }
    }

    /** Called by VideoView on each player state change (VideoView.PLAYER_*). */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : snapshot()) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    /** Components may add or remove components while being told. */
    private List<IControlComponent> snapshot() {
        return new ArrayList<>(mControlComponents.keySet());
    }
}
