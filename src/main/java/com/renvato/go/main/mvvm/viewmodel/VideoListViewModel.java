/*
 * Runs the video feed. It loads pages of video-and-user items through VideoModel, keeps them in a
 * single-event live data, and sends thumb, recommend, share and comment requests for a chosen
 * item. refreshData restarts at page 1 and replaces the list; loadMore advances currentPage and
 * appends to the list the live data already holds, so a refresh must have delivered a list before
 * load-more can append. mVideoType, set by setVideoType, picks the recommended or latest feed for
 * every page request. Interaction results change the item's bean in place and are announced on
 * RxBus keys, so views holding that item can redraw.
 */
package com.renvato.go.main.mvvm.viewmodel;

import android.app.Application;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.main.CommonCount;
import com.renvato.go.api.entity.main.TiktokBean;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.event.SingleLiveEvent;
import com.renvato.go.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.renvato.go.common.util.NetUtil;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.log.Logger;
import com.renvato.go.R;
import com.renvato.go.main.mvvm.model.VideoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VideoListViewModel extends BaseRefreshViewModel<TiktokVideoUserData, VideoModel> {
    public VideoListViewModel(@NonNull Application application, VideoModel model) {
        super(application, model);
    }

    /**
     * Page counter shared by refresh and load-more; a refresh resets it to 1 and a failed
     * load-more steps it back.
     */
    private int currentPage = 1;
    /**
     * Every page request asks for 10 items.
     */
    private int pageSize = 10;

    /**
     * Created lazily through getVideoListEvent; read it only through that getter so it is never
     * null when used.
     */
    private SingleLiveEvent<List<TiktokVideoUserData>> mVideoListEvent;

    @Override
    protected SingleLiveEvent createLiveData(SingleLiveEvent liveData) {
        if (null == liveData)
            liveData = new SingleLiveEvent<>();
        return liveData;
    }

    /**
     * true restarts the feed from page 1; false asks for the next page.
     */
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            refreshData();
        } else {
            loadMore();
        }
    }

    public SingleLiveEvent<List<TiktokVideoUserData>> getVideoListEvent() {
        mVideoListEvent = createLiveData(mVideoListEvent);
        return mVideoListEvent;
    }

    @Override
    public void refreshData() {
        // The no-data view is hidden before the network check so that an earlier empty state does
        // not linger.
        postShowNoDataViewEvent(false);
        // When offline, the return comes before the reset, so currentPage keeps its old value and
        // no request is sent.
        if (!NetUtil.isNetworkConnected()) {
            EventTracker.getInstance().trackNetworkExceptionPage(getTagName());
            postShowNetWorkErrViewEvent(true);
            postStopRefreshEvent();
            return;
        }

        currentPage = 1;
        // "1" is passed as tabName. With mVideoType 0 the recommended feed is fetched, otherwise
        // the latest feed; a refresh always asks for page 1 of 10 items.
        mModel.getVideoList(mVideoType, "1", currentPage, pageSize).subscribe(new Observer<ResultDTO<List<TiktokVideoUserData>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultDTO<List<TiktokVideoUserData>> listResultDTO) {
                if (listResultDTO.code == 0) {
                    List<TiktokVideoUserData> list = listResultDTO.data;
                    if (list != null && list.size() > 0) {
                        // setValue replaces the whole list, so after a refresh the observer
                        // receives page 1 alone.
                        getVideoListEvent().setValue(list);
                    } else {
                        postShowNoDataViewEvent(true);
                    }
                } else {
                    postShowNoDataViewEvent(true);
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.setText(listResultDTO.msg);
                    toastHelper.show();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure an empty list is still delivered so that observers clear what they
                // show. The end-of-load events are sent here too, because RxJava calls either
                // onError or onComplete, never both.
                getVideoListEvent().setValue(new ArrayList<>());
                postShowNoDataViewEvent(true);
                EventTracker.getInstance().trackNetworkExceptionPage(getTagName());
                postStopRefreshEvent();
                postShowInitLoadViewEvent(false);
            }

            @Override
            public void onComplete() {
                postStopRefreshEvent();
                postShowInitLoadViewEvent(false);
            }
        });
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, so page 2 is asked for after page 1.
        currentPage++;
        mModel.getVideoList(mVideoType, "1", currentPage, pageSize).subscribe(new Observer<ResultDTO<List<TiktokVideoUserData>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultDTO<List<TiktokVideoUserData>> listResultDTO) {
                // The response code is not checked here; a null or empty page leaves the list as
                // it is.
                List<TiktokVideoUserData> list = listResultDTO.data;
                if (list != null && list.size() > 0) {
                    // New items are appended to the list object the live data already holds, which
                    // is then set again so observers are notified; for example, 10 held items plus
                    // a page of 10 gives 20.
                    List<TiktokVideoUserData> currentList = getVideoListEvent().getValue();
                    currentList.addAll(list);
                    getVideoListEvent().setValue(currentList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failed page is asked again by the next loadMore.
                currentPage--;
                // Only the load-more indicator is stopped, and the list is left unchanged.
                postStopLoadMoreEvent();
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void sendTagXXXXX(){
        // Sends the count request; each callback only writes a log line.
        mModel.getVideoCount().subscribe(new Observer<ResultDTO<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.log("BaseViewModel", "sendTagXXXXX--onSubscribe");
            }

            @Override
            public void onNext(ResultDTO<Integer> resultDTO) {
                Logger.log("BaseViewModel", "sendTagXXXXX--onNext");
                if (resultDTO.code == 0) {
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("BaseViewModel", "sendTagXXXXX--onError");
            }

            @Override
            public void onComplete() {
                Logger.log("BaseViewModel", "sendTagXXXXX--onComplete");
            }
        });
    }


    /**
     * 0, the default for an int field, selects the recommended feed in VideoModel.getVideoList;
     * any other value selects the latest feed.
     */
    private int mVideoType;
    public void setVideoType(int videoType) {
        this.mVideoType = videoType;
    }


    /**
     * Replaces the feed with a one-item list holding the given item, using postValue where the
     * page loaders use setValue.
     */
    public void setVideoSingleItem(TiktokVideoUserData tiktokVideoUserData){
        List<TiktokVideoUserData> list = new ArrayList<>();
        list.add(tiktokVideoUserData);
        getVideoListEvent().postValue(list);
    }

    public void recommendVideo(TiktokVideoUserData videoUserData) {
        TiktokBean tiktokBean = videoUserData.videoDTO;
        if(tiktokBean == null){
            return;
        }
        // The current recommended flag is sent as isCheck, so an already recommended video is
        // un-recommended, and the reverse.
        mModel.toggleRecommend(tiktokBean.id, tiktokBean.recommended).subscribe(new Observer<ResultDTO<CommonCount>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultDTO<CommonCount> resultDTO) {
                if (resultDTO.code == 0) {
                    if (tiktokBean != null) {
                        // The flag is flipped locally only after the server accepts the change,
                        // and the count is taken from the response when it carries data.
                        tiktokBean.recommended = !tiktokBean.recommended;
                        if(resultDTO.data!=null) {
                            tiktokBean.recommendCount = resultDTO.data.getCount();
                        }
                    }
                    // The first successful recommend shows a centered hint. The
                    // user_first_recommend preference defaults to true and is set to false at
                    // once, so the hint shows only once.
                    if(SPUtils.getInstance().getBoolean("user_first_recommend", true)){
                        SPUtils.getInstance().put("user_first_recommend", false);
                        ToastHelper toastHelper = new ToastHelper(getApplication());
                        toastHelper.setGravity(Gravity.CENTER);
                        toastHelper.setTextRes(R.string.first_recommend_toast);
                        toastHelper.show();
                    }
                } else {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.setText(resultDTO.msg);
                    toastHelper.show();
                }
                // recommend_refresh is posted on success and on a server error alike, so the view
                // redraws from the bean whether or not it changed.
                RxBus.getDefault().post(videoUserData, "recommend_refresh");
            }

            @Override
            public void onError(Throwable e) {
                ToastHelper toastHelper = new ToastHelper(getApplication());
                toastHelper.setText(e.getMessage());
                toastHelper.show();
                // It is also posted after a failed request, so the view returns to the unchanged
                // state.
                RxBus.getDefault().post(videoUserData, "recommend_refresh");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void thumb(TiktokVideoUserData videoUserData) {
        TiktokBean tiktokBean = videoUserData.videoDTO;
        if(tiktokBean == null){
            return;
        }
        // Works like recommendVideo: the current thumbed flag picks cancel or click, with the type
        // fixed to VIDEO.
        mModel.toggleThumb(tiktokBean.id, "VIDEO", tiktokBean.thumbed).subscribe(new Observer<ResultDTO<CommonCount>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultDTO<CommonCount> resultDTO) {
                if (resultDTO.code == 0) {
                    tiktokBean.thumbed = !tiktokBean.thumbed;
                    if(resultDTO.data!=null) {
                        tiktokBean.thumbCount = resultDTO.data.getCount();
                    }
                    // Shows the same one-time centered hint as recommending, keyed by
                    // user_first_thumb.
                    if(SPUtils.getInstance().getBoolean("user_first_thumb", true)){
                        SPUtils.getInstance().put("user_first_thumb", false);
                        ToastHelper toastHelper = new ToastHelper(getApplication());
                        toastHelper.setGravity(Gravity.CENTER);
                        toastHelper.setTextRes(R.string.first_thumb_toast);
                        toastHelper.show();
                    }
                } else {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.setText(resultDTO.msg);
                    toastHelper.show();
                }
                // thumb_refresh is posted whatever the server's code.
                RxBus.getDefault().post(videoUserData, "thumb_refresh");
            }

            @Override
            public void onError(Throwable e) {
                ToastHelper toastHelper = new ToastHelper(getApplication());
                toastHelper.setText(e.getMessage());
                toastHelper.show();
                RxBus.getDefault().post(videoUserData, "thumb_refresh");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void shareSuccess(String id){
        // Reports a completed share for the video id; every callback is empty, so the response
        // changes nothing on screen.
        mModel.shareVideo(id).subscribe(new Observer<ResultDTO<CommonCount>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResultDTO<CommonCount> resultDTO) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void sendComment(TiktokVideoUserData videoUserData, String comment) {
        // A null item or a null videoDTO sends no request.
        if(videoUserData !=null){
            TiktokBean tiktokBean = videoUserData.videoDTO;
            if(tiktokBean == null){
                return;
            }
            mModel.sendComment(tiktokBean.id,comment).subscribe(new Observer<ResultDTO<CommonCount>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResultDTO<CommonCount> resultDTO) {
                    if (resultDTO.code == 0) {
                        ToastHelper toastHelper = new ToastHelper(getApplication());
                        toastHelper.setGravity(Gravity.CENTER);
                        toastHelper.setText("评论成功");
                        toastHelper.show();
                        // The comment count is raised locally by one rather than read from the
                        // response, for example from 5 to 6, and the item is then posted on
                        // commend_refresh.
                        videoUserData.videoDTO.commentCount = videoUserData.videoDTO.commentCount+1;
                        RxBus.getDefault().post(videoUserData, "commend_refresh");
                    } else {
                        // On a non-zero code a centered failure toast appears and the count stays
                        // as it was; a failed request shows nothing.
                        ToastHelper toastHelper = new ToastHelper(getApplication());
                        toastHelper.setGravity(Gravity.CENTER);
                        toastHelper.setText("评论失败");
                        toastHelper.show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }
}
