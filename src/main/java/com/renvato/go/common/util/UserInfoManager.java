/*
 * Writes the logged-in user to the session object and to SPUtils preferences as Gson JSON; every
 * public method funnels into saveUser.
 */
package com.renvato.go.common.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.user.User;

/** Keeps the logged-in user: stored under "user_info" and in the session; null clears both. */
public class UserInfoManager {
    /**
     * The session is updated first, including to null, so the in-memory user and the stored one
     * change together in one call.
     */
    public static void saveUser(User user) {
        UserSession.getInstance().setUser(user);
        if (user == null) {
            SPUtils.getInstance().remove("user_info");
        } else {
            SPUtils.getInstance().put("user_info", GsonUtils.toJson(user));
        }
    }

    public static void saveUserInfo(User user) {
        saveUser(user);
    }

    public static void setUserInfo(User user) {
        saveUser(user);
    }

    public static void clear(User user) {
        saveUser(null);
    }
}
