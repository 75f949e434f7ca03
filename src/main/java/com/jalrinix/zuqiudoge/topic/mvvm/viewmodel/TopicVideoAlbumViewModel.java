/*
 * Loads an album's videos from an id string and reports the outcome through RxBus and the base
 * class's view events. refreshData stores the ids, resets the page to 1, and then either shows the
 * network error view or fetches; loadMore advances the page and fetches. Lists go out under
 * "topic_video_album_refresh" or "topic_video_album_load_more", and false is posted under
 * "topic_video_album_refreshing" to end a refresh. getAlbumVideos takes only the ids, so
 * currentPage only decides whether an empty result shows the no-data view.
 */
package com.jalrinix.zuqiudoge.topic.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.rxbus.RxBus;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.VideoListData;
import com.renvato.go.common.event.SingleLiveEvent;
import com.renvato.go.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.renvato.go.common.util.NetUtil;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.log.Logger;
import com.jalrinix.zuqiudoge.topic.repository.TopicRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


public class TopicVideoAlbumViewModel extends BaseRefreshViewModel<VideoListData, TopicRepository> {

    private static final String mTAG = "TopicVideoAlbumViewModel";

    /**
     * Last ids passed to refreshData; the no-argument refreshData reuses them.
     */
    private String ids = "";
    private int currentPage = 1;

    public TopicVideoAlbumViewModel(@NonNull Application application, TopicRepository model) {
        super(application, model);
    }

    private void getVideoList(final boolean isRefreshData) {
        // Sets DomainConfig to "api" before each request.
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.getAlbumVideos(ids).subscribe(new Observer<ResultDTO<VideoListData>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultDTO<VideoListData> value) {
                // Any response hides the translucent loading view, whatever its code.
                postShowTransLoadingViewEvent(false);
                if (isRefreshData) {
                    RxBus.getDefault().post(false, "topic_video_album_refreshing");
                }

                // Code 0 with a null list is empty: the no-data view appears only on page 1, and
                // an empty later page posts nothing.
                if (value.code == 0) {
                    if (value.data.data != null) {
                        if (isRefreshData) {
                            RxBus.getDefault().post(value.data, "topic_video_album_refresh");
                        } else {
                            RxBus.getDefault().post(value.data, "topic_video_album_load_more");
                        }
                    } else {
                        if (currentPage == 1) {
                            postShowNoDataViewEvent(true);
                        }
                    }
                } else {
                    // A non-zero code shows the server's message as a toast and posts no data.
                    ToastHelper toast = new ToastHelper(getApplication());
                    toast.setMessage(value.msg);
                    toast.show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(mTAG, "getVideoList--onError\uff1a" + e.getMessage());
                // A failed refresh ends the refreshing state. A failed load-more undoes the
                // increment from loadMore, so page 2 failing returns currentPage to 1.
                if (isRefreshData) {
                    RxBus.getDefault().post(false, "topic_video_album_refreshing");
                } else {
                    setCurrentPage(false);
                }
                postShowInitLoadViewEvent(false);
            }

            @Override
            public void onComplete() {
                Logger.log(mTAG, "getVideoList--onComplete");
                // Completion stops both the refresh and load-more indicators, whichever kind of
                // request it was.
                postShowInitLoadViewEvent(false);
                postStopRefreshEvent();
                postStopLoadMoreEvent();
            }
        });
    }

    // Moves one page forward, or one page back without going below the first page.
    private void setCurrentPage(boolean next) {
        if (next) {
            currentPage += 1;
        } else {
            if (--currentPage < 1) {
                currentPage = 1;
            }
        }
    }

    @Override
    protected SingleLiveEvent createLiveData(SingleLiveEvent liveEvent) {
        // Reuses the given event when present, and otherwise creates one.
        if (liveEvent == null) {
            liveEvent = new SingleLiveEvent();
        }
        return liveEvent;
    }

    public void refreshData(String ids) {
        this.ids = ids;
        currentPage = 1;

        // Hides the no-data view before each new attempt so a stale empty state does not stay
        // visible.
        postShowNoDataViewEvent(false);
        if (!NetUtil.isNetworkAvailable()) {
            postStopRefreshEvent();
            postShowNetWorkErrViewEvent(true);
        } else {
            getVideoList(true);
        }
    }

    @Override
    public void loadMore() {
        // The page advances before the fetch, and onError steps it back if the fetch fails.
        setCurrentPage(true);
        getVideoList(false);
    }

    @Override
    public void refreshData() {
        refreshData(ids);
    }
}
