/*
 * Hot topic entry: id, title, content, cover and discussion count.
 */
package com.renvato.go.api.entity.topic;

import java.io.Serializable;

/**
 * 热点话题返回
 */

public class TopicHot implements Serializable {

    public String id, title, content, cover;
    public int discussCount;

}
