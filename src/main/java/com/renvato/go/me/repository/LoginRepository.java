/*
 * Exposes the login-related account API calls as Observables ready to subscribe to. Each method
 * passes its request body to the matching AccountApi method. It then composes RxAdapter's
 * schedulers transformer before its exception transformer, in the same order in all four methods.
 */
package com.renvato.go.me.repository;

import android.app.Application;

import com.renvato.go.api.AccountApi;
import com.renvato.go.api.ApiClient;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.user.LoginAccount;
import com.renvato.go.api.entity.user.LoginSms;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.api.http.RxAdapter;
import com.renvato.go.common.mvvm.model.BaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class LoginRepository extends BaseModel {
    /**
     * Taken from the ApiClient singleton when the repository is built and reused for every call.
     */
    private AccountApi accountApi = ApiClient.getInstance().getAccountApi();

    public LoginRepository(Application application) {
        super(application);
    }

    public Observable<ResultDTO<User>> loginSms(LoginSms sms) {
        Observable<ResultDTO<User>> observable = accountApi.loginBySms(sms);
        return observable.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }


    /**
     * The body is passed on untouched; the caller sets mobile and sendType.
     */
    public Observable<ResultDTO<Object>> sendSms(JsonObject mobile) {
        Observable<ResultDTO<Object>> observable = accountApi.sendSmsCode(mobile);
        return observable.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }


    /**
     * Takes the JSON body built by LoginViewModel, which holds the authorization code under
     * "code".
     */
    public Observable<ResultDTO<User>> loginWechat(JsonObject code) {
        Observable<ResultDTO<User>> observable = accountApi.loginByWechat(code);
        return observable.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }

    public Observable<ResultDTO<User>> loginAccount(LoginAccount account) {
        Observable<ResultDTO<User>> observable = accountApi.loginByAccount(account);
        return observable.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }
}
