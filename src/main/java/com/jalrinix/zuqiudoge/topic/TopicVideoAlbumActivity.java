/*
 * Shows a video album as a two-column staggered grid, with a header holding the title, the counts
 * and the tag chips. The route extras title and ids are injected into public fields. initData
 * needs initView to have run first, because the header views it writes are created there. Results
 * never return from calls: the view model's replies arrive on three RxBus tags. The refresh event
 * rebuilds the header and replaces the list, the load-more event appends, and the refreshing event
 * drives the swipe spinner. Pull-to-refresh reruns the same request with ids.
 */
package com.jalrinix.zuqiudoge.topic;

import com.renvato.go.R;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.GsonUtils;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.common.VideoListData;
import com.renvato.go.api.entity.main.SingleVideoTransBean;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseMvvmRefreshActivity;
import com.renvato.go.common.videoadapter.VideoAdapter;
import com.renvato.go.common.view.CustomLoadMoreView;
import com.renvato.go.common.view.FlowLayout;
import com.jalrinix.zuqiudoge.topic.databinding.TopicListToolbarBinding;
import com.jalrinix.zuqiudoge.topic.factory.TopicViewModelFactory;
import com.jalrinix.zuqiudoge.topic.mvvm.viewmodel.TopicVideoAlbumViewModel;

import java.util.List;

@Route(path = "/topic/main/TopicVideoAlbumActivity")
public class TopicVideoAlbumActivity extends BaseMvvmRefreshActivity<TopicListToolbarBinding, TopicVideoAlbumViewModel> {
    /**
     * Injected from the route extra "title" and written into the header by initData.
     */
    @Autowired(name = "title")
    public String title;
    /**
     * Injected from the route extra "ids" and passed unchanged to the view model on every refresh.
     */
    @Autowired(name = "ids")
    public String ids;

    /**
     * Created in initRecyclerView; initListener and the RxBus callbacks both dereference it.
     */
    private VideoAdapter mVideoAdapter;
    /**
     * Header views, assigned only once initRecyclerViewHeader has inflated layout_album_head.
     */
    private FlowLayout mFlTags;
    private TextView mTvAlbumTitle;
    private TextView mTvVideoCount;
    private TextView mTvPlayCount;


