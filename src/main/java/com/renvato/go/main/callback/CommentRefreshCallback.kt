package com.renvato.go.main.callback

import com.renvato.go.api.entity.main.TiktokVideoUserData

interface CommentRefreshCallback {
    /**
     * Called with the video's data after its comment count changed.
     */
    fun onCommentRefresh(videoData: TiktokVideoUserData)
}
