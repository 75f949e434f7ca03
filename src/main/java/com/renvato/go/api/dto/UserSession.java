/*
 * Keeps the current user as a lazily created singleton, restored on first access from JSON saved
 * under the preference key user_info.
 */
package com.renvato.go.api.dto;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.api.entity.user.User;

/**
 * 用户有关操作，单例
 */

public class UserSession {
    private static UserSession instance;
    private User currentUser;

    public static UserSession getInstance() {
        if (instance == null) {
            loadUserFromStorage();
        }
        return instance;
    }

    /**
     * 读取保存在本地的user
     */
    private static void loadUserFromStorage() {
        // Only a getInstance call that finds no instance gets here, so the stored JSON is read
        // once while the instance lives.
        instance = new UserSession();
        //获取个人信息
        String json = SPUtils.getInstance().getString("user_info");
        // An empty or missing string leaves the user null.
        if (!TextUtils.isEmpty(json)) {
            User user = GsonUtils.fromJson(json, User.class);
            instance.setUser(user);
        }
    }

    public User getUser() {
        return currentUser;
    }

    /**
     * 判断是否登录
     *
     * @return true 以登录。false 未登录
     */
    public boolean isLoggedIn() {
        // True only when a user is set and its access token is non-empty.
        return instance.getUser() != null && !TextUtils.isEmpty(instance.getUser().accessToken);
    }

    public void setUser(User user) {
        currentUser = user;
    }
}
