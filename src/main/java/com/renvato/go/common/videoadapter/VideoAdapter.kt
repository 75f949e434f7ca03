/*
 * Binds each TiktokVideoUserData item to one item_video row. The uploader's avatar and nickname
 * come from userDTO, and the cover, play count and title come from videoDTO, with image loading
 * handed to GlideUtils.
 */
package com.renvato.go.common.videoadapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvato.go.api.entity.main.TiktokVideoUserData
import com.renvato.go.R
import com.renvato.go.common.glide.GlideUtils

class VideoAdapter(data: List<TiktokVideoUserData>?, private val pageType: String): BaseQuickAdapter<TiktokVideoUserData, BaseViewHolder>(R.layout.item_video, data){

    override fun convert(helper: BaseViewHolder, item: TiktokVideoUserData?) {
        val imgVideo = helper.getView<ImageView>(R.id.item_video_img)
        val imgUser = helper.getView<ImageView>(R.id.item_video_user_avatar)
        val tvUserName = helper.getView<TextView>(R.id.item_video_user_name)

        // A null user or avatar URL becomes an empty string, so loadCircle always receives a
        // non-null String.
        GlideUtils.loadCircle(mContext!!, R.drawable.shape_default_bg, R.drawable.shape_default_bg,
                item?.userDTO?.avatarUrl ?: "", imgUser!!)
        tvUserName.text = item?.userDTO?.nickName

        // The corner radius comes from the dip4 dimension, which getDimensionPixelSize converts to
        // whole pixels.
        GlideUtils.loadRound(mContext!!, R.mipmap.topic_default_big_vertical, R.mipmap.topic_default_big_vertical, item?.videoDTO?.cover ?: "",
                imgVideo!!, mContext.resources.getDimensionPixelSize(R.dimen.dip4))

        // A missing item, videoDTO or count shows 0. The string template turns the number into
        // text, so setText does not take it as a string resource id.
        helper.setText(R.id.item_video_play_count, "${item?.videoDTO?.playCount ?: 0}")
        helper.setText(R.id.item_video_title, item?.videoDTO?.title)

    }

}
