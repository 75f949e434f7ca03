/*
 * Shows one hashtag as a two-column staggered video grid, with a header of cover, title, play
 * count and video count, plus a share button. requestData makes three view-model calls keyed by
 * ids, one each for the first page, the share info and the tag info. Pages and tag info come back
 * through RxBus events. The share info is read from the view model when the share button is
 * tapped. The adapter's load-more calls the view model and appends the reply from its own event. A
 * new intent reloads the fields from its extras, rebuilds the view and listeners, and requests
 * again.
 */
package com.jalrinix.zuqiudoge.topic;

import com.renvato.go.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.GsonUtils;
import com.renvato.go.api.entity.common.TagInfo;
import com.renvato.go.api.entity.common.VideoListData;
import com.renvato.go.api.entity.main.SingleVideoTransBean;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.fragment.ShareFragment;
import com.renvato.go.common.glide.GlideUtils;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseMvvmRefreshActivity;
import com.renvato.go.common.videoadapter.VideoAdapter;
import com.renvato.go.common.view.CustomLoadMoreView;
import com.jalrinix.zuqiudoge.topic.databinding.TopicListShareBinding;
import com.jalrinix.zuqiudoge.topic.factory.TopicViewModelFactory;
import com.jalrinix.zuqiudoge.topic.mvvm.viewmodel.TopicVideoTagViewModel;

@Route(path = "/topic/main/TopicVideoTagActivity")
public class TopicVideoTagActivity extends BaseMvvmRefreshActivity<TopicListShareBinding, TopicVideoTagViewModel> {

    /**
     * Injected from the route extra "ids"; it keys every request and the share sheet.
     */
    @Autowired(name = "ids")
    public String ids;
    /**
     * name, cover and playCount are set by the "topic_video_tag_title" event and drawn by
     * setHeaderData; heat is read only from new-intent extras.
     */
    public String name;
    public String cover;
    public int heat;
    public int playCount;

    private TextView tagTitle;
    private TextView tagVideoCount;
    private TextView tagHeat;
    private ImageView tagImg;
    private VideoAdapter mVideoAdapter;
    /**
     * Created on the first share tap and reused after that.
     */
    private ShareFragment mShareFragment;

    @Override
    public int onBindLayout() {
        return R.layout.activity_topic_video_tag;
    }

    @Override
    public int onBindVariableId() {
        return BR._all;
    }

    @Override
    public Class<TopicVideoTagViewModel> onBindViewModel() {
        return TopicVideoTagViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return TopicViewModelFactory.getInstance(getApplication());
    }

    @Override
    public int toolbar() {
        return R.id.toolbar;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return mBinding.swipeRefreshLayout;
    }


    @Override
    public void initData() {
        EventTracker.getInstance().trackTopicHotLabelShow();
        // Subscribing before requesting ensures the reply events already have receivers.
        this.onRxBusListener();
        this.requestData();
    }

    @Override
    public void initViewObservable() {
        // A page that ends without data (a non-zero code or no list) still ends the load-more.
        mViewModel.getStopLoadMore().observe(this, v -> mVideoAdapter.loadMoreComplete());
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.toolbarShare.setOnClickListener(view -> {
            EventTracker.getInstance().trackTopicHotLabelShare();
            // The sheet is reused across taps, but its id and share info are reset on each tap, so
            // ids set by a later onNewIntent is the one shared.
            if (mShareFragment == null) {
                mShareFragment = new ShareFragment("for_tag_open_share");
            }
            mShareFragment.setTagOrTopicId(ids);
            mShareFragment.setShareInfo(mViewModel.getShareInfo());
            // Skips show while the sheet is already attached, so it is not added a second time.
            if (!mShareFragment.isAdded()) {
                mShareFragment.show(getSupportFragmentManager(), "VideoShareFragment");
            }

        });
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::requestData);

