/*
 * Interprets the upload server's reply. The raw body is logged and parsed into a result. A Boolean
 * true starts ClearLogsThread. A false, null or non-Boolean result, or a network failure, caches
 * the event's JSON through AnalyticsBase.cacheLog.
 */
package com.garvinex.sdk.analytics;

import com.garvinex.sdk.analytics.http.ResponseHandler;
import com.garvinex.sdk.analytics.json.LogJsonUtils;
import com.garvinex.suite.utils.log.Logger;

import org.apache.http.Header;

class UploadResponseHandler extends ResponseHandler {

    /**
     * Gives access to the originating UploadThread's context and its single-event JSON.
     */
    final UploadRunnable uploadTask;

    UploadResponseHandler(UploadRunnable task) {
        this.uploadTask = task;
    }

    @Override
    protected Object parseResponse(String rawJsonData, boolean isFailure) {

        Logger.debug("", "RESULT=" + rawJsonData);
        return LogJsonUtils.parseResult(rawJsonData);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object result) {
        if (result != null && result instanceof Boolean) {
            boolean isSendLog = ((Boolean) result).booleanValue();
            if (isSendLog) {
                //发送日志成功
                new ClearLogsThread(this).start();
            } else {
                //数据缓存
                AnalyticsBase.cacheLog(uploadTask.task.context, uploadTask.task.json);
            }

        } else {
            //结果无效，数据缓存
            AnalyticsBase.cacheLog(uploadTask.task.context, uploadTask.task.json);
        }
    }

    /**
     * A transport failure caches uploadTask.task.json, which holds the triggering event alone and
     * not the combined upload body in uploadTask.json.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, String rawJsonData, Object errorResponse) {
        //网络失败
        AnalyticsBase.cacheLog(uploadTask.task.context, uploadTask.task.json);
    }
}
