/*
 * Loads the videos for a tag page by page, and also fetches the tag's info and share info.
 * refreshData stores the tag id, resets to page 1, and either shows the network error view or
 * fetches; loadMore advances the page and fetches. Lists are posted on RxBus under
 * "topic_video_tag_refresh" or "topic_video_tag_load_more", and false under
 * "topic_video_tag_refreshing" ends a refresh. Share info is kept in a field read through
 * getShareInfo, while tag info is posted on RxBus. Each request first sets DomainConfig to "api".
 */
package com.jalrinix.zuqiudoge.topic.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.rxbus.RxBus;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.ShareInfo;
import com.renvato.go.api.entity.common.TagInfo;
import com.renvato.go.api.entity.common.VideoListData;
import com.renvato.go.common.event.SingleLiveEvent;
import com.renvato.go.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.renvato.go.common.util.NetUtil;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.log.Logger;
import com.jalrinix.zuqiudoge.topic.repository.TopicRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


public class TopicVideoTagViewModel extends BaseRefreshViewModel<VideoListData, TopicRepository> {

    private static final String mTAG = "TopicVideoTagViewModel";

    /**
     * Tag id sent as the first argument to getTagVideos; the no-argument refreshData reuses it.
     */
    private String ids = "";
    /**
     * Page sent with each list request, starting at 1 and never below 1.
     */
    private int currentPage = 1;
    /**
     * Null until getShareInfoByNet gets a code-0 response.
     */
    private ShareInfo shareInfo;

    public TopicVideoTagViewModel(@NonNull Application application, TopicRepository model) {
        super(application, model);
    }

    private void getVideoList(final boolean isRefreshData) {
        DomainConfig.INSTANCE.applyDomain("api");
        // Requests currentPage as it stands, so loadMore must increment the page before calling
        // this.
        mModel.getTagVideos(ids, currentPage).subscribe(new Observer<ResultDTO<VideoListData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shows the initial loading view at subscribe time; onError or onComplete hides
                // it.
                postShowInitLoadViewEvent(true);
            }

            @Override
            public void onNext(ResultDTO<VideoListData> value) {
                Logger.log(mTAG, "getVideoList--onNext");
                // Any response hides the translucent loading view, whatever its code.
                postShowTransLoadingViewEvent(false);
                if (isRefreshData) {
                    RxBus.getDefault().post(false, "topic_video_tag_refreshing");
                }

                // Code 0 with a null list is empty: only page 1 shows the no-data view, and an
                // empty later page posts nothing.
                if (value.code == 0) {
                    if (value.data.data != null) {
                        if (isRefreshData) {
                            RxBus.getDefault().post(value.data, "topic_video_tag_refresh");
                        } else {
                            RxBus.getDefault().post(value.data, "topic_video_tag_load_more");
                        }
                    } else {
                        if (currentPage == 1) {
                            postShowNoDataViewEvent(true);
                        }
                    }
                } else {
                    // A non-zero code shows the server's message as a toast and posts no list.
                    ToastHelper toast = new ToastHelper(getApplication());
                    toast.setMessage(value.msg);
                    toast.show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(mTAG, "getVideoList--onError\uff1a" + e.getMessage());
                // A failed refresh ends the refreshing state. A failed load-more steps the page
                // back, so after page 3 fails the next loadMore asks for page 3 again.
                if (isRefreshData) {
                    RxBus.getDefault().post(false, "topic_video_tag_refreshing");
                } else {
                    setCurrentPage(false);
                }

                postShowInitLoadViewEvent(false);
            }

            @Override
            public void onComplete() {
                Logger.log(mTAG, "getVideoList--onComplete");
                // Completion hides the loading view and stops both the refresh and load-more
                // indicators.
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

    /**
     * Returns null until a share-info request has succeeded.
     */
    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * Fetches share info for the tag. Only a code-0 response replaces shareInfo, so a failure
     * keeps any earlier value.
     */
    public void getShareInfoByNet(String tagId) {
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.getShareInfo(tagId).subscribe(new Observer<ResultDTO<ShareInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultDTO<ShareInfo> value) {
                if (value.code == 0) {
                    shareInfo = value.data;
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On success, the tag info is posted under "topic_video_tag_title". A non-zero code or an
     * error posts nothing but the end of the initial loading view.
     */
    public void getTagInfo(String tagId) {
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.getTagInfo(tagId).subscribe(new Observer<ResultDTO<TagInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                postShowInitLoadViewEvent(true);
            }

            @Override
            public void onNext(ResultDTO<TagInfo> value) {
                if (value.code == 0) {
                    RxBus.getDefault().post(value.data, "topic_video_tag_title");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                postShowInitLoadViewEvent(false);
            }

            @Override
            public void onComplete() {
                postShowInitLoadViewEvent(false);
            }
        });
    }

    @Override
    public void loadMore() {
        // The page advances before the fetch, and onError steps it back if the fetch fails.
        setCurrentPage(true);
        getVideoList(false);
    }

    public void refreshData(String ids) {
        this.ids = ids;
        currentPage = 1;

        // Hides the no-data view before each new attempt so a stale empty state does not stay
        // visible.
        postShowNoDataViewEvent(false);
        // Without a network, no request is made: the refresh indicator stops and the error view
        // shows.
        if (!NetUtil.isNetworkAvailable()) {
            postStopRefreshEvent();
            postShowNetWorkErrViewEvent(true);
        } else {
            getVideoList(true);
        }
    }

    @Override
    public void refreshData() {
        // Repeats the last refresh with the stored tag id, which is "" until refreshData(String)
        // is first called.
        refreshData(ids);
    }
}
