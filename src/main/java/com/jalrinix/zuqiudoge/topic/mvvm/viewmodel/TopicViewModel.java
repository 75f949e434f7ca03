/*
 * Loads a paged topic list, hot topics and hot tags through the repository and hands results to
 * the screen by posting them on RxBus under string tags. Loading, empty, network-error and
 * stop-refresh states go out through the base class's post methods instead. The only state is
 * currentPage: refreshData resets it to 1, loadMore raises it before asking, and a failed
 * load-more lowers it again so the same page is asked for next time. Each request selects the
 * "api" domain on DomainConfig right before subscribing.
 */
package com.jalrinix.zuqiudoge.topic.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.rxbus.RxBus;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.topic.TopicHot;
import com.renvato.go.api.entity.topic.TopicListData;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.event.SingleLiveEvent;
import com.renvato.go.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.renvato.go.common.util.log.Logger;
import com.renvato.go.common.util.NetUtil;
import com.renvato.go.common.util.ToastHelper;
import com.jalrinix.zuqiudoge.topic.repository.TopicRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TopicViewModel extends BaseRefreshViewModel<TopicListData, TopicRepository> {
    private static final String mTAG = "TopicViewModel";
    /**
     * 1-based page number sent to getTopicList; refresh and load more both read and change it.
     */
    private int currentPage = 1;

    public TopicViewModel(@NonNull Application application, TopicRepository topicRepository) {
        super(application, topicRepository);
        setTagName("topic");
    }

    @Override
    protected SingleLiveEvent createLiveData(SingleLiveEvent liveData) {
        // Reuses the live data it is given and builds a new one only when that is null.
        return liveData == null ? new SingleLiveEvent() : liveData;
    }

    @Override
    public void refreshData() {
        // Reset before the network check, so after an offline refresh the next loadMore still asks
        // for page 2.
        currentPage = 1;
        // Clears any earlier empty state before the new attempt.
        postShowNoDataViewEvent(false);
        if (NetUtil.isNetworkAvailable()) {
            getVideoList(true);
        } else {
            EventTracker.getInstance().trackNetworkExceptionPage(getTagName());
            postShowNetWorkErrViewEvent(true);
            postStopRefreshEvent();
        }
    }

    @Override
    public void loadMore() {
        // Example: with page 3 loaded, currentPage becomes 4 and page 4 is requested; if that
        // fails, onError sets it back to 3, so the next loadMore asks for 4 again.
        setCurrentPage(true);
        getVideoList(false);
    }

    private void setCurrentPage(boolean next) {
        if (next) {
            currentPage++;
        } else {
            --currentPage;
            // Keeps the page at 1 or more when a rollback would go below it.
            if (currentPage < 1) {
                currentPage = 1;
            }
        }
    }

    private void getVideoList(boolean isRefreshData) {
        // Set before every request, since the repository call is made against whichever domain is
        // current.
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.getTopicList(currentPage).subscribe(new Observer<ResultDTO<TopicListData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the model, so clearing the view model disposes a request still running.
                mModel.addDisposable(d);
            }

            @Override
            public void onNext(ResultDTO<TopicListData> dto) {
                Logger.log(mTAG, "getVideoList--onNext");
                postShowTransLoadingViewEvent(false);
                if (isRefreshData) {
                    // Only a refresh clears the refreshing flag here; a load more has nothing to
                    // clear.
                    RxBus.getDefault().post(false, "topic_main_refreshing");
                }
                // A non-zero code is a server-side failure, so the empty view is shown along with
                // the server's message.
                if (dto.code != 0) {
                    postShowNoDataViewEvent(true);
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.setText(dto.msg);
                    toastHelper.show();
                } else {
                    if (dto.data.data != null){
                        // Separate tags let the listeners tell a first page from a following page.
                        if (isRefreshData) {
                            RxBus.getDefault().post(dto.data, "topic_main_refresh");
                        } else {
                            RxBus.getDefault().post(dto.data, "topic_main_load_more");
                        }
                    } else {
                        // An empty first page shows the empty view; on later pages the rows
                        // already shown stay as they are.
                        if (currentPage == 1) {
                            postShowNoDataViewEvent(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(mTAG, "getVideoList--onError：" + e.getMessage());
                if (isRefreshData) {
                    RxBus.getDefault().post(false, "topic_main_refreshing");
                } else {
                    // Undoes the increment made in loadMore.
                    setCurrentPage(false);
                }
                postShowNoDataViewEvent(true);
                postShowInitLoadViewEvent(false);
            }

            @Override
            public void onComplete() {
                Logger.log(mTAG, "getVideoList--onComplete");
                // In RxJava, onComplete does not follow onError, so this stop-refresh runs only
                // after a request that completed.
                postShowInitLoadViewEvent(false);
                postStopRefreshEvent();
            }
        });
    }

    public void getHotTopic() {
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.getTopicHot().subscribe(new Observer<ResultDTO<TopicHot>>() {

            @Override
            public void onSubscribe(Disposable d) {
                Logger.log(mTAG, "getTopicHot--onSubscribe");
            }

            @Override
            public void onNext(ResultDTO<TopicHot> dto) {
                Logger.log(mTAG, "getTopicHot--onNext");
                if (dto.code != 0) {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.setText(dto.msg);
                    toastHelper.show();
                } else {
                    // Posts only the payload, whereas the hot-tag path posts the whole ResultDTO.
                    if (dto.data != null){
                        RxBus.getDefault().post(dto.data, "topic_main_header_hot_topic_data");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(mTAG, "getTopicHot--onError：" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.log(mTAG, "getTopicHot--onComplete");
            }
        });
    }

    public void getHotTag() {
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.getTopicTags().subscribe(new Observer<ResultDTO<List<Tags>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.log(mTAG, "getHotTag--onSubscribe");
            }

            @Override
            public void onNext(ResultDTO<List<Tags>> dto) {
                Logger.log(mTAG, "getHotTag--onNext");
                if (dto.code != 0) {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.setText(dto.msg);
                    toastHelper.show();
                } else {
                    // Posts only when the list has at least one tag, and listeners on this tag
                    // receive the full ResultDTO, not the list.
                    if (dto.data != null && dto.data.size() > 0){
                        RxBus.getDefault().post(dto, "topic_main_header_hot_tag_data");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hot-tag failures are tracked as a network exception for this page, while
                // hot-topic failures are only logged.
                EventTracker.getInstance().trackNetworkExceptionPage(getTagName());
                Logger.log(mTAG, "getHotTag--onError：" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.log(mTAG, "getHotTag--onComplete");
            }
        });
    }
}
