package com.renvato.go.main.util.preload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Preloads the first bytes of the feed's videos into a disk cache while the user watches, and
 * gives the player the URL to play: the cached file when the whole video is in the cache, else
 * the video's own URL. Tasks are kept by URL with the page position they belong to; a drag pauses
 * the ones the user is moving away from, and idle resumes the ones ahead.
 */
public class PreloadManager {
    /** How much of each video is preloaded. */
    public static final int PRELOAD_LENGTH = 512 * 1024;

    private static PreloadManager sPreloadManager;

    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private final LinkedHashMap<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    private final File mCacheDir;
    private boolean mIsStartPreload = true;

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getApplicationContext().getCacheDir(), "video-preload");
    }

    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context);
                }
            }
        }
        return sPreloadManager;
    }

    /** Adds the video of the page at position; it starts at once unless preloading is paused. */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (TextUtils.isEmpty(rawUrl) || isPreloaded(rawUrl)) {
            return;
        }
        PreloadTask task = new PreloadTask(rawUrl, position);
        PreloadTask old = mPreloadTasks.put(rawUrl, task);
        if (old != null) {
            old.cancel();
        }
        if (mIsStartPreload) {
            task.executeOn(mExecutorService);
        }
    }

    public synchronized void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    /** While the user drags: stops the tasks of the pages being moved away from. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            if (isReverseScroll ? task.position >= position : task.position <= position) {
                task.cancel();
            }
        }
    }

    /** When the pager settles: starts the tasks of the pages ahead in the direction of travel. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            if (isReverseScroll ? task.position < position : task.position > position) {
                if (!isPreloaded(task.rawUrl)) {
                    task.executeOn(mExecutorService);
                }
            }
        }
    }

    /** Stops and forgets every task; the cache stays. */
    public synchronized void release() {
        for (PreloadTask task : mPreloadTasks.values()) {
            task.cancel();
        }
        mPreloadTasks.clear();
    }

    /** The cached file when the whole video is cached, else the video's own URL. */
    public String getPlayUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }
        File complete = cacheFile(rawUrl, ".complete");
        if (complete.exists()) {
            return Uri.fromFile(complete).toString();
        }
        return rawUrl;
    }

    /** Whether the first bytes (or the whole video) are in the cache. */
    public boolean isPreloaded(String rawUrl) {
        return cacheFile(rawUrl, ".complete").exists() || cacheFile(rawUrl, ".part").exists();
    }

    private File cacheFile(String rawUrl, String suffix) {
        return new File(mCacheDir, Integer.toHexString(rawUrl.hashCode()) + "-" + rawUrl.length() + suffix);
    }

    private class PreloadTask implements Runnable {
        final String rawUrl;
        final int position;
        private Future<?> future;
        private volatile boolean canceled;

        PreloadTask(String rawUrl, int position) {
            this.rawUrl = rawUrl;
            this.position = position;
        }

        void executeOn(ExecutorService executorService) {
            if (future != null && !future.isDone()) {
                return;
            }
            canceled = false;
            future = executorService.submit(this);
        }

        void cancel() {
            canceled = true;
            if (future != null) {
                future.cancel(false);
            }
        }

        @Override
        public void run() {
            if (canceled || isPreloaded(rawUrl)) {
                return;
            }
            File tmp = cacheFile(rawUrl, ".tmp");
            HttpURLConnection connection = null;
            try {
                mCacheDir.mkdirs();
                connection = (HttpURLConnection) new URL(rawUrl).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                connection.setRequestProperty("Range", "bytes=0-" + (PRELOAD_LENGTH - 1));
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    return;
                }
                long length = code == HttpURLConnection.HTTP_OK ? connection.getContentLengthLong() : -1;
                int read = 0;
                boolean ended = false;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    while (read < PRELOAD_LENGTH && !canceled) {
                        int n = in.read(buffer, 0, Math.min(buffer.length, PRELOAD_LENGTH - read));
                        if (n < 0) {
                            ended = true;
                            break;
                        }
                        out.write(buffer, 0, n);
                        read += n;
                    }
                }
                if (canceled) {
                    tmp.delete();
                    return;
                }
                // the whole video fits when the stream ended, or its announced length was read
                boolean whole = ended || (length >= 0 && read >= length);
                tmp.renameTo(cacheFile(rawUrl, whole ? ".complete" : ".part"));
            } catch (Exception e) {
                tmp.delete();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
