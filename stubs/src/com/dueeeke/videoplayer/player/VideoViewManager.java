/*
 * Stand-in for DKPlayer's VideoViewManager (com.dueeeke.videoplayer, not served by a registry):
 * the process-wide registry of players by tag.
 */
package com.dueeeke.videoplayer.player;

import java.util.LinkedHashMap;

public class VideoViewManager {

    private static VideoViewManager sInstance;

    private final LinkedHashMap<String, VideoView> mVideoViews = new LinkedHashMap<>();

    private VideoViewManager() {
    }

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    /** Registers the player under tag; a different player already there is released first. */
    public void add(VideoView videoView, String tag) {
        VideoView old = get(tag);
        if (old != null && old != videoView) {
            old.release();
        }
        mVideoViews.put(tag, videoView);
    }

    public VideoView get(String tag) {
        return mVideoViews.get(tag);
    }

    public void remove(String tag) {
        mVideoViews.remove(tag);
    }

    /** Releases the player under tag and forgets it. */
    public void releaseByTag(String tag) {
        VideoView videoView = get(tag);
        if (videoView != null) {
            videoView.release();
            remove(tag);
        }
    }
}
