/*
 * Shows the topic main screen: a two-column list of topics with a header holding a hot-tag grid
 * and a hot-vote card. Data never comes back from the ViewModel calls directly. requestData asks
 * the ViewModel for the list, tags and hot topic, and results arrive as RxBus events keyed by
 * topic_main_* tags, which the subscribers route into the adapters and header views. The base
 * class drives setup. initView must create the adapters and header views before initListener uses
 * them, and initData subscribes before requesting so that the answers have listeners.
 */
package com.jalrinix.zuqiudoge.topic.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.rxbus.RxBus;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.topic.TopicHot;
import com.renvato.go.api.entity.topic.TopicListData;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.glide.GlideUtils;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseMvvmRefreshFragment;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.view.CustomLoadMoreView;
import com.renvato.go.common.view.RoundImageView;
import com.renvato.go.R;
import com.jalrinix.zuqiudoge.topic.BR;
import com.jalrinix.zuqiudoge.topic.adapter.TopicMainAdapter;
import com.jalrinix.zuqiudoge.topic.adapter.TopicMainHotTagAdapter;
import com.jalrinix.zuqiudoge.topic.databinding.FragmentTopicMainBinding;
import com.jalrinix.zuqiudoge.topic.factory.TopicViewModelFactory;
import com.jalrinix.zuqiudoge.topic.mvvm.viewmodel.TopicViewModel;

import java.util.List;

public class TopicMainFragment extends BaseMvvmRefreshFragment<TopicListData, FragmentTopicMainBinding,TopicViewModel> {

    private TopicMainAdapter mTopicMainAdapter;
    private TopicMainHotTagAdapter mTopicMainHotTagAdapter;
    /**
     * The latest hot topic from the bus. It stays null until that event arrives and is read by the
     * header setter and the vote click.
     */
    private TopicHot mTopicHot;
    /**
     * Root of the vote card inside the list header, set in initRecyclerViewHeader; it is clicked
     * to open the vote page.
     */
    private View layoutHotVote;
    private RoundImageView hotImg;
    private TextView hotVoteTitle;
    private TextView hotVoteCount;
    private LinearLayout hotVoteMore;

