/*
 * Drives the search screen. It requests hot tags, the hot vote and paged search results through
 * SearchModel, and hands the outcomes to the UI through RxBus posts and the base class's view
 * events. Results go out on string-keyed RxBus channels: hot tags under search_hot_tag_data, the
 * vote's desc under search_hot_vote_data, and search pages under refresh_key_search, so
 * subscribers must use the same keys. A non-zero code shows the server message in a toast. Callers
 * run searches with explicit page numbers through getVideoSearch rather than through refreshData
 * or loadMore.
 */
package com.renvato.go.main.mvvm.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.NetworkUtils;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.common.VideoListData;
import com.renvato.go.api.entity.topic.HotVote;
import com.renvato.go.common.callback.RequestCallback;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.log.Logger;
import com.renvato.go.main.mvvm.model.SearchModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchViewModel extends BaseRefreshViewModel<VideoListData, SearchModel> {
    public SearchViewModel(@NonNull Application application, SearchModel model) {
        super(application, model);
        // This tag name is what getTagName returns when the network failures below are tracked.
        setTagName("search");
    }

    public void getHotTag(){
        // Applying the api domain before subscribing sets where the request goes; the same step
        // comes before each request in this class.
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.getHotTags().subscribe(new Observer<ResultDTO<List<Tags>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.log("BaseViewModel", "getHotTag--onSubscribe");
            }

            @Override
            public void onNext(ResultDTO<List<Tags>> resultDTO) {
                if (resultDTO.code == 0) {
                    // Only a non-empty tag list is posted, so a success with a null or empty list
                    // sends no event at all.
                    if (resultDTO.data != null && resultDTO.data.size() > 0) {
                        RxBus.getDefault().post(resultDTO, "search_hot_tag_data");
                    }
                } else {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.setText(resultDTO.msg);
                    toastHelper.show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("BaseViewModel", "getHotTag--onError：" + e.getMessage());
                // A failed request is only logged and tracked as a network exception page; nothing
                // is shown to the user.
                EventTracker.getInstance().trackNetworkExceptionPage(getTagName());
            }

            @Override
            public void onComplete() {
                Logger.log("BaseViewModel", "getHotTag--onComplete");
            }
        });
    }


    public void getHotVote(Context context){
        DomainConfig.INSTANCE.applyDomain("api");
        // RequestCallback gets false in the same slot that getVideoSearch fills with isLoading.
        mModel.getHotVote().subscribe(new RequestCallback<ResultDTO<HotVote>>(context, false) {
            @Override
            public void onNext(ResultDTO<HotVote> resultDTO) {
                if (resultDTO.code == 0) {
                    if (resultDTO.data != null) {
                        // Only the vote's desc field is posted, not the whole vote object.
                        RxBus.getDefault().post(resultDTO.data.desc, "search_hot_vote_data");
                    }
                } else {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.setText(resultDTO.msg);
                    toastHelper.show();
                }
            }

        });
    }


    public void getVideoSearch(Context context, boolean isLoading, String content, int pageIndex, int pageSize) {
        // When offline, the refresh is stopped, the network error view is shown, the page is
        // tracked, and no request is made.
        if (!NetworkUtils.isConnected()) {
            postStopRefreshEvent();
            postShowNetWorkErrViewEvent(true);
            EventTracker.getInstance().trackNetworkExceptionPage(getTagName());
            return;
        }

        DomainConfig.INSTANCE.applyDomain("api");
        mModel.searchVideos(content, pageIndex, pageSize).subscribe(new RequestCallback<ResultDTO<VideoListData>>(context, isLoading) {

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the no-data view is shown.
                super.onError(e);
                postShowNoDataViewEvent(true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stopping the refresh on completion ends the indicator after onNext has posted
                // the results.
                postStopRefreshEvent();
            }

            @Override
            public void onNext(ResultDTO<VideoListData> resultDTO) {
                // The success branch is taken when code is 0 or when the message is empty. For
                // example, code 1 with an empty msg still posts results, while code 1 with any
                // message text shows that text in a toast and the no-data view.
                if (resultDTO.code == 0 || TextUtils.isEmpty(resultDTO.msg)) {
                    //如果文字不为空

                    if (!TextUtils.isEmpty(content) && resultDTO != null) {
                        // Results are posted only for a non-empty query. The page is posted before
                        // the empty check, so an empty page still reaches refresh_key_search
                        // subscribers, together with the no-data view and a false posted on
                        // refresh_indicator_hide.
                        RxBus.getDefault().post(resultDTO.data, "refresh_key_search");
                        if(resultDTO.data!=null && resultDTO.data.data.size()==0){
                            postShowNoDataViewEvent(true);
                            RxBus.getDefault().post(false, "refresh_indicator_hide");
                        }else {
                            postShowNoDataViewEvent(false);
                        }
                    }
                } else {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.setText(resultDTO.msg);
                    toastHelper.show();
                    postShowNoDataViewEvent(true);
                }
            }

        });
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void loadMore() {

    }


}
