/*
 * Registration form: mobile number, password and its confirmation.
 */
package com.renvato.go.api.entity.user;

/**
 * 注册实体类
 */

public class Register {
    public String mobile;
    public String password;
    public String passwordConfirm;
}
