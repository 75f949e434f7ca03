/*
 * Wraps TopicApi calls for the topic screens. Each method takes the endpoint's observable, applies
 * RxAdapter's scheduler transformer and then its exception transformer, and returns it for the
 * caller to subscribe to. Paged calls send the page and a fixed size of 10 as decimal strings. The
 * TopicApi is taken from ApiClient once per repository, when the repository is created.
 */
package com.jalrinix.zuqiudoge.topic.repository;

import android.app.Application;

import com.renvato.go.api.ApiClient;
import com.renvato.go.api.TopicApi;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.ShareInfo;
import com.renvato.go.api.entity.common.TagInfo;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.common.VideoListData;
import com.renvato.go.api.entity.topic.TopicHot;
import com.renvato.go.api.entity.topic.TopicListData;
import com.renvato.go.api.http.RxAdapter;
import com.renvato.go.common.mvvm.model.BaseModel;

import io.reactivex.Observable;

import java.util.List;


public class TopicRepository extends BaseModel {
    /**
     * Fetched at construction, so each new repository takes the TopicApi that ApiClient returns at
     * that moment.
     */
    private TopicApi apiService = ApiClient.getInstance().getTopicApi();

    public TopicRepository(Application app) {
        super(app);
    }


    public Observable<ResultDTO<TopicListData>> getTopicList(int page) {
        // The page number and the fixed size are sent as strings; for example, page 3 becomes "3"
        // with size "10".
        return apiService
                .getVideoList(String.valueOf(page), String.valueOf(10))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<ResultDTO<ShareInfo>> getShareInfo(String tagId) {
        return apiService
                .getTagShareInfo(tagId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<ResultDTO<VideoListData>> getAlbumVideos(String ids) {
        // ids go through unchanged and no page is sent, so every call asks for the same album
        // list.
        return apiService
                .getVideosByIds(ids)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<ResultDTO<List<Tags>>> getTopicTags() {
        // Asks for hot tags with the fixed argument "topic".
        return apiService
                .getHotTags("topic")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<ResultDTO<TopicHot>> getTopicHot() {
        return apiService
                .getHotTopics()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<ResultDTO<VideoListData>> getTagVideos(String tagId, int page) {
        // Same paging as getTopicList, with page 2 sent as "2" and size "10", after the tag id.
        return apiService
                .getVideosByTag(tagId, String.valueOf(page), String.valueOf(10))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<ResultDTO<TagInfo>> getTagInfo(String tagId) {
        return apiService
                .getTagInfo(tagId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
