/*
 * Sends an error event: the label is run through TextFormatter, then ErrorJsonBuilder combines it
 * with the event label, and send dispatches it.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;

import com.garvinex.sdk.analytics.json.ErrorJsonBuilder;
import com.garvinex.sdk.analytics.util.TextFormatter;

/**
 *   错误类型的日志统计类
 */
public class ErrorTracker extends AnalyticsBase {

    public static void trackError(final Context context, String eventLabel, String label) {

        // 处理等待发送上的label
        label = TextFormatter.format(label);

        send(context, "0", ErrorJsonBuilder.build(context, eventLabel, "0", label));
    }

}
