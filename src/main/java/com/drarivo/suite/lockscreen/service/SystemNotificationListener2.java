/*
 * Notification-listener service that turns posted status-bar notifications into StatusBarItems for
 * the lock screen. Posts and removals are keyed by package name and id. A post schedules a
 * NotificationRemovedTask 100 ms later and cancels any NotificationPostedTask pending for the key.
 * A removal schedules a NotificationPostedTask after 1000 ms unless one is already pending, so a
 * quick re-post cancels it. showNotification filters, extracts the text with fallbacks, and posts
 * a NotificationAddTask to the main thread.
 */
package com.drarivo.suite.lockscreen.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.garvinex.suite.utils.app.AppInfo;
import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.model.StatusBarItem;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

@TargetApi(18)
public class SystemNotificationListener2 extends NotificationListenerService {

    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this instance, so a
     * newer instance is not wiped out.
     */
    protected static SystemNotificationListener2 instance;

    Executor executor = Executors.newSingleThreadExecutor();

    String currentPackage;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Tasks scheduled by onNotificationRemoved, by key; an existing entry blocks further
     * scheduling for that key.
     */
    HashMap<String, Runnable> postedTasks = new HashMap<>();

    HashMap<String, Runnable> delayedTasks = new HashMap<>();

    public static SystemNotificationListener2 getInstance() {
        return instance;
    }

    @TargetApi(19)
    private void showNotification(String tag, StatusBarNotification sbn) {
        if (postedTasks.get(tag) != null) {
            handler.removeCallbacks(postedTasks.get(tag));
            postedTasks.remove(tag);
        }
        String packageName = sbn.getPackageName();
        // Ongoing notifications, notifications without a Notification object and packages not
        // enabled in preferences are skipped. By this point the pending removal-side task has
        // already been cancelled.
        if (sbn.isOngoing() || sbn.getNotification() == null || !LockScreenPrefs.isNotifyApp(packageName)) {
            return;
        }
        Notification notification = sbn.getNotification();
        LockScreenController controller = ((NiceLockApplication) getApplication()).getController();
        if (controller.getState() == LockState.UNLOCKED) {
            return;
        }
        CharSequence title = "";
        CharSequence content = "";
        CharSequence[] lines = null;
        // Below API 19 no extras are read, so the title falls back to the app name and the content
        // to the ticker text.
        if (Build.VERSION.SDK_INT >= 19) {
            Bundle extras = notification.extras;
            CharSequence candidateStrPre = "";
            if (extras != null) {
                title = extras.getCharSequence(Notification.EXTRA_TITLE);
                candidateStrPre = extras.getCharSequence(Notification.EXTRA_TEXT);
                if (TextUtils.isEmpty(candidateStrPre)) {
                    candidateStrPre = notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT);
                }
                lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            }
            content = candidateStrPre;
        }
        if (TextUtils.isEmpty(title)) {
            title = AppInfo.getAppName(getBaseContext(), sbn.getPackageName());
        }
        // A notification with no text, no summary and no ticker text is not shown.
        if (TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(notification.tickerText)) {
                return;
            } else {
                content = notification.tickerText;
            }
        }
        // WhatsApp: show at most the last four lines, newest first
        if (sbn.getPackageName().equals("com.whatsapp") && lines != null && lines.length > 0) {
            String candidateStrPre = "";
            // Walks the lines from last to first, taking at most four. For example, six lines
            // L0–L5 give "L5\nL4\nL3\nL2" once the trailing newline is cut, plus "\n..." because
            // there were more than four.
            for (int i = lines.length - 1, j = 0; i >= 0 && j < 4; i--, j++) {
                candidateStrPre += lines[i] + "\n";
            }
            candidateStrPre = candidateStrPre.substring(0, candidateStrPre.length() - 1);
            content = candidateStrPre;
            if (lines.length > 4) {
                content = candidateStrPre + "\n...";
            }

            CharSequence wTitle = notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT);
            if (!TextUtils.isEmpty(wTitle)) {
                title = title + " ( " + wTitle.toString() + " )";
            }
        }
        StatusBarItem statusBarItem = new StatusBarItem();
        statusBarItem.setNotification(sbn);
        statusBarItem.setTitle(title.toString());
        statusBarItem.setPackageName(packageName);
        statusBarItem.setPriority(1);
        statusBarItem.setContent(content == null ? "" : content.toString());
        statusBarItem.setIcon(AppInfo.getAppIcon(getBaseContext(), packageName));
        statusBarItem.setLines(lines);
        statusBarItem.setTime(notification.when);
        statusBarItem.setContentIntent(notification.contentIntent);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new NotificationAddTask(this, controller, statusBarItem));
    }

    private void queuePost(String tag, StatusBarNotification sbn) {
        if (delayedTasks.get(tag) != null) {
            handler.removeCallbacks(delayedTasks.get(tag));
            delayedTasks.remove(tag);
        }
        NotificationRemovedTask task = new NotificationRemovedTask(this,
                sbn, tag);
        // A second post for the same key within 100 ms cancels the earlier task, so only the last
        // post of a burst runs it.
        handler.postDelayed(task, 100);
        delayedTasks.put(tag, task);
    }

    public String getCurrentPackage() {
        return currentPackage;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // queuePost runs before showNotification, so the delayed task exists even for
        // notifications that are filtered out.
        String tag = sbn.getPackageName() + "|" + sbn.getId();
        queuePost(tag, sbn);
        showNotification(tag, sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        String tag = sbn.getPackageName() + "|" + sbn.getId();
        if (postedTasks.get(tag) == null) {
            NotificationPostedTask task = new NotificationPostedTask(this,
                    sbn, tag);
            handler.postDelayed(task, 1000);
            postedTasks.put(tag, task);
        }
    }
}
