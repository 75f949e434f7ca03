package com.renvato.go.common.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that also hears the request body's upload progress (from FileRequestBody);
 * every response goes to onSuccess.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    /**
     * Bytes of the body written so far (progress) of total, on the thread that writes it.
     */
    public void onLoading(long total, long progress) {
    }
}
