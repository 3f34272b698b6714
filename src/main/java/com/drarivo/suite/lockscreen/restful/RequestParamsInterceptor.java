/*
 * Retrofit request interceptor attached to every adapter that RestClient builds. It tags each
 * outgoing request with a fixed client header. When a context is present, it also appends query
 * parameters for device id, app version name and code, SDK level, platform, package, current time
 * in milliseconds, channel, screen resolution and language.
 */
package com.drarivo.suite.lockscreen.restful;

import android.content.Context;
import android.os.Build;

import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.toggles.DeviceInfo;

import retrofit.RequestInterceptor;

final class RequestParamsInterceptor implements RequestInterceptor {

    final Context context;

    RequestParamsInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public void intercept(RequestFacade requestFacade) {

        requestFacade.addHeader("from_client","NiceLockScreen_i18n");

        // Without a context, only the header is sent, and every query parameter is skipped,
        // including those that do not need the context.
        if (context != null) {

            requestFacade.addQueryParam("openUDID", "" + DeviceInfo.getOpenUdid(context));
            requestFacade.addQueryParam("appVersion", "" + AppInfo.getVersionName(context));
            requestFacade.addQueryParam("appVersionCode", "" + AppInfo.getVersionCode(context));
            requestFacade.addQueryParam("systemVersion", "" + Build.VERSION.SDK_INT);
            requestFacade.addQueryParam("platform", "android");
            requestFacade.addQueryParam("packageName", AppInfo.getPackageName(context));
            requestFacade.addQueryParam("timestamp", "" + System.currentTimeMillis());
            requestFacade.addQueryParam("channel", "locker_i18n");
            // Resolution is filled only when the context is an Activity; otherwise this parameter
            // is sent empty.
            requestFacade.addQueryParam("resolution", "" + RestClient.getScreenResolution(context));
            requestFacade.addQueryParam("lang", DeviceInfo.getLanguage());
        }
    }
}
