package com.renvato.go.main.callback

import com.renvato.go.api.entity.main.TiktokVideoUserData

interface CommentRefreshCallback {
    /**
     * Called with the author data of the selected video user.
     */
    fun onVideoUserSelected(authorData: TiktokVideoUserData)
}
