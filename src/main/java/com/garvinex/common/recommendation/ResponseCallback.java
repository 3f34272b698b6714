package com.garvinex.common.recommendation;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A request's callbacks on the main thread: onRequestStart before it goes out (called by the
 * RequestCacheFactory service), onInAnimation with the answer, onRequestEnd after the answer or a
 * failure.
 */
public abstract class ResponseCallback<T> implements Callback<T> {

    public abstract void onRequestStart();

    public abstract void onInAnimation(T result);

    public abstract void onRequestEnd();

    @Override
    public void success(T result, Response response) {
        onInAnimation(result);
        onRequestEnd();
    }

    @Override
    public void failure(RetrofitError error) {
        onRequestEnd();
    }
}
