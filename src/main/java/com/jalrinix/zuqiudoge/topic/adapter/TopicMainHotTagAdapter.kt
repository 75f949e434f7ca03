/*
 * Binds each Tags item into an item_topic_hot_tag row, loading its cover into a RoundImageView and
 * showing the tag name and play count as formatted labels.
 */
package com.jalrinix.zuqiudoge.topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvato.go.api.entity.common.Tags
import com.renvato.go.common.glide.GlideUtils
import com.renvato.go.common.view.RoundImageView
import com.renvato.go.R

class TopicMainHotTagAdapter(data: List<Tags>?) : BaseQuickAdapter<Tags, BaseViewHolder>(R.layout.item_topic_hot_tag, data) {
    override fun convert(helper: BaseViewHolder, item: Tags?) {
        val imgView = helper.getView<RoundImageView>(R.id.item_topic_hot_tag_img)
        // Same rounded load as the other topic lists, but with the tiny default image for both
        // image arguments.
        GlideUtils.loadRound(mContext!!, R.mipmap.topic_default_tiny, R.mipmap.topic_default_tiny, item?.cover
                ?: "", imgView, mContext.resources.getDimensionPixelSize(R.dimen.dip4))
        // The name gets a leading hash sign; the heat label puts a fixed suffix after playCount,
        // so 120 shows as "120" and then the suffix.
        helper.setText(R.id.item_topic_hot_label_title, "#${item?.name}")
        helper.setText(R.id.item_topic_hot_tag_heat, "${item?.playCount}播放")
    }
}
