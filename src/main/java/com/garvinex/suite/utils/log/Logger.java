/*
 * Thin static wrappers over android.util.Log. Every message goes through String.valueOf, so a null
 * message is logged as the text null.
 */
package com.garvinex.suite.utils.log;

import android.util.Log;

/**
 * Static logging through android.util.Log. Calls without a tag use the tag "Logger".
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    /**
     * verbose and warn take no tag and always log under TAG.
     */
    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    /**
     * error has only this tagged form.
     */
    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
