package com.renvato.go.api.entity.common;

public class TagInfo {

    public String id, name, cover;//封面
    /**
     * Counts stay zero unless the data sets them.
     */
    public int playCount, heat, videoCount;//播放量 热度


}
