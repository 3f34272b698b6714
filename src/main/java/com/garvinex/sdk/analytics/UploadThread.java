/*
 * Decides on a background thread whether to upload or cache. Inside the upload interval the event
 * is cached. Otherwise the thread gathers every stored log together with the new event and posts
 * an UploadRunnable to the main-thread handler.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;
import android.os.Handler;

import com.garvinex.sdk.analytics.greendao.AnalysisModel;
import com.garvinex.sdk.analytics.json.LogJsonUtils;
import com.garvinex.sdk.analytics.storage.LogDatabase;
import com.garvinex.sdk.analytics.storage.UploadPrefs;

import java.util.List;

final class UploadThread extends Thread {

    final Context context;

    final String json;

    final Handler handler;

    final String appKey;

    UploadThread(Context context, String json,  Handler handler, String appKey) {
        this.context = context;
        this.json = json;
        this.handler = handler;
        this.appKey = appKey;
    }

    @Override
    public void run() {

        /*
            判断是否在上传间隔时间内
            是--》存
            否--》发
         */

        long lastUploadTime = UploadPrefs.getLastUploadTime(context);
        long currentTimeMillis = System.currentTimeMillis();
        // An equal difference counts as inside the interval: with last upload 10000, now 12000 and
        // interval 5000, 2000 <= 5000, so the event is cached.
        if (currentTimeMillis - lastUploadTime <= UploadPrefs.getUploadInterval(context)) {
            AnalyticsBase.cacheLog(context, json);
        } else {
            // The timestamp is saved before the request starts, so later calls wait out the
            // interval even if this upload fails.
            UploadPrefs.setLastUploadTime(context, currentTimeMillis);

            List<AnalysisModel> models = LogDatabase.getInstance(context).getAllLogs();

            String logJson = LogJsonUtils.buildUploadJson(models, json);

            handler.post(new UploadRunnable(this, logJson, models));
        }

    }
}
