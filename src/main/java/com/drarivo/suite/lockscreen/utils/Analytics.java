package com.drarivo.suite.lockscreen.utils;

import android.content.Context;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

/**
 * App-wide event tracking through one Google Analytics tracker per process. init must run first
 * (NiceLockApplication does it in every process).
 */
public class Analytics {

    private static Tracker tracker;

    /**
     * The tracking id is the string resource ga_tracking_id.
     */
    public static void init(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker(
                context.getString(R.string.ga_tracking_id));
    }

    public static Tracker getTracker() {
        return tracker;
    }

    /**
     * Sends one event whose category and action are the event id.
     */
    public static void trackEvent(String eventId) {
        tracker.send(new HitBuilders.EventBuilder(eventId, eventId).build());
    }

    /**
     * Sends one event per parameter: category is the event id, action the parameter name and
     * label its value. For example "SelectedLockScreenLayout" with {layout=3} sends
     * (SelectedLockScreenLayout, layout, 3). An empty map sends the bare event.
     */
    public static void trackEvent(String eventId, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            trackEvent(eventId);
        } else {
            for (Map.Entry<String, String> param : params.entrySet()) {
                tracker.send(new HitBuilders.EventBuilder(eventId, param.getKey())
                        .setLabel(param.getValue()).build());
            }
        }
    }
}
