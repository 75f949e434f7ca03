/*
 * Search screen that shows hot tags, a hot debate entry and recent search keys, and lists matching
 * videos in a two-column paged grid. Submitting a key from the keyboard or tapping a history entry
 * resets paging and asks the view model for page one. Page results are applied by the
 * 'refresh_key_search' bus subscription set up in initData, which also advances the page counter.
 * mSearchKey and mPage are the state shared between the triggers and that handler. The history is
 * kept in shared preferences as one comma-joined string, newest first.
 */
package com.renvato.go.main;

import com.renvato.go.R;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.common.VideoListData;
import com.renvato.go.api.entity.main.SingleVideoTransBean;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseMvvmRefreshActivity;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.videoadapter.VideoAdapter;
import com.renvato.go.common.view.CustomLoadMoreView;
import com.renvato.go.main.adapter.SearchHistoryAdapter;
import com.renvato.go.main.databinding.SearchBinding;
import com.renvato.go.main.mvvm.viewmodel.SearchViewModel;
import com.renvato.go.main.viewmodel.factory.ViewModelFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/main/main/SearchActivity")
public class SearchActivity extends BaseMvvmRefreshActivity<SearchBinding, SearchViewModel> {

    /**
     * Key sent with every request; it is set on keyboard submit or history tap and read again by
     * refresh and load-more, so those repeat the last search.
     */
    private String mSearchKey = "";
    /**
     * Next page to request, starting at 1. Every new search and every pull-to-refresh resets it to
     * 1; the result handler raises it only after a full page of 10, so a short page leaves it
     * unchanged while load-more is ended.
     */
    private int mPage = 1;
    private SearchHistoryAdapter historyAdapter;

    private VideoAdapter mAdapter;

    /**
     * Returns up to five stored search keys, prepending the given key when it is new,
     * and writes the trimmed history back.
     */
    private List<String> getSearchHistory(String searchContent) {
        List<String> list = new ArrayList<>();

        // Stored newest first as one string, e.g. "b,a" after searching "a" and then "b".
        String spHistory = SPUtils.getInstance().getString("search_history");
        if (!TextUtils.isEmpty(spHistory)) {
            // A key already stored as an entry is not added again; a key containing a comma is
            // later split into two entries.
            if (!TextUtils.isEmpty(searchContent) && !Arrays.asList(spHistory.split(",")).contains(searchContent)) {
                spHistory = searchContent + "," + spHistory;
            }
            // Worked example: stored "a,b,c,d,e" plus the new key "f" gives "f,a,b,c,d,e", six
            // entries; the list gets f, a, b, c, d, and only those five are written back as
            // "f,a,b,c,d".
            String[] entries = spHistory.split(",");

            if (entries != null && entries.length > 0) {
                int length = entries.length > 5 ? 5 : entries.length;
                for (int i = 0; i < length; i++) {
                    // Empty entries, e.g. from ",,", are left out of the returned list but stay in
                    // the stored string when it is not trimmed.
                    if (!TextUtils.isEmpty(entries[i])) {
                        list.add(entries[i]);
                    }
                }

                // Trimming applies at five or more entries; at exactly five the rejoin writes back
                // the same content.
                if (entries.length >= 5) {
                    String joined = "";
                    for (int i = 0; i < 5; i++) {
                        joined += entries[i] + ",";
                    }
                    spHistory = joined.substring(0, joined.length() - 1);
                }
                // Written even when nothing changed, as for the empty-key call made at startup.
                SPUtils.getInstance().put("search_history", spHistory);
            }
        } else {
            // The very first stored key is the whole list.
            if (!TextUtils.isEmpty(searchContent)) {
                SPUtils.getInstance().put("search_history", searchContent);
                list.add(searchContent);
            }
        }
        return list;
    }


    private void search() {
        // Always asks for 10 items per page; the result handler compares against the same 10 to
        // decide whether more pages exist.
        mViewModel.getVideoSearch(this, false, mSearchKey, mPage, 10);
    }

