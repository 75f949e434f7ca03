/*
 * Serializable video record with media links, uploader details, counts, flags and tags.
 */
package com.renvato.go.api.entity.main;

import com.renvato.go.api.entity.common.Tags;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * video个人信息
 */

public class TiktokBean implements Serializable {

    public String id, cover, url, coverImgUrl, firstFrame, title, userId, nickName, avatarUrl, others, state;
    public long createdAt, updatedAt;
    public int time, playCount, shareCount, commentCount, recommendCount, type, width, height, thumbCount;
    public boolean thumbed;
    public boolean recommended, shared;
    public List<Tags> tags;

    /**
     * Parses a JSON array string into an ArrayList of videos; the TypeToken keeps the element type
     * that erasure would drop, and a new Gson is built on every call.
     */
    public static List<TiktokBean> arrayTiktokBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<TiktokBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

}
