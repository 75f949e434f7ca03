package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** An {@link RequestHandler} for loading images from {@code file:///android_asset/} URIs. */
class a_2 extends RequestHandler {
    // Length of the "file:///android_asset/" prefix.
    private static final int ASSET_PREFIX_LENGTH = 22;

    private final AssetManager assetManager;

    public a_2(Context context) {
        this.assetManager = context.getAssets();
    }

    @Override public boolean canHandleRequest(Request request) {
        Uri uri = request.uri;
        // A URI is accepted when its scheme is "file" and its first path segment is
        // "android_asset".
        return ("file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0)));
    }

    @Override public Result load(Request request) throws IOException {
        String filePath = request.uri.toString().substring(ASSET_PREFIX_LENGTH);
        return new Result(a(request, filePath), Picasso.LoadedFrom.DISK);
    }

    Bitmap a(Request data, String filePath) throws IOException {
        BitmapFactory.Options options = createBitmapOptions(data);
        // When requiresInSampleSize(options) is true, the asset is read twice. A read stream cannot
        // be rewound, so the first pass only fills the options' out fields.
        if (requiresInSampleSize(options)) {
            InputStream is = null;
            try {
                is = assetManager.open(filePath);
                BitmapFactory.decodeStream(is, null, options);
              calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
          } finally {
              Utils.closeQuietly(is);
          }
        }
        // Opens the asset again for the decode whose bitmap is returned.
        InputStream is = assetManager.open(filePath);
        try {
          return BitmapFactory.decodeStream(is, null, options);
        } finally {
          Utils.closeQuietly(is);
        }
    }
}
