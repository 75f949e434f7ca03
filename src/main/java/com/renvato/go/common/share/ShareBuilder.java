/*
 * Collects link, title, description, thumbnail, platform and callback through chained setters,
 * then turns them into a single UMWeb card and hands it to a ShareAction when share is called.
 */
package com.renvato.go.common.share;

import android.app.Activity;

import com.renvato.go.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Fluent builder for a web-link share card; each setter returns this so calls can be chained
 * before share.
 */
public class ShareBuilder {
    private String url, title, description, imageUrl;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    /**
     * Static, so every builder instance and every caller reads and writes the same value.
     */
    public static int shareMode;

    public ShareBuilder setListener(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareBuilder setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Builds a new UMWeb on each call. A null imageUrl falls back to the launcher icon as the
     * thumbnail, and the listener receives the platform's start, result, error and cancel
     * callbacks.
     */
    public void share(Activity activity) {

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(imageUrl == null ? new UMImage(activity, R.mipmap.ic_launcher) : new UMImage(activity, imageUrl));
        web.setDescription(description);
        new ShareAction(activity)
                .setCallback(listener)
                .withMedia(web)
                .setPlatform(platform)
                .share();
    }

    // The mode argument is ignored; callers set shareMode directly.
    public ShareBuilder setMode(int mode) {
        return this;
    }
}
