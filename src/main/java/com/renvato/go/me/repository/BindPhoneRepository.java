/*
 * Wraps the two account API calls used for phone binding. Each takes the Observable from the
 * shared AccountApi and applies RxAdapter's schedulers transformer and then its exception
 * transformer, so callers only need to subscribe.
 */
package com.renvato.go.me.repository;

import android.app.Application;

import com.renvato.go.api.AccountApi;
import com.renvato.go.api.ApiClient;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.http.RxAdapter;
import com.renvato.go.common.mvvm.model.BaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class BindPhoneRepository extends BaseModel {
    /**
     * Fetched once from the ApiClient singleton when the repository is built.
     */
    private AccountApi accountApi = ApiClient.getInstance().getAccountApi();

    public BindPhoneRepository(Application application) {
        super(application);
    }

    public Observable<ResultDTO<Object>> bindMobile(JsonObject mobile) {
        Observable<ResultDTO<Object>> observable = accountApi.bindMobile(mobile);
        return observable.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }

    /**
     * Uses the general sendSmsCode endpoint; the purpose of the SMS travels in the body's
     * sendType.
     */
    public Observable<ResultDTO<Object>> sendBindSms(JsonObject mobile) {
        Observable<ResultDTO<Object>> observable = accountApi.sendSmsCode(mobile);
        return observable.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }
}
