/*
 * Pairs a video with its uploader and the text used to share it.
 */
package com.renvato.go.api.entity.main;

import java.io.Serializable;

public class TiktokVideoUserData implements Serializable {

    public TiktokBean videoDTO;
    public TiktokUserBean userDTO;
    public String shareUrl,shareTitle,shareContent,shareImageUrl;

}
