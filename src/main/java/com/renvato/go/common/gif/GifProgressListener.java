package com.renvato.go.common.gif;

/** Told after each frame GifVideoEncoder takes: current of total frames. */
public interface GifProgressListener {
    void onProgress(int current, int total);
}
