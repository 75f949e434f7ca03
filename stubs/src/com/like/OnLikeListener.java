/*
 * Stand-in for LikeButton's OnLikeListener (com.like, not served by a registry). The app's
 * decompiled callers use the obfuscated names, so they are kept: a = liked, b = unliked.
 */
package com.like;

public interface OnLikeListener {

    /** The button was clicked into the liked state (the library's liked). */
    void a(LikeButton likeButton);

    /** The button was clicked out of the liked state (the library's unLiked). */
    void b(LikeButton likeButton);
}
