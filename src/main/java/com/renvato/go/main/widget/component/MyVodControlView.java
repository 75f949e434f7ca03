/*
 * Bottom control bar for a video player, with play and fullscreen buttons, a draggable seek bar
 * with current and total time, and a thin progress bar shown while the full bar is hidden. A
 * ControlWrapper must be attached before clicks, drags or playing-state callbacks arrive, because
 * those paths call it without a null check. Play-state changes decide visibility, and entering the
 * playing state starts periodic updates delivered to setProgress. setProgress scales the position
 * to the seek bar, pauses while the user drags, and posts an RxBus event when the position moves
 * backward. A finished drag seeks to the scaled position, and player-state changes update the
 * fullscreen button and pad both bars around a display cutout.
 */
package com.renvato.go.main.widget.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.rxbus.RxBus;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.renvato.go.main.R$id;
import com.renvato.go.main.R$layout;

/**
 * 点播界面
 */
public class MyVodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach and used for play toggling, seeking, progress refresh, fade-out and cutout
     * queries.
     */
    protected ControlWrapper controlWrapper;

    /**
     * True from the start of a drag until its end; while set, setProgress ignores updates so the
     * thumb stays under the finger.
     */
    private boolean tracking;

    /**
     * When false, play-state and visibility changes never make the thin bottom progress bar
     * visible, though setProgress still updates its values.
     */
    private boolean progressEnabled = true;

    /**
     * Called when the player enters the idle or playback-completed state.
     */
    private CompletionListener completionListener;

    /**
     * Holds the position from the previous setProgress call and starts at 0, so the first call
     * cannot count as a backward move.
     */
    public int lastPosition = 0;

    /**
     * Subclasses may return another layout, but it must contain every id looked up in the
     * constructor.
     */
    protected int getLayoutId() {
        return R$layout.my_dkplayer_layout_vod_control_view;
    }

    private SeekBar seekBar;
    private LinearLayout bottomContainer;
    private TextView currTimeView, totalTimeView;
    private ImageView fullscreenButton;
    private ImageView playButton;
    private ProgressBar bottomProgress;

    public MyVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public MyVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar stays hidden until the player reports the playing state.
        setVisibility(GONE);
        // Inflating with attachToRoot true puts the layout's views inside this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullscreenButton = findViewById(R$id.fullscreen);
        fullscreenButton.setOnClickListener(this);

        bottomContainer = findViewById(R$id.bottom_container);

        seekBar = findViewById(R$id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);

        // seekbar滑动不能滚动轮播图
        seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // On a move the parent is told not to intercept the gesture, and the event is
                // consumed here. Every other action returns false and goes on to the SeekBar's own
                // handling.
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_MOVE) {
                    seekBar.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                Log.e("onthddfd","sfsdf");
                return false;
            }
        });

        totalTimeView = findViewById(R$id.total_time);
        currTimeView = findViewById(R$id.curr_time);
        playButton = findViewById(R$id.iv_play);
        playButton.setOnClickListener(this);

        bottomProgress = findViewById(R$id.bottom_progress);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R$id.fullscreen) {
            toggleFullScreenMode();
        } else if (id == R$id.iv_play) {
            controlWrapper.togglePlay();
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the full bar and unlocking shows it, with no animation passed.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
                setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
            // Idle and completion both hide the bar, reset both bars to zero, and notify the
            // completion listener.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                if (completionListener != null) {
                    completionListener.onComplete();
                }
                break;
            case VideoView.STATE_PLAYING:
                playButton.setSelected(true);
                if (progressEnabled) {
                    // The full bar shows while the player's controls are showing; otherwise only
                    // the thin progress bar is visible.
                    if (controlWrapper.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                //开始刷新进度
                controlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                playButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // During buffering the button's selected state follows whether the player still
                // reports that it is playing.
                playButton.setSelected(controlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                fullscreenButton.setSelected(false);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                fullscreenButton.setSelected(true);
                break;
        }

        Activity activity = PlayerUtils.scanForActivity(getContext());
        // With a cutout, portrait removes padding, landscape pads the left by the cutout height,
        // and reverse landscape pads the right; other orientations keep the current padding.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomProgress.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time text here; progress set from code is already written by
        // setProgress.
        if (!fromUser) {
            return;
        }

        long duration = controlWrapper.getDuration();
        // Multiplying in long before dividing keeps precision; for example, with a duration of
        // 60000 ms, a progress of 500 and a max of 1000, the text shows 30000 ms.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeView != null)
            currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        // Stops progress refresh and auto-hide while the finger is down, so neither moves the
        // thumb or hides the bar mid-drag.
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = controlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        // Seeks with the same scaling as onProgressChanged, then clears tracking and restarts
        // refresh and fade-out.
        controlWrapper.seekTo((int) newPosition);
        tracking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Showing the controls shows the full bar and hides the thin bar, and hiding reverses
        // this, with the thin bar fading in over one second.
        if (isVisible) {
            bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (progressEnabled) bottomProgress.setVisibility(GONE);
        } else {
            bottomContainer.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (progressEnabled) {
                bottomProgress.setVisibility(VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(1000);
                bottomProgress.startAnimation(animation);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (tracking) {
            return;
        }

        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Double arithmetic prevents integer division from rounding to zero; for example,
                // position 15000 and duration 60000 with max 1000 give 0.25 × 1000 = 250. A
                // duration of 0 or less disables dragging and leaves the progress unchanged.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { //缓冲达到95%及以上时视为已全部缓冲
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                // Below the threshold the buffered percent is scaled by ten, for example 40%
                // becomes a secondary progress of 400.
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTimeView != null)
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
        if (currTimeView != null)
            currTimeView.setText(PlayerUtils.stringForTime(position));

        //播放进度回退时发送event_play_video事件
        if (lastPosition > position) {
            // The payload is an empty string, so subscribers act on the tag alone.
            RxBus.getDefault().post("", "event_play_video");
        }
        // Stored after the comparison so that the next call is compared against this position.
        lastPosition = position;
    }

    /**
     * Passing true hides the full bar, and false shows it.
     */
    public void setSeekBarVisiable(boolean isVisiable) {
        if (isVisiable) {
            bottomContainer.setVisibility(GONE);
        } else {
            bottomContainer.setVisibility(VISIBLE);
        }
    }


    /**
     * 全屏
     */
    private void toggleFullScreenMode() {
        // Resolves the hosting Activity from the view's context for the wrapper. The button's
        // selected state is updated later through onPlayerStateChanged.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        controlWrapper.toggleFullScreen(activity);


    }

    /**
     * The listener fires from onPlayStateChanged on entry to the idle or playback-completed state.
     */
    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }


    public void setProgressEnabled(boolean progressEnabled) {
        // Takes effect at the next play-state or visibility change and does not hide a thin bar
        // that is already visible.
        this.progressEnabled = progressEnabled;
    }

}
