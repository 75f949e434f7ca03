/*
 * Shows a paged list of full-screen videos and keeps one player at a time, which moves onto
 * whichever page is selected. Each page's comment, thumb, recommend and share counts are kept in
 * step with events from elsewhere in the app. The arguments pick the feed: videoType 0 or 1 loads
 * a list through the view model, and 2 shows one video passed in as JSON, with a bottom comment
 * bar. They also decide whether the comment dialog opens at start. The view model's list LiveData
 * feeds the pager adapter, and its observer calls startPlay, which releases the old VideoView,
 * builds a new one with its controller and attaches it to the matching page holder. Page-change
 * callbacks log a play record for the video being left, steer the preload manager and load more
 * items three from the end, while RxBus subscriptions patch the attached page holders in place by
 * video id.
 */
package com.renvato.go.main.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.GsonUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.common.CommentKeyBoard;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.main.TiktokBean;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.common.callback.MessageCallback;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.fragment.ShareFragment;
import com.renvato.go.common.glide.GlideUtils;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseMvvmRefreshFragment;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.common.util.DensityUtil;
import com.renvato.go.common.util.log.Logger;
import com.renvato.go.common.view.InputPopWindow;
import com.renvato.go.main.BR;
import com.renvato.go.main.MainActivity;
import com.renvato.go.R;
import com.renvato.go.main.adapter.TikTokPagerAdapter;
import com.renvato.go.main.callback.CommentRefreshCallback;
import com.renvato.go.main.callback.VideoActionListener;
import com.renvato.go.main.databinding.VideoListBinding;
import com.renvato.go.main.dialog.WebViewDialog;
import com.renvato.go.main.mvvm.viewmodel.VideoListViewModel;
import com.renvato.go.main.util.VideoViewHelper;
import com.renvato.go.main.util.preload.PreloadManager;
import com.renvato.go.main.ui.SingleVideoListActivity;
import com.renvato.go.main.viewmodel.factory.ViewModelFactory;
import com.renvato.go.main.widget.component.CompletionListener;
import com.renvato.go.main.widget.component.MyVodControlView;
import com.renvato.go.main.widget.controller.TikTokController;
import com.renvato.go.main.widget.controller.VisibilityListener;
import com.like.LikeButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * CancelAdapt is the AutoSize marker interface, so this fragment is left out of that library's
 * screen-density adaptation.
 */