        // The adapter calls loadMore as scrolling nears the end, and the page arrives through
        // "topic_video_tag_load_more".
        mVideoAdapter.setOnLoadMoreListener(() -> mViewModel.loadMore(), mBinding.recyclerView);
        mVideoAdapter.setLoadMoreView(new CustomLoadMoreView());
        mVideoAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (mVideoAdapter != null && position >= 0
                    && position < mVideoAdapter.getData().size()
                    && mVideoAdapter.getItem(position) != null) {
                EventTracker.getInstance().trackTopicHotLabelClick();
                SingleVideoTransBean transBean = new SingleVideoTransBean();
                transBean.type = 5;
                transBean.data = GsonUtils.toJson(mVideoAdapter.getItem(position));
                IntentNavigator.INSTANCE.openSingleVideoList(GsonUtils.toJson(transBean), 2);
            }

        });
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar(mBinding.toolbar, true, "");
        initRecyclerView();
        initRecyclerViewHeader();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // An intent without extras leaves the current tag on screen unchanged.
        if (bundle == null) {
            return;
        }
        ids = bundle.getString("ids");
        name = bundle.getString("name");
        cover = bundle.getString("cover");
        // playCount is not read from the extras, so the header keeps its old value until the
        // tag-info event arrives.
        heat = bundle.getInt("heat");


        // initView makes a new adapter and header, so the listeners must be attached again to that
        // adapter before the requests are sent.
        initView();
        initListener();
        requestData();
    }

    private void initRecyclerView() {

        //流式列表布局
        StaggeredGridLayoutManager recyclerLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mVideoAdapter = new VideoAdapter(null, "topic_video_adapter_page_type_one");
        mVideoAdapter.setPreLoadNumber(3);

        mBinding.recyclerView.setLayoutManager(recyclerLayoutManager);
        mBinding.recyclerView.setAdapter(mVideoAdapter);
    }

    private void initRecyclerViewHeader() {
        // Inflated with a null parent, so layout params from the header XML's root are not
        // applied.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_topic_video_tag_header, null);

        tagImg = headerView.findViewById(R.id.item_tag_img);
        tagTitle = headerView.findViewById(R.id.item_tag_title);
        tagVideoCount = headerView.findViewById(R.id.item_tag_video_count);
        tagHeat = headerView.findViewById(R.id.item_tag_heat);

        mVideoAdapter.setHeaderView(headerView, 0);
    }

    private void onRxBusListener() {

        //接收Rxbus 事件   刷新数据
        RxBus.getDefault().subscribe(this, "topic_video_tag_refresh",
                new RxBus.Callback<VideoListData>() {
                    @Override
                    public void onEvent(VideoListData response) {
                        TopicVideoTagActivity.this.setListData(true, response);
                    }
                });

        //接受 RexBus 事件     加载更多数据
        RxBus.getDefault().subscribe(this, "topic_video_tag_load_more",
                new RxBus.Callback<VideoListData>() {
                    @Override
                    public void onEvent(VideoListData response) {
                        TopicVideoTagActivity.this.setListData(false, response);
                    }
                });

        RxBus.getDefault().subscribe(this, "topic_video_tag_refreshing",
                new RxBus.Callback<Boolean>() {
                    @Override
                    public void onEvent(Boolean refreshing) {
                        mBinding.swipeRefreshLayout.setRefreshing(refreshing);
                    }
                });

        //接收标签信息 设置头部
        RxBus.getDefault().subscribe(TopicVideoTagActivity.this,
                "topic_video_tag_title",
                new RxBus.Callback<TagInfo>() {
                    @Override
                    public void onEvent(TagInfo tagInfo) {

                        // A null TagInfo leaves the header as it was.
                        if (tagInfo != null) {
                            name = tagInfo.name;
                            cover = tagInfo.cover;
                            playCount = tagInfo.playCount;
                            setHeaderData();
                            // The video count comes straight from the event and is not stored in a
                            // field.
                            setVideoCount(tagInfo.videoCount);
                        }
                    }
                });
    }

    //请求数据
    private void requestData() {
        // All three calls use the same ids; the list and the header each update on their own
        // event.
        mViewModel.refreshData(ids);
        mViewModel.getShareInfoByNet(ids);
        mViewModel.getTagInfo(ids);
    }

    //设置头标签信息
    @SuppressLint("SetTextI18n")
    private void setHeaderData() {
        tagTitle.setText("#" + name);
        tagHeat.setText(playCount + "次播放");
        // A null cover is normalised to an empty string before loading; topic_default_tiny is
        // given for both image slots.
        cover = (!TextUtils.isEmpty(cover) ? cover : "");

        // The corner radius is dip4 converted to whole pixels.
        GlideUtils.INSTANCE.loadRound(this, R.mipmap.topic_default_tiny, R.mipmap.topic_default_tiny, cover,
                tagImg, getResources().getDimensionPixelSize(R.dimen.dip4));
    }

    /**
     * 数据下载完成后,设置数据
     *
     * @param isRefresh 是否是刷新,还是加载更多
     */
    private void setListData(boolean isRefresh, VideoListData response) {

        if (isRefresh) {
            // A refresh does not touch the header here; header data comes only from the separate
            // tag-info event.
            mVideoAdapter.setNewData(response.data);
        } else {
            mVideoAdapter.addData(response.data);
        }

        // response.data must be non-null. Example: 4 items ends load-more; 10 items completes the
        // load and allows another page.
        if (response.data.size() < 10) {
            //不够一页时不显示没有更多数据布局    最后一个参数
            mVideoAdapter.loadMoreEnd(true);
        } else {
            mVideoAdapter.loadMoreComplete();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setVideoCount(int videoCount) {
        // Example: 25 gives "25个视频".
        tagVideoCount.setText(videoCount + "个视频");
    }

}