    @Override
    public int onBindVariableId() {
        return BR.viewModel;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public int toolbar() {
        return 0;
    }

    @Override
    public Class onBindViewModel() {
        return SearchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        super.initData();
        // Hot tags: one chip per tag with a non-empty name is appended to flHotLabel; a null or
        // empty list hides the whole hot-label section.
        RxBus.getDefault().subscribe(this, "search_hot_tag_data", new RxBus.Callback<ResultDTO<List<Tags>>>() {
            @Override
            public void onEvent(ResultDTO<List<Tags>> result) {
                List<Tags> tags = result.data;
                if (tags != null && tags.size() > 0) {
                    mBinding.llHotLabel.setVisibility(View.VISIBLE);
                    // One params instance is shared by all chips, so each gets the same 10-dip top
                    // and left margin.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dip10);
                    layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dip10);
                    for (Tags item : tags) {
                        if (!TextUtils.isEmpty(item.name)) {
                            TextView tv = new TextView(SearchActivity.this);
                            // The lambda captures this loop's tag, so each chip opens its own tag
                            // page.
                            tv.setOnClickListener(v -> {
                                EventTracker.getInstance().trackSearchHotLabel();
                                IntentNavigator.INSTANCE.openVideoTag(item);
                            });
                            tv.setPadding((int) getResources().getDimension(R.dimen.dip12), (int) getResources().getDimension(R.dimen.dip8), (int) getResources().getDimension(R.dimen.dip12), (int) getResources().getDimension(R.dimen.dip8));
                            tv.setLayoutParams(layoutParams);
                            tv.setBackgroundResource(R.drawable.tags_bg);
                            tv.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.common_text_normal));
                            // getDimension already returns pixels.
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen.sp14));
                            tv.setText("#" + item.name);
                            mBinding.flHotLabel.addView(tv);
                        }
                    }
                } else {
                    mBinding.llHotLabel.setVisibility(View.GONE);
                }
            }

        });

        RxBus.getDefault().subscribe(this, "refresh_key_search", new RxBus.Callback<VideoListData>() {
            @Override
            public void onEvent(VideoListData videoListData) {

                // Stops the pull-to-refresh spinner whichever page arrived.
                mBinding.swipeRefreshLayout.setRefreshing(false);

                List<TiktokVideoUserData> listData = videoListData.data;
                // Page 1 replaces the list, with an empty list when nothing came back, so a new
                // search never shows old results; later pages append.
                if (mPage == 1) {
                    if (listData != null && listData.size() > 0) {
                        mAdapter.setNewData(listData);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    if (listData != null && listData.size() > 0) {
                        mAdapter.addData(listData);
                    }
                }

                // Fewer than 10 items marks the last page: e.g. 7 items end load-more and keep
                // mPage, while exactly 10 mark the load complete and move mPage from 1 to 2 for
                // the next request.
                if (listData == null || listData.size() < 10) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.loadMoreComplete();
                    mPage++;
                }
                // Hides the hot-tag and history header and shows the results list.
                mBinding.llTop.setVisibility(View.GONE);
                mBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            }

        });

        // Lets other code stop the refresh spinner; the payload is ignored, and the null checks
        // skip the call when the binding is not set.
        RxBus.getDefault().subscribe(this, "refresh_indicator_hide", new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean isShow) {
                if (mBinding != null && mBinding.swipeRefreshLayout != null) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
            }

        });

        RxBus.getDefault().subscribe(this, "search_hot_vote_data", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String voteText) {
                // An empty text keeps whatever the view already shows.
                if (!TextUtils.isEmpty(voteText)) {
                    mBinding.tvHotVote.setText(voteText);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.etSearch.requestFocus();
        // Only the search action is handled, but returning true consumes every editor action.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchKey = mBinding.etSearch.getText().toString();
                if (!TextUtils.isEmpty(mSearchKey)) {
                    mBinding.llTop.setVisibility(View.GONE);
                    mBinding.rvSearch.setVisibility(View.VISIBLE);
                    // The key is saved to history before searching, so the history list shows it
                    // at once.
                    historyAdapter.setNewData(getSearchHistory(mSearchKey));
                    // Reset before search() so the request is for the first page and the handler
                    // replaces rather than appends.
                    mPage = 1;
                    KeyboardUtils.hideSoftInput(mBinding.etSearch);
                    search();
                    EventTracker.getInstance().trackSearchResultShow();
                } else {
                    // An empty key shows a toast and sends no request.
                    ToastHelper helper = new ToastHelper(this);
                    helper.setText("搜索内容不能为空");
                    helper.show();

                }
            }
            return true;
        });


        // An empty key only loads the stored history without adding an entry.
        historyAdapter = new SearchHistoryAdapter(getSearchHistory(""));
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideSoftInput(mBinding.etSearch);
                mSearchKey = historyAdapter.getItem(position);
                if (!TextUtils.isEmpty(mSearchKey)) {
                    EventTracker.getInstance().trackSearchRecent();
                    // Puts the chosen key in the box with the cursor at its end; the history order
                    // is left as it is.
                    mBinding.etSearch.setText(mSearchKey);
                    mBinding.etSearch.setSelection(mSearchKey.length());
                    mPage = 1;
                    search();
                }
            }
        });
        mBinding.rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvSearchHistory.setAdapter(historyAdapter);

        // No stored history hides the divider.
        if (historyAdapter.getItemCount() == 0) {
            mBinding.viewDivider.setVisibility(View.GONE);
        }

        // Starts with no data; the result handler fills it.
        mAdapter = new VideoAdapter(null, "topic_video_adapter_page_type_search");
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks the position before reading the item, then serializes it to JSON inside a
                // SingleVideoTransBean, which is itself serialized and passed to the single-video
                // screen.
                if (mAdapter != null && position < mAdapter.getItemCount() && mAdapter.getItem(position) != null) {
                    SingleVideoTransBean singleVideoTransBean = new SingleVideoTransBean();
                    singleVideoTransBean.type = 5;
                    singleVideoTransBean.data = GsonUtils.toJson(mAdapter.getItem(position));
                    IntentNavigator.INSTANCE.openSingleVideoList(GsonUtils.toJson(singleVideoTransBean), 2);
                }
                KeyboardUtils.hideSoftInput(mBinding.etSearch);


            }
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when three items remain before the end of the list.
        mAdapter.setPreLoadNumber(3);
        mBinding.rvSearch.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBinding.rvSearch.setAdapter(mAdapter);
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh re-runs the current key from page 1.
                mPage = 1;
                search();
            }
        });

        // Load-more requests mPage, which the result handler has already advanced after the last
        // full page.
        mAdapter.setOnLoadMoreListener(() -> search(), mBinding.rvSearch);
        mBinding.tvHotVote.setOnClickListener(v -> {
            EventTracker.getInstance().trackSearchDebate();
            IntentNavigator.INSTANCE.openWebView(ApiUrls.INSTANCE.getTopicUrl(),"",true);
        });

        // Nothing is drawn here; the hot-label and vote views are filled only by the
        // 'search_hot_tag_data' and 'search_hot_vote_data' handlers.
        mViewModel.getHotTag();
        mViewModel.getHotVote(this);


    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return mBinding.swipeRefreshLayout;
    }

    /**
     * Public so code outside this class can hide the history divider.
     */
    public void hideDividerView() {
        mBinding.viewDivider.setVisibility(View.GONE);
    }
}