public class VideoListFragment extends BaseMvvmRefreshFragment<TiktokBean, VideoListBinding, VideoListViewModel>
        implements CancelAdapt {

    private static final String KEY_INDEX = "index";

    /**
     * Popup builder for the comment WebViewDialog, built in initView with dragging off and no
     * horizontal centering.
     */
    XPopup.Builder builder;

    /**
     * Page the pager is moved to in initView, before any data has arrived.
     */
    private int index;

    /**
     * Item that startPlay last started the player on. The comment, thumb, recommend and share
     * handlers do nothing while it is null, that is, before the first playback.
     */
    TiktokVideoUserData currentPlayingBean;

    /**
     * Non-focusable text view in the bottom input bar. It is assigned only for videoType 2, and it
     * mirrors the popup's draft text.
     */
    TextView commentEdit;

    /**
     * Set in onPageSelected for the video being left, and for videoType 2 also in the
     * event_play_video handler; null until then.
     */
    private Long mCurVideoDuration;
    /**
     * Id and tags the next play record is built with. onPageSelected uploads with the old values
     * before it switches them to the new page.
     */
    private String mCurVideoId;
    private Long mCurrentPosition;

    private List<Tags> mCurTags;
    /**
     * Set before a full load, so the list observer plays page 0 and clears the flag instead of
     * replaying mCurPos.
     */
    private boolean isRefreshing;
    private PreloadManager mPreloadManager;
    /**
     * Feed kind from the main_type argument: 0 and 1 are lists loaded by the view model, and 2 is
     * a single passed-in video with the bottom comment bar.
     */
    private int videoType;
    /**
     * From the to_single_video_type argument; 3 or 4 opens the comment dialog for commentId
     * shortly after the view is built.
     */
    private int transType;
    private String commentId;
    TiktokVideoUserData singleItem;
    private TikTokController mController;
    CommentRefreshCallback commentRefreshInterface;
    VideoView mVideoView;
    /**
     * Index of the selected page. onPageSelected sets it before calling startPlay or loading more,
     * so preloading and the observer's replay both use the new page.
     */
    private int mCurPos;

    MyVodControlView vodControlView; // 视屏播放控件
    private TikTokPagerAdapter mTiktokAdapter;
    private WebViewDialog mWebViewDialog;

    private ShareFragment mShareFragment;

    /**
     * Popup builder for the comment input: status-bar shadow, soft keyboard opened automatically,
     * dragging allowed.
     */
    XPopup.Builder singleListCommentBuilder;

    /**
     * Requests the app configuration; it is called only for the videoType 0 feed, from
     * initViewObservable.
     */
    private void appStart() {
        BaseViewModel.getAppConfig();

    }

    /**
     * 刷新评论列表和数量
     *
     * @param data
     */
    private void commentRefresh(TiktokVideoUserData data) {
        if (null == data) {
            return;
        }
        if (null == currentPlayingBean) {
            return;
        }
        // Only pages that are current children of the ViewPager are scanned: the selected one and
        // up to two on each side, per the offscreen limit set in initView.
        final int childCount = mBinding.videoViewPager.getChildCount();
        TikTokPagerAdapter.TikTokViewHolder holder;
        for (int i = 0; i < childCount; i++) {
            final View childAt = mBinding.videoViewPager.getChildAt(i);
            // The cast requires every pager child to carry a TikTokViewHolder as its tag.
            holder = (TikTokPagerAdapter.TikTokViewHolder) childAt.getTag();
            TiktokBean videoDTO = data.videoDTO;
            if (videoDTO == null) {
                continue;
            }
            TiktokVideoUserData tiktokData = holder.tiktokData;
            if (tiktokData.videoDTO == null) {
                continue;
            }
            if (null == tiktokData.videoDTO.id) {
                continue;
            }
            // Pages are matched by video id, not position, so any attached page showing this video
            // is updated, current or not.
            if (!tiktokData.videoDTO.id.equals(videoDTO.id)) {
                continue;
            }

            // The count goes into the holder's data as well as its view so the two agree, and the
            // loop stops at the first page with this id.
            tiktokData.videoDTO.commentCount = videoDTO.commentCount;
            holder.commentCountView.setText(String.valueOf(videoDTO.commentCount));
            break;
        }

    }

    /**
     * Opens the text popup for commenting on the current video. A guest is sent to login, a user
     * without a bound mobile is sent to phone binding, and with nothing played yet it does
     * nothing.
     */
    private void commentDialogShow() {
        if (!UserSession.getInstance().isLoggedIn()) {
            IntentNavigator.INSTANCE.openLogin();
            return;
        }
        if (TextUtils.isEmpty(UserSession.getInstance().getUser().mobile)) {
            IntentNavigator.INSTANCE.openBindPhone();
            return;
        }
        if (currentPlayingBean == null) {
            return;
        }
        // The context is cast to Activity, so the fragment must be attached when the bar is
        // tapped.
        InputPopWindow inputPopWindow = new InputPopWindow((Activity) getContext());
        MessageCallback callback = new MessageCallback() {
            @Override
            public void onMessage(String message) {
                // Comments on whatever currentPlayingBean is when the message is sent, not on the
                // video that was playing when the popup opened.
                if (currentPlayingBean != null) {
                    mViewModel.sendComment(currentPlayingBean, message);

                }
                // Clearing and dismissing are posted to the UI thread, so the popup is only
                // touched on the main thread whichever thread delivers the message.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inputPopWindow.clearText();
                        inputPopWindow.dismiss();
                    }
                });
            }


            @Override
            public void onDraftChanged(String message) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Mirroring the draft into the bar keeps the typed text visible after the
                        // popup closes, and the CommentKeyBoard built below restores it on the
                        // next open.
                        commentEdit.setText(message);
                        if (inputPopWindow != null) {
                            // TextUtils.isEmpty treats null and "" alike, so send is enabled only
                            // while there is text.
                            if (TextUtils.isEmpty(message)) {
                                inputPopWindow.updateSendState(false);
                            } else {
                                inputPopWindow.updateSendState(true);
                            }
                        }
                    }
                });


            }
        };

        inputPopWindow.setEditChangeListener(callback);
        // Seeds the popup with the bar's hint and its current draft.
        CommentKeyBoard model = new CommentKeyBoard(commentEdit.getHint().toString(),
                commentEdit.getText().toString());
        inputPopWindow.setKeyBoard(model);
        // asCustom hands the builder's options (drag, status-bar shadow, auto soft input) to this
        // popup before it is shown.
        singleListCommentBuilder.asCustom(inputPopWindow);
        inputPopWindow.show();
    }

    private void initBottomComment() {
        // The bottom comment bar exists only for videoType 2. Other feeds hide it and never assign
        // commentEdit, so commentDialogShow is only reachable from this click listener.
        if (videoType == 2) {
            mBinding.input.setVisibility(View.VISIBLE);
            commentEdit = mBinding.input.findViewById(R.id.editNoFocus);
            commentEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentDialogShow();
                }
            });
        } else {
            mBinding.input.setVisibility(View.GONE);
        }
    }

    /**
     * Moves playback to the page at position by building a fresh player, attaching it to that
     * page's container and starting it.
     */
    private void startPlay(int position) {
        if (mBinding == null || mBinding.videoViewPager == null) {
            return;
        }
        // If no attached child has this position, nothing plays and mCurPos stays as it was.
        int count = mBinding.videoViewPager.getChildCount();
        for (int i = 0; i < count; i++) {

            TikTokPagerAdapter.TikTokViewHolder viewHolder = (TikTokPagerAdapter.TikTokViewHolder) mBinding.videoViewPager
                    .getChildAt(i).getTag();
            if (viewHolder.position == position) {
                // Only one player exists at a time: the previous one is released and detached
                // before initVideoView builds a new player and controller.
                if (mVideoView != null) {
                    mVideoView.release();
                    VideoViewHelper.removeFromParent(mVideoView);
                }
                initVideoView();

                // If position is past the end of the loaded list, this returns after the new
                // player is built but before it is attached or started.
                if (mViewModel.getVideoListEvent().getValue()
                        .size() <= position) {
                    return;
                }
                currentPlayingBean = mViewModel.getVideoListEvent()
                        .getValue().get(position);
                if (null == currentPlayingBean.videoDTO) {
                    return;
                }
                // the first page is never "selected": the video that starts is the one a play event names
                mCurVideoId = currentPlayingBean.videoDTO.id;
                mCurTags = currentPlayingBean.videoDTO.tags;
                // The URL actually played comes from the preload manager for the item's source
                // URL; the pager's scroll callbacks steer the same manager.
                String playUrl = mPreloadManager.getPlayUrl(currentPlayingBean.videoDTO.url);
                mVideoView.setUrl(playUrl);

                // The page's own overlay joins the new controller, so its controls act on this
                // player.
                mController.addControlComponent(viewHolder.tikTokView, true);
                // At index 0 the player is drawn first, which puts it beneath the page's other
                // children.
                viewHolder.containerView.addView(mVideoView, 0);
                // The VideoViewManager tag depends on the host: "list" for MainActivity,
                // "single_list" for SingleVideoListActivity, and no registration for any other
                // host.
                if (mActivity instanceof MainActivity) {
                    VideoViewManager.instance().add(mVideoView, "list");
                } else if (mActivity instanceof SingleVideoListActivity) {
                    VideoViewManager.instance().add(mVideoView, "single_list");
                }
                mVideoView.start();

                // 进度条只在30秒及以上的视频显示
                if (currentPlayingBean.videoDTO.time >= 30) {
                    vodControlView.setProgressEnabled(true);
                } else {
                    vodControlView.setProgressEnabled(false);
                }

                // Visibility changes of the page overlay are ignored.
                viewHolder.tikTokView.setVisibilityListener(new VisibilityListener() {
                    @Override
                    public void onVisibilityChanged(boolean visible) {

                    }
                });
                // mCurPos is updated only on a match, after playback has started.
                mCurPos = position;
            }
        }
    }

    /**
     * The type is set before getData so the view model loads the right feed. true is passed for a
     * first or refreshed load, while onPageSelected passes false when it nears the end.
     */
    private void requestData() {
        mViewModel.setVideoType(videoType);
        mViewModel.getData(true);
    }

    /**
     * 播放控制器
     */
    private void initVideoView() {

        // Called from startPlay on every page switch, so each selected page gets a new VideoView,
        // TikTokController and MyVodControlView.
        mVideoView = new VideoView(getContext());

        // Looping makes the video repeat until the page changes, and the crop fills the page
        // without letterboxing.
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        mController = new TikTokController(getContext());
        mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            // 播放状态
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            // 播放状态
            @Override
            public void onPlayStateChanged(int playState) {

                // In the videoType 0 feed, playback is paused when the player reports STATE_PLAYING
                // while MainFragment.hidden is set.
                if (playState == VideoView.STATE_PLAYING && videoType == 0 && MainFragment.hidden) {
                    mVideoView.pause();
                }

            }
        });
        // The controller must be attached before components are added below, because the control
        // view and the page overlay act through it.
        mVideoView.setVideoController(mController);

        // A new progress control comes with each player; onPageSelected resets its lastPosition on
        // every page change.
        vodControlView = new MyVodControlView(getContext());
        mController.addControlComponent(vodControlView);
        vodControlView.setCompletionListener(new CompletionListener() {
            @Override
            public void onComplete() {
                // Completion is only logged; with looping on, the video keeps playing.
                Logger.log(TAG, "onComplete");
            }
        });

    }

    @Override
    public void initData() {
        // Single-video mode requests no list. After 200 ms it parses the video_data argument and
        // hands the item to the view model.
        if (videoType == 2) {
            mBinding.videoViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //初始化传递过来的单个数据
                    String videoData = getArguments().getString("video_data");
                    // With a missing or empty argument nothing is set, so mCurVideoId stays unset
                    // and the play-event and onDestroy logs skip this video.
                    if (!TextUtils.isEmpty(videoData)) {
                        singleItem = GsonUtils.fromJson(videoData, TiktokVideoUserData.class);
                        mViewModel.setVideoSingleItem(singleItem);
                        // The play event handler and onDestroy both need mCurVideoId and mCurTags
                        // filled in.
                        mCurVideoId = singleItem.videoDTO.id;
                        mCurTags = singleItem.videoDTO.tags;
                    }
                }
            }, 200);

        } else {
            // Pull-to-refresh also comes through here, after setting isRefreshing.
            requestData();
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.videoViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 监听ViewPager用来播放视频
        mBinding.videoViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Page the current drag started on; scroll reports are compared with it to find the
            // direction.
            private int dragStartItem;
            private boolean movingBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragStartItem = mBinding.videoViewPager.getCurrentItem();
                }
                // Preloading is paused for any dragging or settling state and resumed, with the
                // direction, once the pager is idle. By then onPageSelected has already moved
                // mCurPos to the new page.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, movingBackward);
                } else {
                    mPreloadManager.pausePreload(mCurPos, movingBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // A report equal to dragStartItem leaves the flag unchanged.
                if (position == dragStartItem) {
                    return;
                }
                // ViewPager reports the page at the leading edge, so dragging back from page 3
                // reports 2, and 2 < 3 sets movingBackward.
                movingBackward = position < dragStartItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // getValue is null until the view model has posted a list.
                List<TiktokVideoUserData> videoList = mViewModel
                        .getVideoListEvent().getValue();
                if (videoList == null) {
                    // 空数据时 id传空字符串
                    mCurVideoId = "";
                } else {
                    // mVideoView still holds the previous page's player at this point, because
                    // startPlay for the newly selected page runs later in this method. The
                    // duration, position, id and tags logged here belong to the video being left;
                    // the new page's id and tags are taken after.
                    if (mVideoView != null) {

                        mCurVideoDuration = mVideoView.getDuration();
                        mCurrentPosition = mVideoView.getCurrentPosition();

                        // The duration is only logged here; the uploaded record uses the position.
                        Logger.log("setProgress", "mCurVideoDuration：" + String.valueOf(mCurVideoDuration));

                        // Only a video whose playback reached at least 1000 ms counts as played.
                        // Leaving after 800 ms uploads nothing; leaving after 4000 ms sends 4000
                        // as the position.
                        if (mVideoView.getCurrentPosition() >= 1000) {
                            if (videoType == 0) {
                                EventTracker.getInstance().trackHomeRecommendBroadcast();
                            } else if (videoType == 1) {
                                EventTracker.getInstance().trackHomeNewBroadcast();
                            }
                            // The last argument is false here and true in the event_play_video
                            // handler.
                            BaseViewModel.uploadLogRecord(EventTracker.getInstance().buildPlayVideoEvent(mCurVideoId, mCurTags, mCurrentPosition, false));
                        }
                    }
                    mCurVideoId = videoList.get(position).videoDTO.id;
                    // If the new video has no tags, the previous video's tags are kept.
                    if (null != videoList.get(position).videoDTO.tags) {
                        mCurTags = videoList.get(position).videoDTO.tags;


                    }


                }
                //滑动重置进度
                vodControlView.lastPosition = 0;
                // Pull-to-refresh works only on the first page, so a downward swipe anywhere else
                // moves between videos.
                if (position == 0) {
                    mBinding.viewPagerRefresh.setEnabled(true);
                } else {
                    mBinding.viewPagerRefresh.setEnabled(false);
                }

                // Selecting the page that is already current keeps its running player.
                if (position == mCurPos) {
                    return;
                }
                // Updated before the branch below, so the list observer can replay this page after
                // a load-more.
                mCurPos = position;
                if (videoList != null && videoList.size() > 1) {
                    // With 10 loaded items, selecting index 7 loads more instead of playing. When
                    // the longer list arrives, the observer sees mCurPos 7 and plays it. A
                    // one-item list never switches players here.
                    if (position == videoList.size() - 3) {
                        //will load more
                        mViewModel.getData(false);
                    } else {
                        startPlay(position);
                    }
                }

            }

        });
        // The bus subscriptions are made here, once, alongside the pager listener.
        onRxBusListener();
    }

    private void onRxBusListener() {
        //评论刷新
        RxBus.getDefault().subscribe(this, "commend_refresh", new RxBus.Callback<TiktokVideoUserData>() {
            @Override
            public void onEvent(TiktokVideoUserData data) {
                // Same update path as the WebViewDialog's CommentRefreshCallback.
                commentRefresh(data);
            }
        });

        //点赞刷新
        RxBus.getDefault().subscribe(this, "thumb_refresh", new RxBus.Callback<TiktokVideoUserData>() {
            @Override
            public void onEvent(TiktokVideoUserData data) {
                Log.e("THUMB_REFRESH", "THUMB_REFRESH");
                if (null == data) {
                    return;
                }
                if (null == currentPlayingBean) {
                    return;
                }

                // Like commentRefresh, this scans the attached pages for the first one whose id
                // matches and copies the liked state and count into both its data and its views.
                final int childCount = mBinding.videoViewPager.getChildCount();
                TikTokPagerAdapter.TikTokViewHolder holder;
                for (int i = 0; i < childCount; i++) {
                    final View childAt = mBinding.videoViewPager.getChildAt(i);
                    holder = (TikTokPagerAdapter.TikTokViewHolder) childAt.getTag();
                    TiktokBean videoDTO = data.videoDTO;
                    if (videoDTO == null) {
                        continue;
                    }
                    TiktokVideoUserData tiktokData = holder.tiktokData;
                    if (tiktokData.videoDTO == null) {
                        continue;
                    }
                    if (null == tiktokData.videoDTO.id) {
                        continue;
                    }
                    if (!tiktokData.videoDTO.id.equals(videoDTO.id)) {
                        continue;
                    }
                    tiktokData.videoDTO.thumbed = videoDTO.thumbed;
                    tiktokData.videoDTO.thumbCount = videoDTO.thumbCount;
                    holder.thumbButton.setLiked(videoDTO.thumbed);
                    holder.thumbCountView.setText(String.valueOf(videoDTO.thumbCount));
                    break;
                }
            }
        });

        //推荐刷新
        RxBus.getDefault().subscribe(this, "recommend_refresh", new RxBus.Callback<TiktokVideoUserData>() {
            @Override
            public void onEvent(TiktokVideoUserData data) {
                if (null == data) {
                    return;
                }
                if (null == currentPlayingBean) {
                    return;
                }

                final int childCount = mBinding.videoViewPager.getChildCount();
                TikTokPagerAdapter.TikTokViewHolder holder;
                for (int i = 0; i < childCount; i++) {
                    final View childAt = mBinding.videoViewPager.getChildAt(i);
                    holder = (TikTokPagerAdapter.TikTokViewHolder) childAt.getTag();
                    // Unlike the comment and thumb handlers, only the page at mCurPos is
                    // considered, so the same video on another attached page keeps its old
                    // recommend state.
                    if (mCurPos != holder.position) {
                        continue;
                    }
                    TiktokBean videoDTO = data.videoDTO;
                    if (videoDTO == null) {
                        continue;
                    }
                    TiktokVideoUserData tiktokData = holder.tiktokData;
                    if (tiktokData.videoDTO == null) {
                        continue;
                    }
                    if (null == tiktokData.videoDTO.id) {
                        continue;
                    }
                    if (!tiktokData.videoDTO.id.equals(videoDTO.id)) {
                        continue;
                    }
                    tiktokData.videoDTO.recommended = videoDTO.recommended;
                    tiktokData.videoDTO.recommendCount = videoDTO.recommendCount;
                    holder.recommendButton.setLiked(videoDTO.recommended);
                    holder.recommendCountView.setText(String.valueOf(videoDTO.recommendCount));
                    break;
                }
            }
        });

        //分享刷新
        RxBus.getDefault().subscribe(this, "share_refresh", new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean data) {
                // The Boolean payload is never read; each event counts one share of the video last
                // set on mShareFragment.
                if (null == currentPlayingBean) {
                    return;
                }

                if (null == mShareFragment) {
                    return;
                }
                TiktokVideoUserData model = mShareFragment.getVideoData();
                if (null == model) {
                    return;
                }
                TiktokBean videoDTO = model.videoDTO;
                if (videoDTO == null) {
                    return;
                }

                // The share is reported to the view model first, then the count is raised on the
                // share fragment's data and copied to the matching attached page.
                mViewModel.shareSuccess(videoDTO.id);

                // One per event: a count of 4 becomes 5 and is shown as "5".
                videoDTO.shareCount = videoDTO.shareCount + 1;


                final int childCount = mBinding.videoViewPager.getChildCount();
                TikTokPagerAdapter.TikTokViewHolder holder;
                for (int i = 0; i < childCount; i++) {
                    final View childAt = mBinding.videoViewPager.getChildAt(i);
                    holder = (TikTokPagerAdapter.TikTokViewHolder) childAt.getTag();
                    TiktokVideoUserData tiktokData = holder.tiktokData;
                    if (tiktokData.videoDTO == null) {
                        continue;
                    }
                    if (null == tiktokData.videoDTO.id) {
                        continue;
                    }
                    if (!tiktokData.videoDTO.id.equals(videoDTO.id)) {
                        continue;
                    }
                    tiktokData.videoDTO.shareCount = videoDTO.shareCount;
                    holder.shareCountView.setText(String.valueOf(videoDTO.shareCount));
                    break;
                }


            }
        });

        RxBus.getDefault().subscribe(this, "event_play_video", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String home) {
                // Nothing is uploaded while mCurVideoId is null or empty, such as after an empty
                // list or a single-video argument that was missing.
                if (!TextUtils.isEmpty(mCurVideoId)) {
                    //推荐页播放
                    if (videoType == 0) {
                        EventTracker.getInstance().trackHomeRecommendBroadcast();
                    }
                    //最新页播放
                    else if (videoType == 1) {
                        EventTracker.getInstance().trackHomeNewBroadcast();
                    }


                    //单个视频播放
                    if (videoType == 2) {
                        // For videoType 2 the duration is read from the live player. For 0 and 1
                        // the value sent is whatever onPageSelected last stored, which is null
                        // before the first page change.
                        if (null != mVideoView) {
                            mCurVideoDuration = mVideoView.getDuration();
                        }
                    }
                    BaseViewModel.uploadLogRecord(EventTracker.getInstance().buildPlayVideoEvent(mCurVideoId, mCurTags, mCurVideoDuration, true));
                }
            }
        });
        // 获取应用升级信息
        RxBus.getDefault().subscribe(this, "get_app_upgrade_info", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String call) {
                // Only the videoType 0 instance fetches upgrade info, so list fragments of other
                // types ignore the event.
                if (videoType == 0) {
                    BaseViewModel.getAppUpgradeInfo();
                }
            }
        });
    }

    @Override
    public String getToolbarTitle() {
        return "首页";
    }

    @Override
    public void initView(View view) {
        // Runs first because it creates commentRefreshInterface, which the dialog below receives.
        initViewPager(view);

        // transType and commentId come from the arguments read in initViewObservable. The dialog
        // is built once and reused for every comment tap.
        if (mWebViewDialog == null) {
            mWebViewDialog = new WebViewDialog(getContext());
            mWebViewDialog.setCommentRefresh(commentRefreshInterface);
            mWebViewDialog.setTransType(transType);
            mWebViewDialog.setCommentId(commentId);
        }
        XPopup.Builder commonBuilder = new XPopup.Builder(getContext());
        commonBuilder.enableDrag(false);
        commonBuilder.isCenterHorizontal(false);

        builder = commonBuilder;

        mBinding.viewPagerRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the image disk cache and reloads. isRefreshing makes the observer restart
                // at page 0 and stop the spinner.
                GlideUtils.INSTANCE.clearDiskCache();
                isRefreshing = true;
                initData();
            }
        });

        // This local shadows the field; it is assigned to the field once configured.
        XPopup.Builder singleListCommentBuilder = new XPopup.Builder(getContext());
        singleListCommentBuilder.hasStatusBarShadow(true);
        singleListCommentBuilder.autoOpenSoftInput(Boolean.valueOf(true));
        singleListCommentBuilder.enableDrag(true);
        singleListCommentBuilder.setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void beforeShow() {

            }
        });
        this.singleListCommentBuilder = singleListCommentBuilder;

        // The spinner travels from 27 dp to 100 dp, converted to pixels for this activity.
        mBinding.viewPagerRefresh
                .setProgressViewOffset(false, UIUtil.dip2px(mActivity, 27.0), UIUtil.dip2px(mActivity, 100.0));
        mPreloadManager = PreloadManager.getInstance(getContext());
        mBinding.videoViewPager.setCurrentItem(index);
        // Keeps two pages attached on each side of the current one. Only these pages can be
        // reached by the child scans in startPlay and the bus handlers.
        mBinding.videoViewPager.setOffscreenPageLimit(2);
        // For every type except 1, the first list delivered plays page 0. For type 1 the first
        // delivery finds isRefreshing false and mCurPos 0, so nothing starts until a page is
        // selected.
        if (videoType != 1) {
            isRefreshing = true;
        }
        // Types 3 and 4 open the comment dialog for commentId 500 ms after this point. singleItem
        // is set only by the delayed parse in initData and is null if that has not run.
        if (transType == 3 || transType == 4) {
            if (TextUtils.isEmpty(commentId)) {
                return;
            }
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final WebViewDialog webViewDialog = mWebViewDialog;
                    webViewDialog.setTiktokBean(singleItem);
                    builder.asCustom(webViewDialog);
                    webViewDialog.show();
                }
            }, 500);
        }
        // ViewStub.inflate swaps the stub for its layout, so this block can run only once per
        // view. Both placeholders start hidden and pushed down 75 dp.
        mViewStubNoData = mView.findViewById(R.id.view_nodata);
        View noDataStubView = mViewStubNoData.inflate();
        mNoDataView = noDataStubView.findViewById(R.id.view_no_data);
        mNoDataView.setPadding(0, DensityUtil.dp2px(75.0F), 0, 0);
        mNoDataView.setVisibility(View.GONE);

        mViewStubError = mView.findViewById(R.id.view_net_error);
        View errorStubView = mViewStubError.inflate();
        mNetErrorView = errorStubView.findViewById(R.id.view_net_error);
        mNetErrorView.setPadding(0, DensityUtil.dp2px(75.0F), 0, 0);
        mNetErrorView.setVisibility(View.GONE);
    }

    private void initViewPager(View view) {
        //实例化评论数量刷新回调
        commentRefreshInterface = new CommentRefreshCallback() {
            @Override
            public void onCommentRefresh(TiktokVideoUserData data) {
                commentRefresh(data);
            }
        };
        // The adapter starts with the LiveData's current value, which is null before the first
        // post. The list observer replaces it through setData.
        mTiktokAdapter = new TikTokPagerAdapter(mViewModel
                .getVideoListEvent().getValue(), videoType);
        mBinding.videoViewPager.setAdapter(mTiktokAdapter);
        mTiktokAdapter.setListener(new VideoActionListener() {

            @Override
            public void onComment(TiktokVideoUserData bean) {
                // Under MainActivity the dialog is also stored in MainActivity's static field.
                if (mActivity instanceof MainActivity) {
                    MainActivity.mWebViewDialog = mWebViewDialog;
                }
                mWebViewDialog.setTiktokBean(bean);
                builder.asCustom(mWebViewDialog);
                mWebViewDialog.show();
            }

            @Override
            public void onShare(TiktokVideoUserData bean) {
                // One ShareFragment is reused and gets the tapped video each time. It is shown
                // only when not already added, because adding a fragment that is already in a
                // manager throws.
                if (mShareFragment == null) {
                    mShareFragment = new ShareFragment("for_home_open_share");
                }
                mShareFragment.setVideoData(bean);
                if (!mShareFragment.isAdded()) {
                    mShareFragment.show(getChildFragmentManager(), "VideoShareFragment");
                }
            }

            @Override
            public void onRecommend(TiktokVideoUserData bean, LikeButton likeButton) {
                // Logged-in taps go to the view model. A guest's tap resets the button to unliked
                // and then opens login.
                if (UserSession.getInstance().isLoggedIn()) {
                    mViewModel.recommendVideo(bean);
                } else {
                    likeButton.setLiked(false);
                    IntentNavigator.INSTANCE.openLogin();
                }

            }

            @Override
            public void onThumb(TiktokVideoUserData bean, LikeButton likeButton) {
                // Same guard as onRecommend, applied to thumbs.
                if (UserSession.getInstance().isLoggedIn()) {
                    mViewModel.thumb(bean);
                } else {
                    likeButton.setLiked(false);
                    IntentNavigator.INSTANCE.openLogin();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        // The view model's tag name is "home" under MainActivity and "other" under any other host.
        if (getActivity() instanceof MainActivity) {
            mViewModel.setTagName("home");
        } else {
            mViewModel.setTagName("other");
        }
        // Arguments are read here, so videoType, transType and commentId hold their argument
        // values only after this has run.
        videoType = getArguments().getInt("main_type");
        transType = getArguments().getInt("to_single_video_type");

        commentId = getArguments().getString("to_single_comment_id");
        LifecycleOwner owner = this;
        // Type 0 observes with this fragment's view as the lifecycle owner, so its observer leaves
        // with the view rather than outliving it with the activity.
        if (videoType == 0) {
            appStart();
            owner = getViewLifecycleOwner();
        }
        mViewModel.getVideoListEvent()
                .observe(owner, new Observer<List<TiktokVideoUserData>>() {
                    @Override
                    public void onChanged(@Nullable List<TiktokVideoUserData> tiktokBeans) {
                        // Every delivery refreshes the adapter before any player is moved.
                        mTiktokAdapter.setData(tiktokBeans);
                        // A full load or refresh restarts at page 0 and stops the refresh spinner.
                        if (isRefreshing) {
                            startPlay(0);
                            isRefreshing = false;
                            mBinding.viewPagerRefresh.setRefreshing(false);
                        } else {
                            // A later delivery, such as a load-more, replays the selected page
                            // that onPageSelected did not play. At page 0 nothing is restarted.
                            if (mCurPos != 0) {
                                startPlay(mCurPos);
                            }
                        }
                    }
                });
        // Must follow the videoType read above, since it branches on that value.
        initBottomComment();
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_list_video;
    }

    @Override
    public Class<VideoListViewModel> onBindViewModel() {
        return VideoListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mActivity.getApplication());
    }


    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return mBinding.viewPagerRefresh;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Single-video mode uploads its own play record on destroy, using the player's current
        // position. As in onPageSelected, this needs at least 1000 ms of playback.
        if (videoType == 2) {
            // 单个视频 区别于其他流
            if (!TextUtils.isEmpty(mCurVideoId)) {
                //单个视频播放
                if (null != mVideoView && mVideoView.getCurrentPosition() >= 1000) {
                    BaseViewModel.uploadLogRecord(EventTracker.getInstance().buildPlayVideoEvent(mCurVideoId, mCurTags, mVideoView.getCurrentPosition(), false));
                }
            }
        }
        if (null != mVideoView) {
            // Released after the position has been read above.
            mVideoView.release();
        }

        // Stops the preload manager that the pager's scroll callbacks paused and resumed.
        mPreloadManager.release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show tracking fires only when the fragment becomes visible, and only for the two list
        // feeds.
        if (!hidden) {
            if (videoType == 0) {
                EventTracker.getInstance().trackHomeRecommendShow();
            } else if (videoType == 1) {
                EventTracker.getInstance().trackHomeNewShow();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume records the same show event as onHiddenChanged, for feeds 0 and 1 only.
        if (videoType == 0) {
            EventTracker.getInstance().trackHomeRecommendShow();
        } else if (videoType == 1) {
            EventTracker.getInstance().trackHomeNewShow();
        }


    }

    /**
     * 暂停视频
     */
    public void pauseVideo() {
        // This releases the player rather than pausing it. startVideo resumes by building a new
        // player at mCurPos.
        if (null != mVideoView) {
            mVideoView.release();
        }
    }

    /**
     * 开始视频
     */
    public void startVideo() {
        // Rebuilds a player for the page at mCurPos through startPlay. If that page's holder is
        // not attached, nothing starts.
        startPlay(mCurPos);
    }
}
