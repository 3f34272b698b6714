/*
 * Finishes a successful wallpaper download on the fragment's handler. It logs the event, stores
 * the chosen wallpaper and the current time as the manual-set date in settings, notifies the
 * application's daemon service with notifyWallpaperChanged, and then resets the loading tag.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.RemoteException;

import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import java.util.Calendar;

class LoadSuccessRunnable
implements Runnable {

    final WallpaperLoadCallback task;

    LoadSuccessRunnable(WallpaperLoadCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        Analytics.trackEvent("SetWallpaperSuccessful");
        SettingsHelper.setSelectedWallpaper(this.task.wallpaper);
        SettingsHelper.setManualSetWallpaperDate(Calendar.getInstance().getTime());
        // A RemoteException from the service call is only printed, so the settings stay saved and
        // the loading tag is still reset below.
        try {
            ((NiceLockApplication) this.task.fragment.getActivity().getApplication()).getDaemonService().notifyWallpaperChanged();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        this.task.fragment.adapter.setLoadingTag("", this.task.fragment.listView);
    }

}
