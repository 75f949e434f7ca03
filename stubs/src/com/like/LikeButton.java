/*
 * Stand-in for LikeButton's LikeButton (com.like, not served by a registry): an ImageView that
 * toggles liked on click and tells its OnLikeListener; setLiked changes the state silently. The
 * liked state is shown as the view's selected state (for a selector drawable); no heart
 * animation and none of the library's XML attributes.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LikeButton extends ImageView implements View.OnClickListener {

    private boolean liked;
    private boolean likeEnabled = true;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!likeEnabled) {
            return;
        }
        setLikedState(!liked);
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /** Sets the state without telling the listener. */
    public void setLiked(Boolean status) {
        setLikedState(status != null && status);
    }

    public boolean isLiked() {
        return liked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        likeEnabled = enabled;
    }

    private void setLikedState(boolean state) {
        liked = state;
        setSelected(state);
    }
}
