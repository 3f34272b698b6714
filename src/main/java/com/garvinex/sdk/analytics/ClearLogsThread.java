package com.garvinex.sdk.analytics;

import com.garvinex.sdk.analytics.storage.LogDatabase;

/**
 * Deletes the cached logs that went up in the accepted upload.
 */
final class ClearLogsThread extends Thread {

    final UploadResponseHandler handler;

    ClearLogsThread(UploadResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        LogDatabase.getInstance(handler.uploadTask.task.context).deleteLogs(handler.uploadTask.models);
    }
}
