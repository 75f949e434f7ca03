package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** An {@link o} for loading images from {@code content} URIs. */
class d extends o {
    final Context a;

    d(Context context) {
        this.a = context;
    }

    @Override public boolean a(m data) {
        // Only the scheme is checked. Any "content" URI is accepted, whatever its authority.
        return "content".equals(data.d.getScheme());
    }

    @Override public o.a_2 b(m request) throws IOException {
        return new o.a_2(d(request), Picasso.LoadedFrom.DISK);
    }

    protected Bitmap d(m data) throws IOException {
        ContentResolver contentResolver = a.getContentResolver();

        BitmapFactory.Options options = o.c(data);
        // When o.a(options) is true, the URI is opened twice. The first stream is consumed by a
        // decode that only fills the options' out fields.
        if (o.a(options)) {
            InputStream inputStream = null;
            try {
                inputStream = contentResolver.openInputStream(data.d);
                BitmapFactory.decodeStream(inputStream, null, options);
                o.a(data.h, data.i, options, data);
            } finally {
                Utils.a(inputStream);
            }
        }

        // A fresh stream is needed because the first one was read and closed.
        InputStream is = contentResolver.openInputStream(data.d);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            Utils.a(is);
        }
    }
}