    public static TopicMainFragment newInstance() {
        return new TopicMainFragment();
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public int onBindVariableId() {
        // BR._all is returned as the variable id the base class binds the ViewModel under.
        return BR._all;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return mBinding.swipeRefreshLayout;
    }

    @Override
    public void initData() {
        onRxBusListener();
        requestData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Uses fields created in initView; if this ran earlier, the listener calls would throw
        // NullPointerException.
        mBinding.topicSearch.setOnClickListener(v -> {
            EventTracker.getInstance().trackSearchClick();
            IntentNavigator.INSTANCE.openSearch();
        });
        // Pull-to-refresh reuses requestData, so a refresh reloads the list, the tags and the hot
        // topic together.
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::requestData);
        // Reaching the end of the list asks the ViewModel for the next page; that page comes back
        // as a topic_main_load_more event.
        mTopicMainAdapter.setOnLoadMoreListener(() -> mViewModel.loadMore(), mBinding.recyclerView);
        mTopicMainAdapter.setLoadMoreView(new CustomLoadMoreView());
        mTopicMainAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is checked against the data size because the header view shifts adapter
            // positions. An out-of-range or null item is ignored rather than opened.
            if (mTopicMainAdapter != null && position >= 0 && position < mTopicMainAdapter.getData().size()) {
                if (mTopicMainAdapter.getItem(position) != null) {
                    EventTracker.getInstance().trackTopicAlbum();
                    IntentNavigator.INSTANCE.openVideoAlbum(mTopicMainAdapter.getItem(position).title,
                            mTopicMainAdapter.getItem(position).id);
                }
            }
        });
        //设置热点标签点击事件
        mTopicMainHotTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The same bounds and null checks guard the tag grid. A valid tag is passed whole to
            // the tag page.
            if (mTopicMainHotTagAdapter != null && position >= 0 && position < mTopicMainHotTagAdapter.getData().size()) {
                if (mTopicMainHotTagAdapter.getItem(position) != null) {
                    EventTracker.getInstance().trackTopicHotLabel();
                    IntentNavigator.INSTANCE.openVideoTag(mTopicMainHotTagAdapter.getItem(position));
                }
            }

        });
        //设置热点投票事件
        layoutHotVote.setOnClickListener(v -> {
            // mTopicHot is assigned only by the hot-topic bus event; until then there is no vote
            // to open.
            if (null == mTopicHot) {
                return;
            }
            EventTracker.getInstance().trackTopicDebate();
            // The vote page URL is the vote base URL followed by the hot topic id, for example
            // base + "42".
            IntentNavigator.INSTANCE.openWebView(ApiUrls.INSTANCE.getVoteUrl() + mTopicHot.id,
                    "", true);
        });
        // 跳转web 更多
        hotVoteMore.setOnClickListener(v -> {
            // The more link opens the general topic URL and does not need mTopicHot, so it works
            // before the hot topic arrives.
            EventTracker.getInstance().trackTopicDebateMore();
            IntentNavigator.INSTANCE.openWebView(ApiUrls.INSTANCE.getTopicUrl(),
                    "", true);
        });
    }

    @Override
    public void initView(View view) {
        // Sizes the spacer view at the top of the layout before the lists are set up.
        setStateBarHeight(mBinding.viewStateBar);
        initRecyclerView();
        initRecyclerViewHeader();
    }

    private void initRecyclerView() {
        // Two spans give the topic list two columns. The adapter starts with null data until the
        // first refresh event arrives.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mTopicMainAdapter = new TopicMainAdapter(null);
        mTopicMainAdapter.setPreLoadNumber(3);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mTopicMainAdapter);
    }

    private void initRecyclerViewHeader() {
        // Inflated with a null parent because the adapter attaches the header itself.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_topic_main_header, null);

        // Looked up inside the header layout, so this finds the header's own grid rather than the
        // main list that shares the same id.
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mTopicMainHotTagAdapter = new TopicMainHotTagAdapter(null);
        recyclerView.setAdapter(mTopicMainHotTagAdapter);

        // 投票
        layoutHotVote = layout.findViewById(R.id.layout_hot_vote);
        hotImg = layoutHotVote.findViewById(R.id.topic_hot_img);
        hotVoteTitle = layoutHotVote.findViewById(R.id.item_topic_hot_vote_title);
        hotVoteCount = layoutHotVote.findViewById(R.id.item_topic_hot_vote_count);
        hotVoteMore = layoutHotVote.findViewById(R.id.item_topic_hot_vote_more);

        // Index 0 makes this header the first one in the adapter, ahead of all topic items.
        mTopicMainAdapter.setHeaderView(layout, 0);
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_topic_main;
    }

    @Override
    public Class<TopicViewModel> onBindViewModel() {
        return TopicViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return TopicViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventTracker.getInstance().trackTopicShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.getInstance().trackTopicShow();
    }

    /**
     * 订阅列表与头部数据事件
     */
    private void onRxBusListener() {
        // A refresh event replaces the list, and a load-more event appends to it; both go through
        // setListData.
        RxBus.getDefault().subscribe(this, "topic_main_refresh", new RxBus.Callback<TopicListData>() {
            @Override
            public void onEvent(TopicListData topicListData) {
                setListData(true, topicListData);
            }
        });
        RxBus.getDefault().subscribe(this, "topic_main_load_more", new RxBus.Callback<TopicListData>() {
            @Override
            public void onEvent(TopicListData topicListData) {
                setListData(false, topicListData);
            }
        });
        // The payload is the whole result wrapper; setHotTagData reads its data list.
        RxBus.getDefault().subscribe(this, "topic_main_header_hot_tag_data", new RxBus.Callback<ResultDTO<List<Tags>>>() {
            @Override
            public void onEvent(ResultDTO<List<Tags>> hotTagsDTO) {
                setHotTagData(hotTagsDTO);
            }
        });
        // Stores the topic before updating the header, so that later vote clicks use this topic.
        RxBus.getDefault().subscribe(this, "topic_main_header_hot_topic_data", new RxBus.Callback<TopicHot>() {
            @Override
            public void onEvent(TopicHot topicHot) {
                mTopicHot = topicHot;
                setHeaderHotTopicData();
            }
        });
        // Lets the ViewModel side show or hide the refresh spinner by posting a Boolean.
        RxBus.getDefault().subscribe(this, "topic_main_refreshing", new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean refreshing) {
                mBinding.swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }


    /**
     * The three requests are independent; their results arrive as separate bus events in whatever
     * order they finish.
     */
    private void requestData() {
        mViewModel.refreshData();
        mViewModel.getHotTag();
        mViewModel.getHotTopic();
    }

    @SuppressLint("SetTextI18n")
    private void setHeaderHotTopicData() {
        // Nothing to show until a hot topic has been received.
        if (null == mTopicHot) {
            return;
        }
        // The image is loaded only while the fragment is attached to an activity, which supplies
        // the context and the corner radius. The texts below are set either way.
        if (getActivity() != null) {
            GlideUtils.INSTANCE.loadRound(getActivity(), R.mipmap.topic_default_tiny, R.mipmap.topic_default_tiny, mTopicHot.cover, hotImg,
                    getActivity().getResources().getDimensionPixelSize(R.dimen.dip4));
        }
        hotVoteTitle.setText(mTopicHot.title);
        // The count is followed by a fixed suffix; for example, discussCount 128 shows as
        // "128人参与讨论中".
        hotVoteCount.setText(mTopicHot.discussCount + "人参与讨论中");
    }

    // 热点标签
    private void setHotTagData(ResultDTO<List<Tags>> hotTagsDTO) {
        // An empty tag list keeps the tags already shown. The data list must be non-null because
        // its size is read.
        if (hotTagsDTO.data.size() > 0) {
            mTopicMainHotTagAdapter.setNewData(hotTagsDTO.data);
        }
    }

    private void setListData(boolean isRefresh, TopicListData topicListData) {
        // Refresh swaps in the new page, and load-more appends to it; topicListData.data must be
        // non-null in both cases.
        if (isRefresh) {
            mTopicMainAdapter.setNewData(topicListData.data);
        } else {
            mTopicMainAdapter.addData(topicListData.data);
        }

        // A page shorter than 10 items means no more pages: 7 items ends load-more, while 10 items
        // marks the load complete so the next scroll can ask again.
        if (topicListData.data.size() < 10) {
            mTopicMainAdapter.loadMoreEnd(true);
        } else {
            mTopicMainAdapter.loadMoreComplete();
        }

    }

}
