/*
 * Declares Retrofit endpoints for video feeds and actions: latest and recommended lists, likes,
 * comments, shares, recommendation changes, hot votes, tags and search. Paged reads take int
 * currentPage and pageSize query parameters. Every POST action sends a JsonObject body and gets
 * back a CommonCount. All calls are routed to the api host through the Domain-Name header.
 */
package com.renvato.go.api;

import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.common.VideoListData;
import com.renvato.go.api.entity.main.CommonCount;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.api.entity.topic.HotVote;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApi {
    /**
     * 获取最新的视频列表
     */
    @GET("video/latest")
    @Headers("Domain-Name: api")
    Observable<ResultDTO<List<TiktokVideoUserData>>> getLatestVideos(@Query("currentPage") int currentPage,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 获取推荐的视频列表
     */
    @GET("video/recommend")
    @Headers("Domain-Name: api")
    Observable<ResultDTO<List<TiktokVideoUserData>>> getRecommendVideos(@Query("currentPage") int currentPage,
                                                                        @Query("pageSize") int pageSize);


    /**
     * 点赞
     */
    @POST("thumb/click")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<CommonCount>> clickThumb(@Body JsonObject body);

    /**
     * 取消点赞
     */
    @POST("thumb/cancel")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<CommonCount>> cancelThumb(@Body JsonObject body);

    /**
     * 评论
     */
    @POST("comment/add")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<CommonCount>> addComment(@Body JsonObject body);

    /**
     * 分享
     */
    @POST("share/add")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<CommonCount>> addShare(@Body JsonObject body);


    /**
     * Uses the same body style and CommonCount result as removeRecommendVideo below, so both can
     * share response handling.
     */
    @POST("video/recommend/add")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<CommonCount>> addRecommendVideo(@Body JsonObject body);


    @POST("video/recommend/remove")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<CommonCount>> removeRecommendVideo(@Body JsonObject body);



    /**
     * 热门话题
     */
    @GET("topic/hotVote")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<HotVote>> getHotVotes();


    /**
     * Same path and query as TopicApi.getHotTags, reachable here through the video service proxy.
     */
    @GET("tag/hot")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<List<Tags>>> getHotTagsByType(@Query("type") String type);

    /**
     * The length is sent as a decimal int query parameter, and the payload is a single Integer.
     */
    @GET("tag/xxxxx")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<Integer>> getTagsByLength(@Query("length") int length);

    /**
     * 搜索足球视频
     */
    @GET("video/search")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<VideoListData>> searchVideos(@Query("content") String content,
                                                      @Query("currentPage") int currentPage,
                                                      @Query("pageSize") int pageSize);





}
