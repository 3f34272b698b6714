/*
 * Stores one JSON payload on a background thread as an AnalysisModel row in LogDatabase, stamped
 * with the current time, so that a later upload can gather it.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;

import com.garvinex.sdk.analytics.greendao.AnalysisModel;
import com.garvinex.sdk.analytics.storage.LogDatabase;

final class CacheLogThread extends Thread {

    final String json;
    final Context context;

    CacheLogThread(String json, Context context) {
        this.json = json;
        this.context = context;
    }

    @Override
    public void run() {

        AnalysisModel model = new AnalysisModel();
        // The time is taken when the thread runs, not when cacheLog was called.
        model.setTime(System.currentTimeMillis());
        model.setLogJsonStr(json);
        LogDatabase.getInstance(context).insertLog(model);
    }
}
