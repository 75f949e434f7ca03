/*
 * Video request by id and type; count stays at its default of 20.
 */
package com.renvato.go.api.entity.main;

public class VideoRequestEntity {
    public String videoid;
    public int count = 20;
    public int type;

    public VideoRequestEntity(String videoid, int type) {
        this.videoid = videoid;
        this.type = type;
    }
}
