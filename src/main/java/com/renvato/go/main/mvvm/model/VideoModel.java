/*
 * Builds the requests behind the video feed and its interactions: paged recommended or latest
 * lists, a count call, thumb and recommend toggles, share and comment. Every method first points
 * DomainConfig at the "api" domain. Where a body is needed, it then assembles a Gson JsonObject
 * and returns the endpoint's observable passed through RxAdapter's scheduler and exception
 * transformers. The toggles take the item's current state and choose the undo endpoint when that
 * state is already set, so callers must pass the state from before the tap.
 */
package com.renvato.go.main.mvvm.model;

import android.app.Application;

import com.renvato.go.api.ApiClient;
import com.renvato.go.api.VideoApi;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.main.CommonCount;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.api.http.RxAdapter;
import com.renvato.go.common.mvvm.model.BaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

public class VideoModel extends BaseModel {

    private VideoApi api;

    public VideoModel(Application application) {
        super(application);
        api = ApiClient.getInstance().getVideoApi();
    }

    /**
     * @param pageIndex 第几页
     * @param pageSize  每页显示多少条
     */
    public Observable<ResultDTO<List<TiktokVideoUserData>>> getVideoList(int tabIndex, String tabName, int pageIndex, int pageSize) {
        // The domain is set on every call, so each request goes to the api domain whatever another
        // caller set before.
        DomainConfig.INSTANCE.applyDomain("api");
        // tabIndex 0 selects the recommended feed and any other value the latest feed; for
        // example, tabIndex 1 with pageIndex 2 and pageSize 10 asks the latest endpoint for page 2
        // of 10 items.
        return (tabIndex == 0 ? api.getRecommendVideos(pageIndex, pageSize) : api.getLatestVideos(pageIndex, pageSize))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<ResultDTO<Integer>> getVideoCount() {
        DomainConfig.INSTANCE.applyDomain("api");
        // Sends getTagsByLength with a fixed argument of 10, and the result is typed as an
        // Integer.
        return api.getTagsByLength(10)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    //点赞
    public Observable<ResultDTO<CommonCount>> toggleThumb(String id, String getType, boolean isCheck) {
        DomainConfig.INSTANCE.applyDomain("api");

        // The same id fills both refId and thumbId, and the same type string fills both type and
        // refType, so the body carries each value under two keys.
        JsonObject json = new JsonObject();
        json.addProperty("refId", id);
        json.addProperty("thumbId", id);
        json.addProperty("type", getType);
        json.addProperty("refType", getType);

        // isCheck true means the item is already thumbed, so the cancel endpoint is chosen; false
        // calls the click endpoint.
        return (isCheck ? api.cancelThumb(json) : api.clickThumb(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    //推荐
    public Observable<ResultDTO<CommonCount>> toggleRecommend(String id, boolean isCheck) {
        DomainConfig.INSTANCE.applyDomain("api");

        JsonObject json = new JsonObject();
        json.addProperty("videoId", id);

        // isCheck true removes an existing recommendation; false adds one. Only the video id is
        // sent.
        return (isCheck ? api.removeRecommendVideo(json) : api.addRecommendVideo(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    //分享
    public Observable<ResultDTO<CommonCount>> shareVideo(String id) {
        DomainConfig.INSTANCE.applyDomain("api");

        JsonObject json = new JsonObject();
        json.addProperty("refId", id);
        // The share type is fixed to VIDEO, so this method only reports shares of videos.
        json.addProperty("type", "VIDEO");

        return api.addShare(json)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    //评论
    public Observable<ResultDTO<CommonCount>> sendComment(String id, String comment) {
        DomainConfig.INSTANCE.applyDomain("api");

        JsonObject json = new JsonObject();
        // The video id serves as both parentId and refId, and type and refType are both fixed to
        // VIDEO.
        json.addProperty("parentId", id);
        json.addProperty("refId", id);
        json.addProperty("content", comment);
        json.addProperty("type", "VIDEO");
        json.addProperty("refType", "VIDEO");

        return api.addComment(json)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
