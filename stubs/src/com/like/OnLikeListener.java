/*
 * Stand-in for LikeButton's OnLikeListener (com.like, not served by a registry).
 */
package com.like;

public interface OnLikeListener {

    /** The button was clicked into the liked state. */
    void liked(LikeButton likeButton);

    /** The button was clicked out of the liked state. */
    void unLiked(LikeButton likeButton);
}
