/*
 * One page of topic videos; paging fields start at zero until filled.
 */
package com.renvato.go.api.entity.topic;

import java.io.Serializable;
import java.util.List;

/**
 * 话题列表
 */

public class TopicListData implements Serializable {

    public int currentPage = 0;
    public int pageSize = 0;

    public int resultCount;
    public int pageCount;
    public List<VideoList> data;

}
