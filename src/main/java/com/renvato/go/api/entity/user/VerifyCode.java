/*
 * Verification code request: send type, code and mobile number.
 */
package com.renvato.go.api.entity.user;

/**
 * 验证码
 */

public class VerifyCode {
    public String sendType;

    public String verifyCode;
    public String mobile;
}
