/*
 * Binds each TiktokVideoUserData item into an item_topic_video_album row, reading every shown
 * value from its nested videoDTO. It loads the rounded cover, sets the title, and prints the play,
 * thumb and comment counts as text.
 */
package com.jalrinix.zuqiudoge.topic.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvato.go.api.entity.main.TiktokVideoUserData
import com.renvato.go.common.glide.GlideUtils
import com.renvato.go.R

class TopicVideoAlbumAdapter(data: List<TiktokVideoUserData>?) : BaseQuickAdapter<TiktokVideoUserData, BaseViewHolder>(R.layout.item_topic_video_album, data) {
    override fun convert(helper: BaseViewHolder, item: TiktokVideoUserData?) {
        val imgView = helper.getView<ImageView>(R.id.item_video_img)
        // A missing item, videoDTO or cover is passed as an empty string, so the placeholder shows.
        GlideUtils.loadRound(mContext!!, R.mipmap.topic_default_big_horizontal, R.mipmap.topic_default_big_horizontal, item?.videoDTO?.cover ?: "", imgView, mContext.resources.getDimensionPixelSize(R.dimen.dip4))
        // The title is set unchanged, with no fallback when the item or videoDTO is null.
        helper.setText(R.id.item_video_title, item?.videoDTO?.title)
        // Each count falls back to 0 when the item, videoDTO or count is null, so a row without a
        // videoDTO reads "0", "0", "0".
        helper.setText(R.id.item_play_count, "${item?.videoDTO?.playCount ?: 0}")
        helper.setText(R.id.item_thumb_count, "${item?.videoDTO?.thumbCount ?: 0}")
        helper.setText(R.id.item_comment_count, "${item?.videoDTO?.commentCount ?: 0}")
    }
}
