/*
 * Reports user actions to the Umeng analytics SDK through MobclickAgent. Most track methods pass a
 * fixed event id to logEvent, which wraps any details under a single "logContent" key and sends
 * them with the application context. Sign-in and sign-out go to MobclickAgent's profile calls
 * instead. buildPlayVideoEvent only builds and logs a JSON request and returns it to the caller.
 * The share and auto sign-in events read the current user from UserSession at the moment they are
 * called.
 */
package com.renvato.go.common.event;

import android.text.TextUtils;

import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.common.BaseApplication;
import com.renvato.go.common.util.log.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件追踪类
 *
 */
public class EventTracker {

    private static EventTracker instance;

    private EventTracker() {
    }

    /**
     * The lock is taken on every call, not only the first, so concurrent first calls still create
     * a single instance.
     */
    public static EventTracker getInstance() {
        synchronized (EventTracker.class) {
            if (instance == null) {
                instance = new EventTracker();
            }
        }
        return instance;
    }

    /**
     * 事件发送接口
     * @param eventId 事件ID
     * @param eventContent 事件内容
     */
    private void logEvent(String eventId, Map<String, Object> eventContent) {
        // The payload map always has exactly one key, and events without details send an empty
        // string in place of a map.
        Map<String, Object> map = new HashMap<>(1);
        map.put("logContent", eventContent == null ? "" : eventContent);
        // The application context is used, so the call needs no Activity from the caller.
        MobclickAgent.onEventObject(BaseApplication.getInstance(), eventId, map);
    }

    /* 专题广场 */

    /**
     * 专题广场曝光
     */
    public void trackTopicShow() {
        // Events without details pass null, which logEvent turns into an empty "logContent".
        logEvent("topic_show", null);
    }

    /**
     * 专题广场-Tab-热点
     */
    public void trackTabTopic() {
        logEvent("tab_topic", null);
    }

    /**
     * 专题广场-顶部专辑点击
     */
    public void trackTopicAlbumClick() {
        logEvent("topic_album_click", null);
    }

    /**
     * 专题广场-顶部专辑曝光
     */
    public void trackTopicAlbumShow() {
        logEvent("topic_album_show", null);
    }

    /**
     * 专题广场-辩论专题更多
     */
    public void trackTopicDebateMore() {
        logEvent("topic_debate_more", null);
    }

    /**
     * 专题广场-热门标签曝光
     */
    public void trackTopicHotLabelShow() {
        logEvent("topic_hotLabel_show", null);
    }

    /**
     * 专题广场-热门标签点击
     */
    public void trackTopicHotLabelClick() {
        logEvent("topic_hotLabel_click", null);
    }

    /**
     * 专题广场-专辑tab露出
     */
    public void trackTopicAlbum() {
        logEvent("topic_album", null);
    }

    /**
     * 专题广场-辩论专题tab露出
     */
    public void trackTopicDebate() {
        logEvent("topic_debate", null);
    }

    /**
     * 专题广场-热门标签tab露出
     */
    public void trackTopicHotLabel() {
        logEvent("topic_hotLabel", null);
    }

    /**
     * 播放视频事件打点
     */
    public JsonObject buildPlayVideoEvent(String videoId, List<Tags> tags, Long playDuration, boolean isFinish) {
        // Builds {"data": {"videoId", "tags", "playDuration", "isFinish"}, "event": "playVideo"},
        // with the tags list turned into a JSON tree by Gson.
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("videoId", videoId);
        dataJson.add("tags", new Gson().toJsonTree(tags));
        dataJson.addProperty("playDuration", playDuration);
        dataJson.addProperty("isFinish", isFinish);
        // The event name sits at the top level next to data, not inside it.
        JsonObject requestJson = new JsonObject();
        requestJson.add("data", dataJson);
        requestJson.addProperty("event", "playVideo");
        Logger.log("EventRequest", "playVideo：" + requestJson.toString());
        return requestJson;
    }

    /**
     * 专题广场-热门标签分享点击
     */
    public void trackTopicHotLabelShare() {
        logEvent("topic_hotLabel_share", null);
    }

    /**
     * 专题广场- 辩论详情-分享方式
     */
    public void trackTopicShare(String type, String topicId) {
        // An initial capacity of 1 only sizes the map at first, and it grows to hold the three
        // entries.
        Map<String, Object> eventContent = new HashMap<>(1);
        eventContent.put("type", type);
        // A signed-out user is sent with an empty inputer, so the event keeps the same three keys.
        if (UserSession.getInstance().getUser() == null) {
            eventContent.put("inputer", "");
        } else {
            eventContent.put("inputer", UserSession.getInstance().getUser().id);
        }
        eventContent.put("topicId", topicId);
        logEvent("topic_debate_detail_share_approach", eventContent);
    }

    /**
     * 专题广场-热门标签分享方式
     */
    public void trackTagShare(String type, String tagId) {
        Map<String, Object> eventContent = new HashMap<>(1);
        eventContent.put("type", type);
        // Same rule as trackTopicShare: inputer is empty when no user is signed in.
        if (UserSession.getInstance().getUser() == null) {
            eventContent.put("inputer", "");
        } else {
            eventContent.put("inputer", UserSession.getInstance().getUser().id);
        }
        eventContent.put("tagId", tagId);
        logEvent("topic_hotLabel_share_approach", eventContent);
    }
    
