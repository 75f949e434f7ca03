/*
 * Topic video entry; its counts are kept as strings while state is an int, so counts need parsing
 * before any arithmetic.
 */
package com.renvato.go.api.entity.topic;

import java.io.Serializable;

public class VideoList implements Serializable {
    public String id;
    public String title;
    public String cover;
    public String others;
    public int state;
    public long createdAt;
    public long updatedAt;
    public String playCount;
    public String recommendCount;
    public String thumbCount;


}
