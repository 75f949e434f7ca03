/*
 * Share payload of link, title, text and image URL.
 */
package com.renvato.go.api.entity.common;

public class ShareInfo {

    public String shareUrl;
    public String shareTitle;
    public String shareContent;
    public String shareImageUrl;

    public ShareInfo() {
    }

    /**
     * Fields are assigned in argument order: URL, title, content, image.
     */
    public ShareInfo(String shareUrl, String shareTitle, String shareContent, String shareImageUrl) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareImageUrl = shareImageUrl;
    }
}
