package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts without a context at the call site, and the floating guide windows that explain a
 * system settings screen opened just before. init keeps the application context; every call is
 * run on the main thread, so callers on worker threads may use it too.
 */
public class Toaster {

    /**
     * Time for the system settings screen to come to the front before a posted guide covers it.
     */
    private static final long GUIDE_DELAY_MILLIS = 500;

    private static Context appContext;
    private static Handler handler;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public static void showToast(int resId) {
        showToast(appContext.getString(resId));
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void showToast(int resId, long duration) {
        show(appContext.getString(resId), (int) duration);
    }

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(final String text, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, text, duration).show();
            }
        });
    }

    /**
     * Opens GuideWindowActivity over the current screen with the given layout. Its confirm button
     * (btn_guide_confirm) closes it.
     */
    public static void showGuideWindow(int layoutResId) {
        appContext.startActivity(guideIntent(layoutResId, false));
    }

    /**
     * Opens the guide after a short delay, once the settings screen started by the caller is in
     * front. With isMiui the window sits at the top and any tap closes it (GuideWindowActivity).
     */
    public static void postGuideWindow(int layoutResId, boolean isMiui) {
        final Intent intent = guideIntent(layoutResId, isMiui);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                appContext.startActivity(intent);
            }
        }, GUIDE_DELAY_MILLIS);
    }

    private static Intent guideIntent(int layoutResId, boolean isMiui) {
        Intent intent = new Intent();
        intent.setClassName(appContext, "com.drarivo.suite.lockscreen.activity.GuideWindowActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("view_res_id", layoutResId);
        intent.putExtra("is_miui", isMiui);
        return intent;
    }
}
