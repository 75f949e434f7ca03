package com.renvato.go.main.callback;

import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.like.LikeButton;

/**
 * Callbacks for comment, share, thumb and recommend actions. The thumb and recommend callbacks
 * also receive the button that was pressed.
 */
public interface VideoActionListener {
    void onComment(TiktokVideoUserData userData);

    void onShare(TiktokVideoUserData userData);

    void onThumb(TiktokVideoUserData userData, LikeButton likeButton);

    void onRecommend(TiktokVideoUserData userData, LikeButton likeButton);
}
