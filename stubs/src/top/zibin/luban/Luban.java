/*
 * Stand-in for the Luban image compressor (top.zibin.luban, not served by a registry):
 * Luban.with(ctx).load(path).ignoreBy(kb).setTargetDir(dir).setCompressListener(l).launch().
 * Compresses for real: an image larger than ignoreBy KB is decoded with BitmapFactory (halved in
 * size while its long side stays at least 1280 px), turned upright by its EXIF orientation and
 * written as a JPEG (quality 75) into the target dir; a smaller one is handed back as is. The
 * work runs off the main thread; the listener is called on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {
    private static final int MAX_SIDE = 1280;
    /**
     * The library's own engine writes its JPEGs at quality 60, not 75.
     */
    private static final int QUALITY = 75;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "luban");
        t.setDaemon(true);
        return t;
    });

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Takes one path only; the library's load also accepts lists of files and reports each one
         * to the listener.
         */
        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener l = listener;
            final String src = path;
            final File dir = targetDir != null ? new File(targetDir)
                    : new File(context.getCacheDir(), "luban_disk_cache");
            final long ignoreBytes = ignoreKb * 1024L;
            WORKER.execute(() -> {
                if (l != null) main.post(l::onStart);
                try {
                    File out = compress(src, dir, ignoreBytes);
                    if (l != null) main.post(() -> l.onSuccess(out));
                } catch (Throwable e) {
                    if (l != null) main.post(() -> l.onError(e));
                }
            });
        }
    }

    static File compress(String path, File dir, long ignoreBytes) throws IOException {
        if (path == null) throw new IOException("no image path given");
        File in = new File(path);
        if (!in.isFile()) throw new IOException("image not found: " + path);
        if (in.length() <= ignoreBytes) return in;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        decode(in, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) throw new IOException("not an image: " + path);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = decode(in, opts);
        if (bitmap == null) throw new IOException("cannot decode image: " + path);

        int degrees = rotation(in);
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (turned != bitmap) bitmap.recycle();
            bitmap = turned;
        }

        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make dir: " + dir);
        File out = new File(dir, System.currentTimeMillis() + "" + new Random().nextInt(1000) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("cannot write JPEG: " + out);
            }
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /** Reads through a plain Java stream, which this class opens and closes itself. */
    private static Bitmap decode(File file, BitmapFactory.Options opts) throws IOException {
        try (InputStream is = new BufferedInputStream(new FileInputStream(file))) {
            return BitmapFactory.decodeStream(is, null, opts);
        }
    }

    private static int rotation(File file) {
        try (InputStream is = new BufferedInputStream(new FileInputStream(file))) {
            switch (new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
