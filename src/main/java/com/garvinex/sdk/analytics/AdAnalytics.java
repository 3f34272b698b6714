package com.garvinex.sdk.analytics;

import android.content.Context;

/**
 * Ad card reports: the shown app's id is the event label.
 */
public class AdAnalytics {

    public static void reportShown(Context context, String appId) {
        EventTracker.trackEventWithLabel(context, "AdShown", appId);
    }
}
