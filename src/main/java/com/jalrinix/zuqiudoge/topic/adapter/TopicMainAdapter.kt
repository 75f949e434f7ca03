/*
 * Binds each VideoList item into an item_topic_main_video row, loading its cover with rounded
 * corners and showing its play count and title.
 */
package com.jalrinix.zuqiudoge.topic.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvato.go.api.entity.topic.VideoList
import com.renvato.go.common.glide.GlideUtils
import com.renvato.go.R

class TopicMainAdapter(data: List<VideoList>?) : BaseQuickAdapter<VideoList, BaseViewHolder>(R.layout.item_topic_main_video, data) {
    override fun convert(helper: BaseViewHolder, item: VideoList?) {
        val imgView = helper.getView<ImageView>(R.id.item_topic_video_img)
        // A null item or cover is passed as an empty string; the default big vertical image is
        // given for both image arguments, and the corner radius is the dip4 dimension in pixels.
        GlideUtils.loadRound(mContext!!, R.mipmap.topic_default_big_vertical, R.mipmap.topic_default_big_vertical, item?.cover
                ?: "", imgView, mContext.resources.getDimensionPixelSize(R.dimen.dip4))
        // Play count and title are set exactly as the item holds them, with no formatting or
        // default.
        helper.setText(R.id.item_topic_video_play_count, item?.playCount)
        helper.setText(R.id.item_topic_video_title, item?.title)
    }
}
