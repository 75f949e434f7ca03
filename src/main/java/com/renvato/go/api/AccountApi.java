/*
 * Declares the Retrofit endpoints for account actions: login by account, SMS or WeChat,
 * registration, password reset, mobile binding, and sending and checking SMS codes. Every method
 * POSTs a body and sets "Domain-Name: api", so the URL manager routes it to the api host. Results
 * arrive as RxJava Observables wrapping ResultDTO.
 */
package com.renvato.go.api;

import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.user.LoginAccount;
import com.renvato.go.api.entity.user.LoginSms;
import com.renvato.go.api.entity.user.Register;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.api.entity.user.VerifyCode;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountApi {

    /**
     * The body is a free-form JsonObject, so its field names are not checked at compile time.
     */
    @POST("user/bindMobile")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<Object>> bindMobile(@Body JsonObject body);

    @POST("user/forgetPassword")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<User>> resetPassword(@Body JsonObject body);



    /**
     * Typed bodies such as LoginAccount are serialized to JSON by the Gson converter registered in
     * ApiClient.
     */
    @POST("user/login/account")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<User>> loginByAccount(@Body LoginAccount account);

    @POST("user/login/accountRegister")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<User>> register(@Body Register register);


    /**
     * Only checks a code; its payload is typed Object, unlike the login calls that return User.
     */
    @POST("sms/verifyCode")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<Object>> verifySmsCode(@Body VerifyCode param);

    @POST("user/login/sms")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<User>> loginBySms(@Body LoginSms account);

    /**
     * 微信登录
     */
    @POST("user/login/wechatApp")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<User>> loginByWechat(@Body JsonObject body);

    /**
     * 发送验证码
     * 获取验证码
     */
    @POST("sms/sendCode")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<Object>> sendSmsCode(@Body JsonObject body);


}
