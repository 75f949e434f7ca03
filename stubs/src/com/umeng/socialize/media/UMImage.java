/*
 * Stand-in for Umeng Share's UMImage (com.umeng.socialize.media, not served by a registry):
 * a share thumbnail given as an image URL or a drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
