/*
 * Opens one video in a screen hosting VideoListFragment and ties the shared player's pause, resume
 * and release to this activity's lifecycle. initView turns the intent's JSON into fragment
 * arguments and adds the fragment to fragment_content. The lifecycle methods reach the player only
 * through VideoViewManager's tag, so they do nothing until a player is registered under it.
 */
package com.renvato.go.main.ui;

import com.renvato.go.R;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.renvato.go.api.entity.main.SingleVideoTransBean;
import com.renvato.go.common.mvvm.BaseActivity;
import com.renvato.go.main.fragment.VideoListFragment;

/**
 * One video in the feed screen (main_type 2) with its bottom comment input. Callers send a
 * SingleVideoTransBean JSON as "video_data"; the fragment reads the video itself, its type and the
 * comment id as separate arguments. The player registers under the tag "single_list".
 */
@Route(path = "/main/main/SingleVideoListActivity")
public class SingleVideoListActivity extends BaseActivity {

    @Override
    public int onBindLayout() {
        return R.layout.activity_single_video_list;
    }

    @Override
    public int toolbar() {
        return 0;
    }

    @Override
    public void initView() {
        // Requires a parseable video_data extra, because the bean's fields are read directly.
        SingleVideoTransBean bean = GsonUtils.fromJson(getIntent().getStringExtra("video_data"), SingleVideoTransBean.class);
        Bundle bundle = new Bundle();
        // main_type is passed through from the intent and defaults to 2 when absent.
        bundle.putInt("main_type", getIntent().getIntExtra("main_type", 2));
        bundle.putString("video_data", bean.data);
        bundle.putInt("to_single_video_type", bean.type);
        bundle.putString("to_single_comment_id", bean.commentId);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, fragment).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoView videoView = VideoViewManager.instance().get("single_list");
        // Only a paused player is resumed, so a player in any other state is left as it is.
        if (videoView != null && videoView.getCurrentPlayState() == VideoView.STATE_PAUSED) {
            videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (VideoViewManager.instance().get("single_list") != null) {
            VideoViewManager.instance().get("single_list").pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing by tag ends the player when the screen is destroyed, so it does not keep
        // playing or holding its resources.
        VideoViewManager.instance().releaseByTag("single_list");
    }
}
