/*
 * Supplies full-screen video pages to a ViewPager, one per TiktokVideoUserData. instantiateItem
 * reuses a page view from recycledViews when one is pooled and otherwise inflates item_tik_tok. It
 * then binds cover, title, clickable tags, counts, like and recommend buttons and author info,
 * registers the video url with PreloadManager, and records position and data on the view's holder
 * tag. destroyItem detaches the page, cancels that url's preload task and puts the view back into
 * the pool. Taps are reported to the VideoActionListener given to setListener, along with
 * EventTracker calls.
 */
package com.renvato.go.main.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.main.TiktokBean;
import com.renvato.go.api.entity.main.TiktokUserBean;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.common.dialog.BottomMorePopView;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.glide.GlideUtils;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.view.PlainClickableSpan;
import com.renvato.go.R;
import com.renvato.go.main.callback.VideoActionListener;
import com.renvato.go.main.util.preload.PreloadManager;
import com.renvato.go.main.widget.component.TikTokView;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

public class TikTokPagerAdapter extends PagerAdapter {
    /**
     * Null until setListener; the share, comment, thumb and recommend handlers call it without a
     * null check, so it must be set before pages can be tapped.
     */
    private VideoActionListener listener;//点赞等一系列事件通知

    /**
     * getCount treats a null list as empty.
     */
    private List<TiktokVideoUserData> dataList; //视频数据集合
    /**
     * Detached page views waiting for reuse. destroyItem appends to the end and instantiateItem
     * takes from the front.
     */
    private List<View> recycledViews = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show after
     * notifyDataSetChanged.
     */
    public TikTokPagerAdapter(List<TiktokVideoUserData> data, int videoType) {
        dataList = data;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //数据为空时直接 return
        if (dataList.size() == 0) return;
        View view = (View) object;
        container.removeView(view);
        // The page's own data gives the url its preload task was added with: setData may have
        // swapped in a list that is shorter or holds other videos at position.
        TiktokBean tiktokBean = ((TikTokViewHolder) view.getTag()).tiktokData.videoDTO;
        if (tiktokBean != null) {
            PreloadManager.getInstance(container.getContext()).removePreloadTask(tiktokBean.url);
        }
        // 将划出屏幕的视图缓存起来用于复用
        recycledViews.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 检查当前对象是否在可复用视图列表里
        if (recycledViews != null && recycledViews.contains(object)) {
            return recycledViews.indexOf(object);
        } else {
            return POSITION_NONE;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = null;
        // 尝试从复用池中获取 View
        if (recycledViews.size() > 0) {
            // Takes the oldest pooled view; its holder is the tag set by the TikTokViewHolder
            // constructor.
            itemView = recycledViews.get(0);
            recycledViews.remove(0); // 从复用池中移除，避免重复使用
        }
        TikTokViewHolder viewHolder;
        if (itemView == null) {
            // 如果没有可复用的 View，创建新的 View
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new TikTokViewHolder(itemView);
        } else {
            // 如果有复用的 View，取出其 ViewHolder
            viewHolder = (TikTokViewHolder) itemView.getTag();
        }

        // viewHolder is assigned in two branches, so it is not effectively final; the anonymous
        // listeners below need this final copy.
        TikTokViewHolder finalViewHolder = viewHolder;

        // Every listener set below replaces the one a reused view held, so taps report this page's
        // data and not the previous page's.
        TiktokVideoUserData data = dataList.get(position);
        TiktokBean videoData = data.videoDTO;
        // With a null videoDTO this whole block is skipped, and a reused view keeps the earlier
        // page's cover, text, counts and listeners.
        if (videoData != null) {
            //加入集合，方便预加载
            PreloadManager.getInstance(context).addPreloadTask(videoData.url, position);
            //首帧
            Glide.with(context)
                    .load(videoData.firstFrame)
                    .into(viewHolder.coverView);
            //标题
            viewHolder.titleView.setText(videoData.title);
            //标签
            viewHolder.tagsView.setText("");
            if (videoData.tags != null && videoData.tags.size() > 0) {
                for (Tags tag : videoData.tags) {
                    // Each tag becomes "#name" plus two spaces; for example "food" gives "#food
                    // ", and the span covers the spaces too, so they are clickable as well.
                    SpannableString spanString = new SpannableString("#" + tag.name + "  ");
                    PlainClickableSpan clickableSpan = new PlainClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            IntentNavigator.INSTANCE.openVideoTag(tag);
                        }
                    };
                    spanString.setSpan(clickableSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tagsView.append(spanString);
                }
            }
            // Without LinkMovementMethod the ClickableSpans do not receive taps.
            viewHolder.tagsView.setMovementMethod(LinkMovementMethod.getInstance());
            //评论数量
            viewHolder.commentCountView.setText(String.valueOf(videoData.commentCount));

            //分享数量
            viewHolder.shareCountView.setText(String.valueOf(videoData.shareCount));

            //转播
            viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShare(data);
                    EventTracker.getInstance().trackVideoShare();
                }
            });

            // 点击点赞区域时触发点赞按钮
            viewHolder.thumbLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the wider layout is forwarded to the LikeButton, so both paths
                    // reach the same OnLikeListener.
                    finalViewHolder.thumbButton.performClick();
                }
            });
            // 评论
            viewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onComment(data);
                    EventTracker.getInstance().trackVideoComment();
                }
            });

            //点赞
            Log.e("thumbCount", "" + videoData.thumbCount);
            Log.e("thumbCount", videoData.thumbCount + "");
            viewHolder.thumbCountView.setText(String.valueOf(videoData.thumbCount));
            viewHolder.thumbButton.setLiked(videoData.thumbed);
            // liked and unLiked make the same onThumb call with the button and track the same
            // event.
            viewHolder.thumbButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    listener.onThumb(data, finalViewHolder.thumbButton);
                    EventTracker.getInstance().trackVideoLike();
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    listener.onThumb(data, finalViewHolder.thumbButton);
                    EventTracker.getInstance().trackVideoLike();
                }
            });

            //推荐
            viewHolder.recommendCountView.setText(String.valueOf(videoData.recommendCount));
            viewHolder.recommendButton.setLiked(videoData.recommended);
            // As with thumbs, both states make the same onRecommend call with the button.
            viewHolder.recommendButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    listener.onRecommend(data, finalViewHolder.recommendButton);
                    EventTracker.getInstance().trackVideoRecommend();
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    listener.onRecommend(data, finalViewHolder.recommendButton);
                    EventTracker.getInstance().trackVideoRecommend();
                }
            });


        }

        TiktokUserBean userDTO = data.userDTO;
        // With a user, an avatar tap only records a tracking event.
        if (userDTO != null) {

            viewHolder.authorAvatarView.setOnClickListener(view -> {
                EventTracker.getInstance().trackVideoUsername();
            });

            viewHolder.authorAvatarView.setOnClickListener(view -> {
                EventTracker.getInstance().trackVideoUsername();
            });
            GlideUtils.INSTANCE.loadCircle(
            context,
            R.mipmap.img_default_avatar,
            R.mipmap.img_default_avatar,
            userDTO.avatarUrl,
            viewHolder.authorAvatarView
            );

            viewHolder.authorNameView.setText(userDTO.nickName);
        }else{
            // Without a user, the avatar falls back to the default image, and the name and click
            // listener are cleared so a reused view shows no earlier author.
            GlideUtils.INSTANCE.loadCircle(
                    context,
                    R.mipmap.img_default_avatar,
                    R.mipmap.img_default_avatar,
                    "",
                    viewHolder.authorAvatarView
            );
            viewHolder.authorNameView.setText("");
            viewHolder.authorAvatarView.setOnClickListener(null);
        }
        viewHolder.captureView.setOnClickListener(
        view -> {
            IntentNavigator.INSTANCE.openCapture();
        }
        );

        // Each tap builds a new BottomMorePopView and builder.
        viewHolder.moreView.setOnClickListener(view -> {
            BasePopupView mPopupview = new BottomMorePopView(context);
            XPopup.Builder popupBuilder = new XPopup.Builder(context);
            popupBuilder.hasStatusBarShadow(true);
            popupBuilder.autoOpenSoftInput(Boolean.valueOf(true));
            popupBuilder.enableDrag(false);
            // Inside this lambda, this refers to the adapter, not the clicked view.
            popupBuilder.setPopupCallback(new TikTokPopupListener(this));
            popupBuilder.asCustom(mPopupview);
            mPopupview.show();
        });

        // destroyItem reads tiktokData back from this holder to find the url whose preload task it
        // cancels.
        viewHolder.position = position;
        viewHolder.tiktokData = data;

        // 将 View 添加到容器中
        container.addView(itemView);
        return itemView;
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged goes through getItemPosition, whose POSITION_NONE makes ViewPager
     * rebuild the attached pages from the new list.
     */
    public void setData(List<TiktokVideoUserData> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    /**
     * Caches one page's child views together with the position and data last bound to it. The
     * constructor attaches it as the root view's tag, where instantiateItem and destroyItem read
     * it back.
     */
    public static class TikTokViewHolder {
        public int position;
        public TiktokVideoUserData tiktokData;
        public TikTokView tikTokView;
        public TextView titleView;
        public TextView tagsView;
        public ImageView coverView;
        public LikeButton thumbButton;
        public TextView thumbCountView;
        public LikeButton recommendButton;
        public TextView recommendCountView;
        public TextView commentCountView;
        public TextView shareCountView;
        public TextView authorNameView;
        public ImageView authorAvatarView;
        public LinearLayout shareLayout;
        public LinearLayout thumbLayout;
        public LinearLayout commentLayout;
        public ImageView captureView;
        public ImageView moreView;
        public FrameLayout containerView;

/*此处各种find是为了把视图直接在这里拿出来给其他view或者adapter等直接赋值与绑定事件*/

        TikTokViewHolder(View view) {
            // tikTokView and containerView are found from the root; the remaining children are
            // searched under tikTokView, so they must sit inside R.id.tiktok_View.
            tikTokView = view.findViewById(R.id.tiktok_View);
            ImageView commentView = view.findViewById(R.id.comment);
            titleView = tikTokView.findViewById(R.id.video_title);
            tagsView = tikTokView.findViewById(R.id.video_tags);

            coverView = tikTokView.findViewById(R.id.iv_thumb);
            ImageView shareView = tikTokView.findViewById(R.id.share);
            thumbButton = tikTokView.findViewById(R.id.thumbBtn);
            thumbCountView = tikTokView.findViewById(R.id.thum_count);
            recommendButton = tikTokView.findViewById(R.id.recommentBtn);
            recommendCountView = tikTokView.findViewById(R.id.recommend_count);
            commentCountView = tikTokView.findViewById(R.id.comment_count);
            shareCountView = tikTokView.findViewById(R.id.share_count);
            authorNameView = tikTokView.findViewById(R.id.video_author_name);
            authorAvatarView = tikTokView.findViewById(R.id.video_author);
            shareLayout = tikTokView.findViewById(R.id.shareLinear);
            thumbLayout = tikTokView.findViewById(R.id.thumbLinear);
            commentLayout = tikTokView.findViewById(R.id.commentLinear);
            captureView = tikTokView.findViewById(R.id.video_capture);
            moreView = tikTokView.findViewById(R.id.video_more);
            containerView = view.findViewById(R.id.container);
            view.setTag(this); // 将对象存储在 tag 中
        }
    }
}
