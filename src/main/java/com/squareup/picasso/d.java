package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** An {@link RequestHandler} for loading images from {@code content} URIs. */
class d extends RequestHandler {
    final Context a;

    d(Context context) {
        this.a = context;
    }

    @Override public boolean canHandleRequest(Request data) {
        // Only the scheme is checked. Any "content" URI is accepted, whatever its authority.
        return "content".equals(data.uri.getScheme());
    }

    @Override public Result load(Request request) throws IOException {
        return new Result(d(request), Picasso.LoadedFrom.DISK);
    }

    protected Bitmap d(Request data) throws IOException {
        ContentResolver contentResolver = a.getContentResolver();

        BitmapFactory.Options options = createBitmapOptions(data);
        // When requiresInSampleSize(options) is true, the URI is opened twice. The first stream is
        // consumed by a decode that only fills the options' out fields.
        if (requiresInSampleSize(options)) {
            InputStream inputStream = null;
            try {
                inputStream = contentResolver.openInputStream(data.uri);
                BitmapFactory.decodeStream(inputStream, null, options);
                calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
            } finally {
                Utils.closeQuietly(inputStream);
            }
        }

        // A fresh stream is needed because the first one was read and closed.
        InputStream is = contentResolver.openInputStream(data.uri);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            Utils.closeQuietly(is);
        }
    }
}
