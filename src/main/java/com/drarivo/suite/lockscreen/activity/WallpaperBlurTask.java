/*
 * A Runnable for a worker thread that turns one picked image into the app's current wallpaper. It
 * first blurs a scaled copy of the cached original and saves it; only after that save succeeds
 * does it write the preview and, conditionally, the one-page variant. The result reaches the
 * activity two ways: the wallpaperCache field is written from the worker thread, while the
 * settings writes, the daemon notification, dismissing the loading dialog and finish all run later
 * through runOnUiThread.
 */
package com.drarivo.suite.lockscreen.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.BlurUtils;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;
import com.garvinex.suite.utils.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Worker-thread half of CustomWallpaperActivity: builds the blurred, preview and one-page variants
 * of the picked image cached under url, then, on the UI thread, selects it as today's wallpaper,
 * tells the daemon service and finishes. A missing or unusable image ends in handleFailure.
 */
class WallpaperBlurTask implements Runnable {

    /**
     * The activity that gets the outcome; its handleFailure, wallpaperCache, loadingDialog and
     * finish are all used.
     */
    final CustomWallpaperActivity activity;
    /**
     * Cache key of the picked image; it also becomes both the origin and thumbnail URL of the new
     * Wallpaper.
     */
    final String url;

    WallpaperBlurTask(CustomWallpaperActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // Priority 3 is below Thread.NORM_PRIORITY (5), so the blur work yields to the UI thread.
        Thread.currentThread().setPriority(3);
        Drawable drawable = WallpaperCache.getOriginWallpaper(activity, url);
        // A null drawable or one that is not a BitmapDrawable fails instanceof, gives a null blur
        // and so takes the failure path below.
        Bitmap blur = drawable instanceof BitmapDrawable ? BlurUtils.blurScaled(activity, ((BitmapDrawable) drawable).getBitmap()) : null;
        // The save is tried only when a blur exists; a failed save also ends in handleFailure, and
        // no other variant is written.
        if (blur == null || !WallpaperCache.saveBlurWallpaper(activity, url, blur)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.handleFailure();
                }
            });
            return;
        }
        // The saved blur is no longer needed; the variants below are built from the original
        // drawable, not from it.
        blur.recycle();
        WallpaperCache.generatePreWallpaper(activity, url, drawable);
        // The one-page variant is built only while SettingsHelper reports the accelerometer
        // setting off.
        if (!SettingsHelper.isAccelerometerStatus()) {
            WallpaperCache.generateOnePageWallpaper(activity, url, drawable);
        }
        final Wallpaper wallpaper = new Wallpaper();
        wallpaper.setOriginUrl(url);
        wallpaper.setThumbnailUrl(url);
        // Locale.US keeps the four-digit year, month and day in ASCII digits whatever the device
        // locale.
        wallpaper.setPubTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()));
        // Written from this worker thread, before the UI runnable that finishes the activity is
        // posted.
        activity.wallpaperCache = wallpaper;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SettingsHelper.setSelectedWallpaper(wallpaper);
                SettingsHelper.setManualSetWallpaperDate(Calendar.getInstance().getTime());
                try {
                    ((NiceLockApplication) activity.getApplication()).getDaemonService().notifyWallpaperChanged();
                } catch (RemoteException e) {
                    // A RemoteException from the daemon is only printed; the dialog is still
                    // dismissed and the activity still finishes.
                    e.printStackTrace();
                }
                LoadingDialog.dismiss(activity.loadingDialog);
                activity.finish();
            }
        });
    }
}
