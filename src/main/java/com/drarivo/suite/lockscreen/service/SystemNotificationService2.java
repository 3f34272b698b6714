/*
 * Accessibility-service route for notifications. For each notification-state event that carries a
 * Notification, it queues a MusicNotificationTask on a single background thread. When the package
 * is enabled, the ticker text is non-empty and the screen is locked, it also adds a StatusBarItem
 * built from the app name and ticker text as an ADD change.
 */
package com.drarivo.suite.lockscreen.service;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.garvinex.suite.utils.app.AppInfo;
import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.battery.ChangeAction;
import com.drarivo.suite.lockscreen.battery.NotificationChange;
import com.drarivo.suite.lockscreen.model.StatusBarItem;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.view.musiccontroller.MusicInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 通知栏监听服务
 */
public class SystemNotificationService2 extends AccessibilityService {

	/**
	 * Static field shared with other code; this service only clears it, in onDestroy.
	 */
	public static MusicInfo instance;
	private Executor executor = Executors.newSingleThreadExecutor();

	@Override
	protected void onServiceConnected() {

	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
			String packName = (String) event.getPackageName();
			Parcelable parcelable = event.getParcelableData();
			if (parcelable instanceof Notification) {
				final Notification notification = (Notification) parcelable;
				// The music task is queued for every Notification event, before the package filter
				// and the lock check.
				executor.execute(new MusicNotificationTask(this, packName,
						notification));
				if (LockScreenPrefs.isNotifyApp(packName)
						&& !TextUtils.isEmpty(notification.tickerText)) {
					LockScreenController lockScreenController = ((NiceLockApplication) getApplication())
							.getController();
					// While the screen is unlocked, the event is dropped after the music task has
					// been queued.
					boolean isLocked = lockScreenController.getState() == LockState.LOCKED;
					if (!isLocked) {
						return;
					}
					StatusBarItem statusBarItem = new StatusBarItem();
					statusBarItem
							.setTitle(AppInfo.getAppName(getBaseContext(), packName));
					statusBarItem.setPackageName(packName);
					statusBarItem.setPriority(1);
					statusBarItem.setContent(notification.tickerText.toString());
					statusBarItem.setIcon(AppInfo.getAppIcon(getBaseContext(),
							packName));
					statusBarItem.setTime(notification.when);
					statusBarItem.setContentIntent(notification.contentIntent);
					NotificationChange notificationChange = new NotificationChange(
							statusBarItem, ChangeAction.ADD);
					lockScreenController.addObserver(notificationChange);
				}
			}
		}
	}

	/**
	 * Shutting down the executor lets already-queued music tasks finish but refuses new ones.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		((ExecutorService) executor).shutdown();
		instance = null;
	}

	@Override
	public void onInterrupt() {

	}
}
