/*
 * Changes the lock screen wallpaper on an alarm-driven schedule. onReceive hands the work to a
 * single-thread executor with a Handler bound to the receiving thread. refreshWallpaper decides
 * whether an automatic change is allowed, then queries the server or applies today's newest stored
 * wallpaper, and schedules the next alarm. applyWallpaper uses the static updating flag to avoid
 * overlapping updates. It processes a cached image directly or posts a SetWallpaperTask.
 * processWallpaper builds the blurred and resized variants, stores the wallpaper info and posts
 * the drawables to the wallpaper view through the handler.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;

import com.garvinex.suite.utils.log.Logger;
import com.garvinex.suite.utils.net.NetworkUtils;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.db.WallpaperDBUtil;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.restful.RestClient;
import com.drarivo.suite.lockscreen.restful.RestfulRequest;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.BlurUtils;
import com.drarivo.suite.lockscreen.utils.DateUtils;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;
import com.drarivo.suite.lockscreen.view.controller.LockScreenPage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ChangeWallpaperReceiver extends BroadcastReceiver {

    final void refreshWallpaper(Context ctx, final Handler handler) {
        // A manual wallpaper today or a valid selected wallpaper blocks automatic changes, but the
        // next alarm is still scheduled below.
        boolean isManualSet = LockScreenPrefs.isManualSetWallpaperToday() || LockScreenPrefs.isSelectedWallpaperValid();
        // isAppOnTop becomes true only when a network is available and, if the Wi-Fi-only option
        // is on, that network is Wi-Fi.
        boolean isAppOnTop = false;
        if (!isManualSet) {
            if (NetworkUtils.isNetworkAvailable(ctx)) {
                if (LockScreenPrefs.isAutoChangeWallpaperOnlyOnWifi()) {
                    if (NetworkUtils.isWifi(ctx)) {
                        isAppOnTop = true;
                    }
                } else {
                    isAppOnTop = true;
                }
            }
            if (isAppOnTop) {
                // When outdated, the 20 newest images are requested from offset 0. Otherwise only
                // a stored wallpaper published today is applied.
                if (LockScreenPrefs.isLastedWallpaperOutdated()) {
                    RestClient.createAdapter(ctx).create(RestfulRequest.class).queryImages(0l, 20, DateUtils.getTimezoneOffsetHours(), new NewestWallpapersCallback(this, ctx, handler));
                } else {
                    Wallpaper wallpaper = WallpaperDBUtil.getInstance(ctx).getNewestWallpaper();
                    if (wallpaper != null && DateUtils.isToday(wallpaper.getPubTime())) {
                        applyWallpaper(ctx, handler, wallpaper);
                    }
                }
            }
        }

        if (LockScreenPrefs.isAutoChangeWallpaperOnOffStatus()) {
            long now = SystemClock.elapsedRealtime();
            // Outside manual mode the time is rounded down to the whole second plus 30 minutes:
            // now 1234567 ms gives next 1234000 + 1800000 = 3034000 ms.
            long next = isManualSet ? DateUtils.getNextRandomTriggerTime(now) : (now - now % 1000l + 1800l * 1000l);
            Logger.info("now:" + now + " next:" + next);
            Intent intent = new Intent("com.drarivo.suite.lockscreen.action_change_wallpaper");
            AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            // The same action and request code 0 make the PendingIntent match, so cancel then set
            // leaves a single pending alarm. ELAPSED_REALTIME_WAKEUP matches the elapsedRealtime
            // base used above.
            am.cancel(PendingIntent.getBroadcast(ctx, 0, intent, 0));
            am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, next, PendingIntent.getBroadcast(ctx, 0, intent, 0));
        }
    }

    final void applyWallpaper(final Context ctx, final Handler handler, final Wallpaper info) {
        // A call while another update is running is dropped, not queued.
        if (updating) {
            return;
        }

        updating = true;

        // A cached original is processed on the current thread, and then the flag is cleared.
        if (WallpaperCache.hasOriginWallpaper(ctx, info.getOriginUrl())) {
            processWallpaper(ctx, handler, info);
            updating = false;
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(ctx)) {
            updating = false;
            return;
        }

        final String originWallpaperUrl = info.getOriginUrl();

        // On this path updating stays true after the post, and this method does not clear it.
        handler.post(new SetWallpaperTask(this, ctx, originWallpaperUrl, handler, info));
    }

    final void processWallpaper(Context ctx, Handler handler, Wallpaper info) {
        // Priority 3 is below Thread.NORM_PRIORITY (5), so this bitmap work yields to normal
        // threads.
        Thread.currentThread().setPriority(3);

        boolean liteUi = LockScreenPrefs.resolveAccelerometerStatus();

        {
            String originWallpaperUrl = info.getOriginUrl();
            BitmapDrawable blurWallpaperDrawable = null;
            BitmapDrawable originWallpaperDrawable = null;

            // The variants are built only when no blurred version is cached yet. Otherwise both
            // drawables stay null and are loaded from cache later.
            if (!WallpaperCache.hasBlurWallpaper(ctx, originWallpaperUrl)) {
                originWallpaperDrawable = (BitmapDrawable) WallpaperCache.getOriginWallpaper(ctx, originWallpaperUrl);
                if (originWallpaperDrawable != null) {
                    Bitmap bt = BlurUtils.blurScaled(ctx, originWallpaperDrawable.getBitmap());
                    if (bt != null) {
                        WallpaperCache.saveBlurWallpaper(ctx, originWallpaperUrl, bt);
                        blurWallpaperDrawable = new BitmapDrawable(ctx.getResources(), bt);
                    } else {
                        Analytics.trackEvent("ProcessWallpaperFailed");
                    }

                    if (!WallpaperCache.hasPreWallpaper(ctx, originWallpaperUrl)) {
                        WallpaperCache.generatePreWallpaper(ctx, originWallpaperUrl, originWallpaperDrawable);
                    }

                    // When liteUi is false, a one-page variant is also generated.
                    if (!liteUi) {
                        if (!WallpaperCache.hasOneWallpaper(ctx, originWallpaperUrl)) {
                            WallpaperCache.generateOnePageWallpaper(ctx, originWallpaperUrl, originWallpaperDrawable);
                        }
                    }
                }
            }
            boolean isSelected = LockScreenPrefs.isSelectedWallpaperValid();

            boolean needGC = true;

            // A selected wallpaper keeps its place: the new info is not saved or shown, and any
            // decoded bitmaps are recycled below.
            if (!isSelected) {
                LockScreenPrefs.setWallpaperInfo(info);

                NiceLockApplication app = (NiceLockApplication) ctx.getApplicationContext();
                LockScreenPage wallpaper = app.getController().getWallpaperView();
                if (wallpaper != null) {
                    // Drawables passed to the view must not be recycled, so the cleanup below is
                    // skipped.
                    needGC = false;

                    Drawable originBackground = originWallpaperDrawable;
                    Drawable blurBackground = blurWallpaperDrawable;
                    // When liteUi is false, the decoded bitmaps are recycled and the one-page
                    // versions are read from cache instead. Otherwise the drawables that are still
                    // null are loaded from cache.
                    if (!liteUi) {
                        if (originWallpaperDrawable != null) {
                            originWallpaperDrawable.getBitmap().recycle();
                        }
                        originBackground = WallpaperCache.getOneWallpaper(ctx, originWallpaperUrl);

                        if (null != blurWallpaperDrawable) {
                            blurWallpaperDrawable.getBitmap().recycle();
                        }
                        blurBackground = WallpaperCache.getOneBlurWallpaper(ctx, originWallpaperUrl);
                    } else {
                        if (originWallpaperDrawable == null) {
                            originBackground = WallpaperCache.getOriginWallpaper(ctx, originWallpaperUrl);
                        }

                        if (blurWallpaperDrawable == null) {
                            blurBackground = WallpaperCache.getBlurWallpaper(ctx, originWallpaperUrl);
                        }
                    }

                    // Posted through the handler so the view is updated on the thread that owns
                    // it.
                    handler.post(new WallpaperSuccessTask(this, wallpaper, originBackground, blurBackground, info));
                }
            }

            if (needGC) {
                if (originWallpaperDrawable != null) {
                    originWallpaperDrawable.getBitmap().recycle();
                }
                if (blurWallpaperDrawable != null) {
                    blurWallpaperDrawable.getBitmap().recycle();
                }
            }
            System.gc();
            System.runFinalization();
        }
    }

    /**
     * Static, so it is shared by every receiver instance.
     */
    static boolean updating = false;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Logger.verbose("ChangeWallpaperReceiver receive:" + intent.getAction());
        if ("com.drarivo.suite.lockscreen.action_change_wallpaper".equals(intent.getAction())) {
            // Preferences are initialised before the executor thread reads them.
            if (!LockScreenPrefs.isInitialized()) {
                LockScreenPrefs.init(context.getApplicationContext());
            }

            final Handler handler = new Handler();
            executor.execute(new ChangeWallpaperTask(this, context, handler));
        }
    }

    /**
     * A single thread runs wallpaper work for all instances in arrival order.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

}
