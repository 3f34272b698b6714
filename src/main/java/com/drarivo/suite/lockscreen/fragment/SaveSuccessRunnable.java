/*
 * Finishes a successful WallpaperSaveTask on the fragment's handler. It logs the event, stores the
 * wallpaper and the current time as the manual-set date in settings, notifies the application's
 * daemon service with notifyWallpaperChanged, and resets the loading tag.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.RemoteException;

import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import java.util.Calendar;

class SaveSuccessRunnable
implements Runnable {

    final WallpaperSaveTask task;

    SaveSuccessRunnable(WallpaperSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Analytics.trackEvent("SetWallpaperSuccessful");
        SettingsHelper.setSelectedWallpaper(this.task.wallpaper);
        SettingsHelper.setManualSetWallpaperDate(Calendar.getInstance().getTime());
        // A RemoteException is only printed, so the saved settings remain and the loading tag is
        // still reset afterwards.
        try {
            ((NiceLockApplication) this.task.fragment.getActivity().getApplication()).getDaemonService().notifyWallpaperChanged();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        this.task.fragment.adapter.setLoadingTag("", this.task.fragment.listView);
    }

}
