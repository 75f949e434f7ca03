/*
 * Credentials sent for account login: username and password.
 */
package com.renvato.go.api.entity.user;

/***
 * 账号登录
 */

public class LoginAccount {
    public String username;
    public String password;
}
