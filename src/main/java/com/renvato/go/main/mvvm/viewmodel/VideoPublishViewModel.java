/*
 * Refreshes and pages a list screen by issuing VideoModel's count request and turning its stages
 * into loading, toast and RxBus events. refreshData stores the given id, resets currentPage to 1
 * and sends the request. loadMore advances currentPage first and steps it back through
 * setCurrentPage if that request fails. A refresh is flagged so that when it ends, by success or
 * failure, false is posted on topic_video_tag_refreshing.
 */
package com.renvato.go.main.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.rxbus.RxBus;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.common.event.SingleLiveEvent;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.common.util.NetUtil;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.log.Logger;
import com.renvato.go.main.mvvm.model.VideoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoPublishViewModel extends BaseViewModel<VideoModel> {
    private static final String mTAG = "TopicVideoTagViewModel";
    private String ids;
    private int currentPage = 1;

    public VideoPublishViewModel(@NonNull Application application, VideoModel model) {
        super(application, model);
        ids = "";
    }


    @Override
    protected SingleLiveEvent createLiveData(SingleLiveEvent liveData) {
        // Keeps the existing live data and creates one only when none was given.
        return null == liveData ? new SingleLiveEvent() : liveData;
    }


    private void getTagList(boolean isRefreshData) {
        mModel.getVideoCount().subscribe(new Observer<ResultDTO<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The initial loading view appears when the request is subscribed and hides on
                // completion or on error.
                postShowInitLoadViewEvent(true);
            }

            @Override
            public void onNext(ResultDTO<Integer> resultDTO) {
                Logger.log(mTAG, "getVideoList--onNext");
                postShowTransLoadingViewEvent(false);
                if (isRefreshData) {
                    // Only refreshes report on topic_video_tag_refreshing; load-more leaves that
                    // key alone.
                    RxBus.getDefault().post(false, "topic_video_tag_refreshing");
                }
                if (resultDTO.code != 0) {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.setText(resultDTO.msg);
                    toastHelper.show();
                }

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(mTAG, "getVideoList--onError：" + e.getMessage());
                if (isRefreshData) {
                    RxBus.getDefault().post(false, "topic_video_tag_refreshing");
                } else {
                    // A failed load-more undoes the page advance that loadMore made.
                    setCurrentPage(false);
                }
                postShowInitLoadViewEvent(false);
            }

            @Override
            public void onComplete() {
                Logger.log(mTAG, "getVideoList--onComplete");
                postShowInitLoadViewEvent(false);
            }
        });
    }


    public void refreshData(String id) {
        ids = id;
        currentPage = 1;
        postShowNoDataViewEvent(false);
        // When offline, the error view is shown and no request is sent, although ids and
        // currentPage have already been reset.
        if (!NetUtil.isNetworkConnected()) {
            postShowNetWorkErrViewEvent(true);
            return;
        }
        getTagList(true);
    }


    public void loadMore() {
        setCurrentPage(true);
        getTagList(false);
    }


    /**
     * true adds one; false subtracts one but never goes below 1, so 3 becomes 2 and 1 stays 1.
     */
    private void setCurrentPage(boolean isNext) {
        if (isNext) {
            currentPage++;
        } else if (currentPage <= 1) {
            currentPage = 1;
        } else {
            currentPage--;
        }
    }

}
