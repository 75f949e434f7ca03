/*
 * Wraps the account API calls for code checking, password reset and SMS sending. Each method calls
 * AccountApi and composes RxAdapter's schedulers transformer, then its exception transformer. It
 * returns the Observable for the view model to subscribe to.
 */
package com.renvato.go.me.repository;

import android.app.Application;

import com.renvato.go.api.AccountApi;
import com.renvato.go.api.ApiClient;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.api.entity.user.VerifyCode;
import com.renvato.go.api.http.RxAdapter;
import com.renvato.go.common.mvvm.model.BaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class RegisterRepository extends BaseModel {
    /**
     * Fetched once from the ApiClient singleton when the repository is built.
     */
    private AccountApi accountApi = ApiClient.getInstance().getAccountApi();

    public RegisterRepository(Application application) {
        super(application);
    }

    public Observable<ResultDTO<Object>> verifyCode(VerifyCode code) {
        Observable<ResultDTO<Object>> observable = accountApi.verifySmsCode(code);
        return observable.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }


    /**
     * Replies are typed with User data, though RegisterViewModel reads only code and msg.
     */
    public Observable<ResultDTO<User>> forgetPassword(JsonObject reset) {
        Observable<ResultDTO<User>> observable = accountApi.resetPassword(reset);
        return observable.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }


    public Observable<ResultDTO<Object>> sendSms(JsonObject mobile) {
        Observable<ResultDTO<Object>> observable = accountApi.sendSmsCode(mobile);
        return observable.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }
}
