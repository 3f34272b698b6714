/*
 * Sends labelled events built by EventJsonBuilder in three forms: with an EventData object, with a
 * label and a parameter map, or with a label alone. Each result goes through send.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;

import com.garvinex.sdk.analytics.json.EventJsonBuilder;
import com.garvinex.sdk.analytics.model.EventData;

import java.util.Map;

/**
 *
 *   日志记录  --  事件记录类
 *  
 *   @description
 *        请以EventLogger、EventTracker或ErrorTracker子类使用
 */
public class EventTracker extends AnalyticsBase {


    public static void trackEvent(Context context, String eventLabel, EventData eventData){
       // EventData sits in the label position with null parameters, so this call resolves to a
       // different EventJsonBuilder.build signature than the String-label forms.
       send(context, "0", EventJsonBuilder.build(context, eventLabel, eventData, null, "0"));
    }

    public static void trackEventWithParams(final Context context, String eventLabel,
                                            String label, Map<String, String> params) {
        send(context, "0", EventJsonBuilder.build(context, eventLabel, label, params, "0"));
    }

    public static void trackEventWithLabel(Context context, String eventLabel, String label) {
        // Same as trackEventWithParams with a null map.
        send(context, "0", EventJsonBuilder.build(context, eventLabel, label, null, "0"));
    }

}
