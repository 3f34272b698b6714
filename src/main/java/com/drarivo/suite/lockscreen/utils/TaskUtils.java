package com.drarivo.suite.lockscreen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The lock screen starts activities from a service window, not from an activity, and such starts
 * need a new task.
 */
public class TaskUtils {

    public static void addTaskFlagIfNeeded(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
