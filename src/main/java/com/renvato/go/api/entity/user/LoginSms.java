/*
 * Request body for an SMS-code login: the mobile number and the verification code received.
 */
package com.renvato.go.api.entity.user;

/***
 * 短信验证码登录
 */
public class LoginSms {
    public String mobile;
    public String verifyCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
