/*
 * Sends a registration request and returns it as an Observable with RxAdapter's schedulers and
 * exception transformers applied.
 */
package com.renvato.go.me.repository;

import android.app.Application;

import com.renvato.go.api.ApiClient;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.user.Register;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.api.http.RxAdapter;
import com.renvato.go.common.mvvm.model.BaseModel;

import io.reactivex.Observable;

public class SetPasswordRepository extends BaseModel {
    public SetPasswordRepository(Application application) {
        super(application);
    }

    public Observable<ResultDTO<User>> register(Register register) {
        // Unlike the other repositories, this one fetches AccountApi from ApiClient on each call
        // instead of keeping it in a field.
        Observable<ResultDTO<User>> observable = ApiClient.getInstance().getAccountApi().register(register);
        return observable.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }

}
