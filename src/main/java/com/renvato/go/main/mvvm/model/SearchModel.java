/*
 * Wraps three video API calls behind observables for the search view model: paged video search,
 * the hot vote, and the hot tags of the search type. Each method takes the endpoint's observable
 * and applies RxAdapter's scheduler transformer and then its exception transformer, so callers get
 * results that have already passed through both steps.
 */
package com.renvato.go.main.mvvm.model;

import android.app.Application;

import com.renvato.go.api.ApiClient;
import com.renvato.go.api.VideoApi;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.common.VideoListData;
import com.renvato.go.api.entity.topic.HotVote;
import com.renvato.go.api.http.RxAdapter;
import com.renvato.go.common.mvvm.model.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class SearchModel extends BaseModel {
    VideoApi api;

    public SearchModel(Application application) {
        super(application);
        // The API is fetched once from the ApiClient singleton and reused by every request of this
        // model.
        api = ApiClient.getInstance().getVideoApi();
    }

    public Observable<ResultDTO<VideoListData>> searchVideos(String query, int pageNum, int pageSize) {
        return api.searchVideos(query, pageNum, pageSize)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<ResultDTO<HotVote>> getHotVote() {
        return api.getHotVotes()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<ResultDTO<List<Tags>>> getHotTags() {
        return api.getHotTagsByType("search")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
