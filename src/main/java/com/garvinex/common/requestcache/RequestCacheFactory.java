/*
 * Wraps a Retrofit service in a dynamic proxy: each call checks whether its last argument is a
 * ResponseCallback, calls onRequestStart on it, then forwards the call to the real service built
 * by the rest adapter.
 */
package com.garvinex.common.requestcache;

import android.content.Context;

import com.garvinex.common.recommendation.ResponseCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import retrofit.RestAdapter;

/**
 * Makes a service of the rest adapter whose calls first tell a ResponseCallback that the request
 * starts.
 */
public class RequestCacheFactory {

    @SuppressWarnings("unchecked")
    public <T> T create(Context context, RestAdapter restAdapter, Class<T> service) {
        final T target = restAdapter.create(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Only a trailing ResponseCallback is told; calls without arguments or
                        // with another callback type pass straight through.
                        if (args != null && args.length > 0 && args[args.length - 1] instanceof ResponseCallback) {
                            ((ResponseCallback<?>) args[args.length - 1]).onRequestStart();
                        }
                        try {
                            return method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }
}
