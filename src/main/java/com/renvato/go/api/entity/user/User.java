/*
 * Serializable user profile saved locally, holding the access token plus contact, preference and
 * location fields.
 */
package com.renvato.go.api.entity.user;

import java.io.Serializable;

/**
 * 用户信息设置model(用于持久化）
 */

public class User  implements Serializable{

    /**
     * accessToken must be non-empty for the user to count as logged in.
     */
    public String  id,accessToken,username,password,avatarUrl;
    public long registerTime;//注册时间
    public boolean registered;//是否注册
    public String nickName,

    mobile, userType,source,
            signature,favouriteClub,favouritePlayerNumber,
            favouriteCountry,footballYear,favouritePosition,birthday,favouriteLeague;//用户信息
    public int sex,age;
    public String province;//所在地
    public int sid,commentCount;

}
