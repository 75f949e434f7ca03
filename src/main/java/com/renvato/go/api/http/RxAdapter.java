package com.renvato.go.api.http;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/** The transformers every request goes through. */
public class RxAdapter {
    /** Requests run on the io threads, their results arrive on the main thread. */
    public static ObservableTransformer schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Errors reach the observer as an exception whose message a user can read. */
    public static ObservableTransformer exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext(
                (Function<Throwable, ObservableSource>) e -> Observable.error(readable(e)));
    }

    private static Throwable readable(Throwable e) {
        if (e instanceof HttpException) {
            return new Exception("服务器错误(" + ((HttpException) e).code() + ")", e);
        }
        if (e instanceof IOException) {
            return new Exception("网络连接失败，请检查网络", e);
        }
        return e;
    }
}
