package com.garvinex.common.requestcache;

import retrofit.Callback;
import retrofit.client.Response;

/**
 * A callback that first gets the cached answer (cachedDataObtain, null when none) and then the
 * server's; fromCache tells whether that answer was served from the cache.
 */
public abstract class CachedCallback<T> implements Callback<T> {

    public abstract CacheType cacheType();

    public abstract void cachedDataObtain(T data);

    public abstract void success(T data, Response response, boolean fromCache);

    @Override
    public void success(T data, Response response) {
        success(data, response, false);
    }
}