    /* 视频 */

    /**
     * 视频评论
     */
    public void trackVideoComment() {
        logEvent("video_comment", null);
    }

    /**
     * 视频点赞
     */
    public void trackVideoLike() {
        logEvent("video_lilke", null);
    }

    /**
     * 视频推荐
     */
    public void trackVideoRecommend() {
        logEvent("video_recommend", null);
    }

    /**
     * 视频分享
     */
    public void trackVideoShare() {
        logEvent("video_share", null);
    }

    /**
     * 视频上点击用户名
     */
    public void trackVideoUsername() {
        logEvent("video_username", null);
    }

    /**
     * 视频-分享-点击类型
     */
    public void trackVideoShareApproach(String type, String videoId) {
        Map<String, Object> eventContent = new HashMap<>(1);
        eventContent.put("type", type);
        // Same inputer rule as the other share events: the user id, or an empty string when signed
        // out.
        if (UserSession.getInstance().getUser() == null) {
            eventContent.put("inputer", "");
        } else {
            eventContent.put("inputer", UserSession.getInstance().getUser().id);
        }
        eventContent.put("videoId", videoId);
        logEvent("video_share_approach", eventContent);
    }

    /* 首页 */

    /**
     * 首页-Tab-首页的tab
     */
    public void trackTabHome() {
        logEvent("tab_home", null);
    }

    /**
     * 首页Tab-最新
     */
    public void trackHomeNew() {
        logEvent("home_new", null);
    }

    /**
     * 首页最新-视频行为
     */
    public void trackHomeNewBroadcast() {
        logEvent("home_new_broadcast", null);
    }

    /**
     * 首页Tab-推荐
     */
    public void trackHomeRecommend() {
        logEvent("home_recommend", null);
    }

    /**
     * 首页推荐-视频行为
     */
    public void trackHomeRecommendBroadcast() {
        logEvent("home_recommend_broadcast", null);
    }

    /**
     * 首页推荐-曝光
     */
    public void trackHomeRecommendShow() {
        logEvent("home_recommend_show", null);
    }

    /**
     * 首页曝光
     */
    public void trackHomeShow() {
        logEvent("home_show", null);
    }

    /**
     * 首页-Tab-最新-视频列表曝光
     */
    public void trackHomeNewShow() {
        logEvent("home_new_show", null);
    }

    /* 个人中心 */

    /**
     * 退出登录事件
     */
    public void trackSignOff() {
        // Calls MobclickAgent's profile sign-out rather than logEvent, and pairs with signIn.
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 个人中心-Tab-个人中心的tab
     */
    public void trackTabPersonal() {
        logEvent("tab_personal", null);
    }

    /* 登录 */

    /**
     * 用户成功登录事件（会员中心深度统计用户登录）
     * @param provider
     * @param userId
     */
    public void signIn(String provider, String userId) {
        // Passes the provider and user id to MobclickAgent's profile sign-in, and builds no
        // logEvent payload.
        MobclickAgent.onProfileSignIn(provider, userId);
    }

    /**
     * 自动登录事件
     */
    public void trackAutoSignin() {
        // Maps the stored login source to a method name. For example, source "SMS" sends
        // {"method": "phoneCode"}. No user, an empty source or an unknown source all give
        // "notSignin".
        String method = "";
        String source = UserSession.getInstance().getUser() != null ? UserSession.getInstance().getUser().source : "";
        if(!TextUtils.isEmpty(source)){
            switch (source){
                case "WECHAT_APP":
                    method = "wechat";
                    break;
                case "SMS":
                    method = "phoneCode";
                    break;
                case "ACCOUNT":
                    method = "phonePassword";
                    break;
                default:
                    method = "notSignin";
                    break;
            }
        }else{
            method = "notSignin";
        }
        Map<String, Object> eventContent = new HashMap<>(1);
        eventContent.put("method", method);
        logEvent("auto_signin", eventContent);
    }

    /* 搜索 */

    /**
     * 搜索-点击
     */
    public void trackSearchClick() {
        logEvent("search_click", null);
    }

    /**
     * 搜索-搜索结果页曝光
     */
    public void trackSearchResultShow() {
        logEvent("search_result_show", null);
    }

    /**
     * 搜索-辩题
     */
    public void trackSearchDebate() {
        logEvent("search_debate", null);
    }

    /**
     * 搜索-最近搜索
     */
    public void trackSearchRecent() {
        logEvent("search_recent", null);
    }

    /**
     * 搜索-热门标签
     */
    public void trackSearchHotLabel() {
        logEvent("search_hotLabel", null);
    }

    /**
     * 网络异常页事件
     */
    public void trackNetworkExceptionPage(String tabName) {
        // The tab name is stored as given, null included, since HashMap accepts null values.
        Map<String, Object> eventContent = new HashMap<>(1);
        eventContent.put("tabName", tabName);
        logEvent("global_networkExceptionPage", eventContent);
    }

}
