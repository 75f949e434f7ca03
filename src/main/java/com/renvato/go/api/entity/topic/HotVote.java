/*
 * Home page hot vote reply holding a description.
 */
package com.renvato.go.api.entity.topic;

/***
 *首页热门投票返回参数
 */

public class HotVote {

    public String desc;

}
