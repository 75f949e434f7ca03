/*
 * Inflates its layout into itself, then waits for the player to call attach with a ControlWrapper,
 * which the tap handler needs; until then taps do nothing. The player then drives it through
 * onPlayStateChanged, which flips the cover and play sign, and onVisibilityChanged, which is
 * passed on to an optional VisibilityListener; the other callbacks are left empty.
 */
package com.renvato.go.main.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.renvato.go.R;
import com.renvato.go.main.widget.controller.VisibilityListener;

/**
 * A feed page's overlay (layout_tiktok_controller): the cover until the video plays, the play
 * sign while it is paused, and a tap toggles play. It is the player's component while its page
 * plays.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private ImageView thumb;
    private ImageView mPlayBtn;
    /**
     * Null until attach runs, which is why the click handler checks it.
     */
    private ControlWrapper mControlWrapper;
    private VisibilityListener mVisibilityListener;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the layout's views children of this frame, so the two
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        // The whole overlay is the tap target, not just the play sign.
        setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
    }

    public void setVisibilityListener(VisibilityListener listener) {
        mVisibilityListener = listener;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Without a listener set, visibility changes are dropped.
        if (mVisibilityListener != null) {
            mVisibilityListener.onVisibilityChanged(isVisible);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            // Any other state leaves both images as the last handled state left them.
            default:
                break;
        }
    }

    /**
     * Player state, progress and lock changes do not affect this overlay.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
