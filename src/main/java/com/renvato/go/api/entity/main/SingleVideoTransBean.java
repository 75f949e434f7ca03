/*
 * Carries one video to open: a type number, a data string and a comment id.
 */
package com.renvato.go.api.entity.main;

/**
 * 单个视频传值
 */

public class SingleVideoTransBean {

    public int type;
    public String data;
    public String commentId;//评论id

}
