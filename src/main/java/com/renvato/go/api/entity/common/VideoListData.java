/*
 * One page of video results with paging, totals, entries and tags.
 */
package com.renvato.go.api.entity.common;

import com.renvato.go.api.entity.main.TiktokVideoUserData;

import java.io.Serializable;
import java.util.List;

/**
 * 默认视频数据
 */

public class VideoListData implements Serializable {

    public int resultCount;
    public int pageCount;
    /**
     * Paging fields start at zero until filled in.
     */
    public int currentPage = 0;
    public int pageSize = 0;
    public int videoCount;
    public int playCount;
    public List<TiktokVideoUserData> data;
    public List<Tags> listTags;


}
