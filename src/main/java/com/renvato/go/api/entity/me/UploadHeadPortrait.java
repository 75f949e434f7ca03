/*
 * Avatar upload reply carrying the new image's URL.
 */
package com.renvato.go.api.entity.me;

/**
 * 上传头像成功后返回的头像url
 */

public class UploadHeadPortrait {

    public String url;
}