    @Override
    public int onBindLayout() {
        return R.layout.activity_topic_video_album;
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
    public int onBindVariableId() {
        return BR._all;
    }

    @Override
    public Class<TopicVideoAlbumViewModel> onBindViewModel() {
        return TopicVideoAlbumViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return TopicViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        mTvAlbumTitle.setText(title);
        EventTracker.getInstance().trackTopicAlbumShow();

        // The subscriptions are registered before the request, so the event carrying its reply
        // already has a receiver.
        this.onRxBusListener();
        this.requestData();
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initListener() {
        super.initListener();

        // Pull-to-refresh repeats the initial request; the new page arrives through the
        // "topic_video_album_refresh" event, not as a return value.
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::requestData);

        mVideoAdapter.setLoadMoreView(new CustomLoadMoreView());
        mVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a stale or out-of-range position before the item is read.
            if (mVideoAdapter != null && position >= 0
                    && position < mVideoAdapter.getData().size()
                    && mVideoAdapter.getItem(position) != null) {
                EventTracker.getInstance().trackTopicAlbumClick();
                SingleVideoTransBean transBean = new SingleVideoTransBean();
                transBean.type = 5;
                // The clicked item is serialised to JSON inside the bean, and the bean is
                // serialised again, so the single-video screen receives one JSON string.
                transBean.data = GsonUtils.toJson(mVideoAdapter.getItem(position));
                IntentNavigator.INSTANCE.openSingleVideoList(GsonUtils.toJson(transBean), 2);
            }

        });
    }

    @Override
    public void initView() {
        super.initView();

        // The toolbar title stays empty; the album title is shown in the list header instead.
        initToolbar(mBinding.toolbar, true, "");

        initRecyclerView();
        initRecyclerViewHeader();
    }

    private void initRecyclerView() {


        //大专辑流式列表布局
        StaggeredGridLayoutManager recyclerLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Starts with no data; the first refresh event fills it through setNewData.
        mVideoAdapter = new VideoAdapter(null, "topic_video_adapter_page_type_two");
        // Asks for the next page once the list is within 3 items of its end.
        mVideoAdapter.setPreLoadNumber(3);

        mBinding.recyclerView.setLayoutManager(recyclerLayoutManager);
        mBinding.recyclerView.setAdapter(mVideoAdapter);
    }

    private void initRecyclerViewHeader() {
        // Inflated against the RecyclerView with attachToRoot false, so the root's layout params
        // resolve while the adapter, not the inflater, attaches the view.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_album_head, mBinding.recyclerView, false);

        mFlTags = headerView.findViewById(R.id.fl_tag);
        mTvAlbumTitle = headerView.findViewById(R.id.tv_album_title);
        mTvVideoCount = headerView.findViewById(R.id.tv_video_count);
        mTvPlayCount = headerView.findViewById(R.id.tv_play_count);

        // Index 0 puts this view first among the adapter's headers.
        mVideoAdapter.setHeaderView(headerView, 0);
    }

    private void onRxBusListener() {

        //接收Rxbus 事件   刷新数据
        RxBus.getDefault().subscribe(this, "topic_video_album_refresh",
                new RxBus.Callback<VideoListData>() {
                    @Override
                    public void onEvent(VideoListData response) {
                        TopicVideoAlbumActivity.this.setListData(true, response);
                    }
                });

        //接受 RexBus 事件     加载更多数据
        RxBus.getDefault().subscribe(this, "topic_video_album_load_more",
                new RxBus.Callback<VideoListData>() {
                    @Override
                    public void onEvent(VideoListData response) {
                        TopicVideoAlbumActivity.this.setListData(false, response);
                    }
                });

        RxBus.getDefault().subscribe(this, "topic_video_album_refreshing",
                new RxBus.Callback<Boolean>() {
                    @Override
                    public void onEvent(Boolean refreshing) {
                        mBinding.swipeRefreshLayout.setRefreshing(refreshing);
                    }
                });
    }

    //请求数据
    private void requestData() {
        // Only refreshData is called; the header counts, the tags and the first page all come from
        // the single refresh event it triggers.
        mViewModel.refreshData(ids);
    }

    //设置头标签信息
    @SuppressLint("SetTextI18n")
    private void setHeaderData(VideoListData response) {
        // Example: videoCount 12 and playCount 3400 give "12个视频" and "3400次播放".
        mTvVideoCount.setText(response.videoCount + "个视频");
        mTvPlayCount.setText(response.playCount + "次播放");
        initTags(response.listTags);
    }

    /**
     * 初始化标签数据
     * listTags
     */
    private void initTags(List<Tags> listTags) {
        // Old chips are removed first, so a repeated refresh does not duplicate the tags.
        if (mFlTags != null && mFlTags.getChildCount() > 0) {
            mFlTags.removeAllViews();
        }

        if (mFlTags != null && null != listTags && listTags.size() > 0) {
            // One params object is shared by every chip; the dimensions are truncated to whole
            // pixels.
            LinearLayout.LayoutParams lpTags = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lpTags.topMargin = (int) getResources().getDimension(R.dimen.dip10);
            lpTags.leftMargin = (int) getResources().getDimension(R.dimen.dip7_5);

            for (final Tags tag : listTags) {

                // Tags with a null or empty name are skipped; each remaining one becomes a "#name"
                // chip that opens that tag's video page.
                if (!TextUtils.isEmpty(tag.name)) {
                    TextView tv = new TextView(this);
                    tv.setOnClickListener(v -> {
                        EventTracker.getInstance().trackSearchHotLabel();
                        IntentNavigator.INSTANCE.openVideoTag(tag);
                    });
                    tv.setPadding((int) getResources().getDimension(R.dimen.dip12),
                            (int) getResources().getDimension(R.dimen.dip4),
                            (int) getResources().getDimension(R.dimen.dip12),
                            (int) getResources().getDimension(R.dimen.dip4));
                    tv.setLayoutParams(lpTags);
                    tv.setBackgroundResource(R.drawable.tags_bg);
                    tv.setTextColor(ContextCompat.getColor(this, R.color.common_text_normal));
                    // Sized in raw pixels, because getDimension has already turned sp14 into
                    // pixels.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen.sp14));
                    tv.setText("#" + tag.name);
                    mFlTags.addView(tv);
                }
            }
        }
    }

    /**
     * 数据下载完成后,设置数据
     *
     * @param isRefresh 是否是刷新,还是加载更多
     */
    private void setListData(boolean isRefresh, VideoListData response) {

        if (isRefresh) {
            // On refresh the header is rebuilt from the same response before the list is replaced.
            setHeaderData(response);
            mVideoAdapter.setNewData(response.data);
        } else {
            mVideoAdapter.addData(response.data);
        }

        // response.data must be non-null. Example: 7 items is treated as the last page, so
        // load-more ends; 10 items completes the load and allows another page.
        if (response.data.size() < 10) {
            //不够一页时不显示没有更多数据布局    最后一个参数
            mVideoAdapter.loadMoreEnd(true);
        } else {
            mVideoAdapter.loadMoreComplete();
        }
    }

}
