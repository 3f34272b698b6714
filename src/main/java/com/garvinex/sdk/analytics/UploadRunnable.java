/*
 * Runs on the main thread after UploadThread posts it, and starts the upload of the combined JSON,
 * with UploadResponseHandler receiving the outcome.
 */
package com.garvinex.sdk.analytics;

import com.garvinex.sdk.analytics.http.UploadClient;

import java.util.List;

class UploadRunnable implements Runnable {
    final UploadThread task;
    final String json;
    final List models;

    UploadRunnable(UploadThread task, String json, List models) {
        this.task = task;
        this.json = json;
        this.models = models;
    }

    @Override
    public void run() {
        UploadClient.upload(task.context, task.appKey, json, new com.loopj.android.http.RequestParams(), new UploadResponseHandler(this));
    }
}
