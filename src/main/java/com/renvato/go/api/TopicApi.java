/*
 * Declares Retrofit GET endpoints for hot topics, tags, tag details, share info and video lists.
 * All of them are routed to the api host through the Domain-Name header. Paging values go out as
 * strings in the currentPage and pageSize query parameters. Each response is a ResultDTO wrapped
 * in an RxJava Observable.
 */
package com.renvato.go.api;

import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.ShareInfo;
import com.renvato.go.api.entity.common.TagInfo;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.common.VideoListData;
import com.renvato.go.api.entity.topic.TopicHot;
import com.renvato.go.api.entity.topic.TopicListData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TopicApi {
    /**
     * 获取热门话题
     */
    @Headers({"Domain-Name: api"})
    @GET("topic/hot")
    Observable<ResultDTO<TopicHot>> getHotTopics();


    @Headers({"Domain-Name: api"})
    @GET("tag/hot")
    Observable<ResultDTO<List<Tags>>> getHotTags(@Query("type") String type);


    /**
     * The page values are Strings here, whereas VideoApi takes ints, so callers must convert page
     * numbers to text first.
     */
    @Headers({"Domain-Name: api"})
    @GET("videoList/page")
    Observable<ResultDTO<TopicListData>> getVideoList(@Query("currentPage") String currentPage,
                                                      @Query("pageSize") String pageSize);

    /**
     * 获取tag下的视频列表
     */
    @Headers({"Domain-Name: api"})
    @GET("video/pageByTag")
    Observable<ResultDTO<VideoListData>> getVideosByTag(@Query("tagId") String tagId,
                                                        @Query("currentPage") String currentPage,
                                                        @Query("pageSize") String pageSize);

    /**
     * 获取分享信息
     */
    @Headers({"Domain-Name: api"})
    @GET("tag/shareInfo")
    Observable<ResultDTO<ShareInfo>> getTagShareInfo(@Query("id") String id);


    /**
     * 获取分享的视频
     */
    @Headers({"Domain-Name: api"})
    @GET("video/pageByIds")
    Observable<ResultDTO<VideoListData>> getVideosByIds(@Query("id") String id);


      /**
       * The query name sent to the server is id, even though the Java parameter is named tagId.
       */
      @Headers({"Domain-Name: api"})
      @GET("tag/info")
      Observable<ResultDTO<TagInfo>> getTagInfo(@Query("id") String tagId);

}
