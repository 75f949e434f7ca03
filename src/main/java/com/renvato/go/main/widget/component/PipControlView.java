/*
 * Floating-window playback overlay that plugs into the video player as a control component. Each
 * of the three constructors inflates the same layout into this frame and routes clicks from the
 * play, close and skip buttons to onClick. Close and skip go through the PipManager singleton:
 * close stops the floating window and resets the manager, and skip opens the activity class the
 * manager holds. onPlayStateChanged switches the play button and loading spinner for each player
 * state, while onVisibilityChanged animates only the play button.
 */
package com.renvato.go.main.widget.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.renvato.go.R;
import com.renvato.go.main.pip.PipManager;

/**
 * 悬浮窗播放控制组件
 */
public class PipControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

     /**
      * Set only in attach(); onClick and STATE_BUFFERED below use it, so both throw NullPointerException
      * before attach runs.
      */
     private ControlWrapper controlWrapper;

     /**
      * Play/pause button; its selected flag mirrors whether playback is running.
      */
     private ImageView startPlayView;
     private ImageView closeView;
     private ProgressBar loadingView;

     public PipControlView(@NonNull Context context) {
          super(context);
          // Inflating with attachToRoot true puts the layout's children directly inside this
          // frame, so the findViewById calls below must come after it.
          LayoutInflater.from(getContext()).inflate(R.layout.layout_float_controller, this, true);
          startPlayView = findViewById(R.id.start_play);
          loadingView = findViewById(R.id.loading);
          closeView = findViewById(R.id.btn_close);
          closeView.setOnClickListener(this);
          startPlayView.setOnClickListener(this);
          // The skip button is not kept in a field; it only needs a click listener.
          findViewById(R.id.btn_skip).setOnClickListener(this);
     }

     /**
      * Repeats the first constructor's setup exactly, so a change to the layout or listeners must
      * be made in all three constructors.
      */
     public PipControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
          super(context, attrs);
          LayoutInflater.from(getContext()).inflate(R.layout.layout_float_controller, this, true);
          startPlayView = findViewById(R.id.start_play);
          loadingView = findViewById(R.id.loading);
          closeView = findViewById(R.id.btn_close);
          closeView.setOnClickListener(this);
          startPlayView.setOnClickListener(this);
          findViewById(R.id.btn_skip).setOnClickListener(this);
     }

     public PipControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
          LayoutInflater.from(getContext()).inflate(R.layout.layout_float_controller, this, true);
          startPlayView = findViewById(R.id.start_play);
          loadingView = findViewById(R.id.loading);
          closeView = findViewById(R.id.btn_close);
          closeView.setOnClickListener(this);
          startPlayView.setOnClickListener(this);
          findViewById(R.id.btn_skip).setOnClickListener(this);
     }

     @Override
     public void attach(@NonNull ControlWrapper controlWrapper) {
          this.controlWrapper = controlWrapper;
     }

     @Override
     public View getView() {
          // Returns itself, so this frame is the view used as the overlay.
          return this;
     }

     @Override
     public void onClick(View view) {
          int id = view.getId();
          if (id == R.id.btn_close) {
               //移除浮窗
               PipManager.getInstance().stopFloatWindow();
               PipManager.getInstance().reset();
          } else if (id == R.id.start_play) {
               // The button is not changed here; its look follows the state change that comes back
               // through onPlayStateChanged.
               controlWrapper.togglePlay();
          } else if (id == R.id.btn_skip) {
               //切换到Activity中
               if (PipManager.getInstance().getActivityClass() != null) {
                    Intent intent = new Intent(getContext(), PipManager.getInstance().getActivityClass());
                    // The view's context may not be an Activity, and Android requires this flag to
                    // start an activity from a non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
               }

          }
     }

     /**
      * @param playState 播放状态
      */
     @Override
     public void onPlayStateChanged(int playState) {
          // Only these values change the overlay; any other state leaves the views as they are.
          // STATE_ERROR and STATE_PLAYBACK_COMPLETED also bring this view in front of its siblings.
          switch (playState) {
               case VideoView.STATE_ERROR:
                    loadingView.setVisibility(GONE);
                    startPlayView.setVisibility(GONE);
                    bringToFront();
                    break;
               case VideoView.STATE_PREPARING:
                    startPlayView.setVisibility(GONE);
                    loadingView.setVisibility(VISIBLE);
                    break;
               case VideoView.STATE_PREPARED:
                    startPlayView.setVisibility(GONE);
                    loadingView.setVisibility(GONE);
                    break;
               case VideoView.STATE_PLAYING:
                    // The selected flag is true after STATE_PLAYING and false after STATE_PAUSED and
                    // STATE_IDLE. The play view is shown again only in those two states.
                    startPlayView.setSelected(true);
                    startPlayView.setVisibility(GONE);
                    loadingView.setVisibility(GONE);
                    break;
               case VideoView.STATE_PAUSED:
                    startPlayView.setSelected(false);
                    startPlayView.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    break;
               case VideoView.STATE_BUFFERED:
                    startPlayView.setVisibility(GONE);
                    loadingView.setVisibility(GONE);
                    // Buffering can end while playing or while paused, so the selected flag is
                    // read from the player instead of being set to a fixed value.
                    startPlayView.setSelected(controlWrapper.isPlaying());
                    break;
               case VideoView.STATE_IDLE:
                    startPlayView.setSelected(false);
                    startPlayView.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    break;
               case VideoView.STATE_BUFFERING:
                    startPlayView.setVisibility(GONE);
                    loadingView.setVisibility(VISIBLE);
                    break;
               // Completion changes no visibility and only raises this view above its siblings.
               case VideoView.STATE_PLAYBACK_COMPLETED:
                    bringToFront();
                    break;
               default:
                    break;
          }

     }

     /**
      * Player-level state changes are ignored by this overlay.
      */
     @Override
     public void onPlayerStateChanged(int playerState) {
     }

     @Override
     public void setProgress(int duration, int position) {

     }

     @Override
     public void onVisibilityChanged(boolean isVisible, Animation animation) {
          // The early returns skip the animation when the button is already in the target state. A
          // button that is INVISIBLE is not GONE, so it still counts as shown and can be hidden
          // with animation. The loading view is never touched here.
          if (isVisible) {
               if (startPlayView.getVisibility() == VISIBLE) {
                    return;
               }
               startPlayView.setVisibility(VISIBLE);
               startPlayView.startAnimation(animation);

          } else {
               if (startPlayView.getVisibility() == GONE) {
                    return;
               }
               startPlayView.setVisibility(GONE);
               startPlayView.startAnimation(animation);
          }
     }

     /**
      * Lock state has no effect on this overlay.
      */
     @Override
     public void onLockStateChanged(boolean isLocked) {

     }
}
