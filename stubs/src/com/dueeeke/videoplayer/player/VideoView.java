/*
 * Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer, not served by a registry): keeps the
 * url and the play state and reports state changes to its controller, the controller's components
 * and its listener as the library does, but decodes nothing and draws no picture. Nothing is
 * buffered. The position advances with the clock (SystemClock.uptimeMillis) while playing, as a
 * playing video's does, and seekTo moves it; the duration stays 0 and a video never completes,
 * so looping changes nothing. Full screen only changes the player state (the view is not moved to
 * the window).
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    /** Told of every play state and player state change. */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private String mUrl;
    private int mCurrentPlayState = STATE_IDLE;
    private int mCurrentPlayerState = PLAYER_NORMAL;
    private boolean mFullScreen;
    private boolean mLooping;
    private int mScreenScaleType = SCREEN_SCALE_DEFAULT;
    private long mCurrentPosition;
    /** SystemClock.uptimeMillis() when mCurrentPosition was last brought up to date. */
    private long mPositionTakenAt;

    @Nullable
    private BaseVideoController mVideoController;
    @Nullable
    private OnStateChangeListener mOnStateChangeListener;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xff000000);
    }

    // --- setup ---

    public void setUrl(String url) {
        mUrl = url;
        mCurrentPosition = 0;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
    }

    public int getScreenScaleType() {
        return mScreenScaleType;
    }

    /** Adds the controller over the picture and gives it this player. */
    public void setVideoController(@Nullable BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnStateChangeListener(@Nullable OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    // --- playback ---

    /**
     * From idle (or after a start abort): preparing now, then prepared and playing on the main
     * looper. From prepared or paused: playing. Otherwise nothing.
     */
    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_START_ABORT) {
            startPlay();
        } else if (isInPlaybackState() && !isPlaying()) {
            setPlayState(STATE_PLAYING);
        }
    }

    private void startPlay() {
        if (mVideoController != null && mVideoController.showNetWarning()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        setPlayState(STATE_PREPARING);
        setPlayerState(mFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        if (TextUtils.isEmpty(mUrl)) {
            // no source: the decoder would fail
            mHandler.post(() -> {
                if (mCurrentPlayState == STATE_PREPARING) {
                    setPlayState(STATE_ERROR);
                }
            });
            return;
        }
        mHandler.post(() -> {
            if (mCurrentPlayState != STATE_PREPARING) {
                return; // released meanwhile
            }
            setPlayState(STATE_PREPARED);
            // the library starts the prepared player itself; the first frame means playing
            if (mCurrentPlayState == STATE_PREPARED) {
                setPlayState(STATE_PLAYING);
            }
        });
    }

    /** Playing (or buffering while playing) to paused. */
    public void pause() {
        if (isPlaying()) {
            setPlayState(STATE_PAUSED);
        }
    }

    /** Paused (or prepared) to playing. */
    public void resume() {
        if (isInPlaybackState() && !isPlaying()) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** Back to idle; the url is kept, so start() plays it again from the beginning. */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        setPlayState(STATE_IDLE);
        mCurrentPosition = 0;
    }

    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mCurrentPosition = Math.max(0, pos);
            mPositionTakenAt = SystemClock.uptimeMillis();
        }
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING
                || mCurrentPlayState == STATE_BUFFERING
                || mCurrentPlayState == STATE_BUFFERED;
    }

    private boolean isInPlaybackState() {
        return mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING
                && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    /** In ms; nothing is decoded, so 0. */
    public long getDuration() {
        return 0;
    }

    /** In ms; it advances while playing, and seekTo moves it. */
    public long getCurrentPosition() {
        if (!isInPlaybackState()) {
            return 0;
        }
        return isPlaying() ? mCurrentPosition + SystemClock.uptimeMillis() - mPositionTakenAt : mCurrentPosition;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    // --- full screen ---

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void startFullScreen() {
        if (mFullScreen) {
            return;
        }
        mFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!mFullScreen) {
            return;
        }
        mFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    // --- reporting ---

    protected void setPlayState(int playState) {
        // the position runs while playing: bring it up to date at every change
        long now = SystemClock.uptimeMillis();
        if (isPlaying()) {
            mCurrentPosition += now - mPositionTakenAt;
        }
        mPositionTakenAt = now;
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onPlayerStateChanged(playerState);
        }
    }
}
