/*
 * Holds one model's RxJava subscriptions and offers static backend calls. addDisposable collects
 * Disposables in a CompositeDisposable that clearDisposables later releases. The static methods
 * call one shared CommonApi, apply RxAdapter transformers, and return the Observable for the
 * caller to subscribe to.
 */
package com.renvato.go.common.mvvm.model;

import android.app.Application;

import com.renvato.go.api.ApiClient;
import com.renvato.go.api.CommonApi;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.AppConfigBean;
import com.renvato.go.api.entity.common.AppUpgradeInfo;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.api.http.RxAdapter;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseModel implements IModel {

    /**
     * Looked up once when the class loads, so every model and every static call uses the same
     * CommonApi instance.
     */
    private static CommonApi api = ApiClient.getInstance().getCommonApi();
    private CompositeDisposable disposables = new CompositeDisposable();

    public BaseModel(Application application) {
    }

    public void addDisposable(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    public void clearDisposables() {
        if (disposables != null) {
            // clear disposes every held subscription but leaves the container usable, so the model
            // can take new ones after a ViewModel has cleared it.
            disposables.clear();
        }
    }

    public static Observable<ResultDTO<AppConfigBean>> fetchAppConfig() {
        return api.getAppConfig().compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }

    public static Observable<ResultDTO<AppUpgradeInfo>> fetchAppUpgradeInfo() {
        return api.getAppUpgradeInfo().compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer());
    }

    public static Observable<ResultDTO<Integer>> uploadLogRecord(JsonObject data) {
        // Applies the exception transformer before the scheduler one, the reverse of the order in
        // the two fetch calls above.
        return api.recordLog(data).compose(RxAdapter.exceptionTransformer()).compose(RxAdapter.schedulersTransformer());
    }

    public static Observable<ResultDTO<User>> fetchUserInfo() {
        // Only the scheduler transformer is applied here; no exception transformer wraps this
        // call.
        return api.getUserInfo().compose(RxAdapter.schedulersTransformer());
    }

}
