package com.renvato.go.main.callback;

import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.like.LikeButton;

/**
 * Callbacks for follow and like actions. The like callbacks also receive the button that was
 * pressed.
 */
public interface VideoActionListener {
    void onFollow(TiktokVideoUserData userData);

    void onUnfollow(TiktokVideoUserData userData);

    void onUnlike(TiktokVideoUserData userData, LikeButton likeButton);

    void onLike(TiktokVideoUserData userData, LikeButton likeButton);
}
