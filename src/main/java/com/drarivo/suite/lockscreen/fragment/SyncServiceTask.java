/*
 * A Runnable that saves the immersive-mode flag, then calls syncSettings on the application's
 * daemon service. A RemoteException is printed and dropped, so the saved flag stays.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.RemoteException;

import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

final class SyncServiceTask implements Runnable {
    final SettingsFragment fragment;

    final boolean isAble;

    SyncServiceTask(SettingsFragment fragment, boolean isAble) {
        this.fragment = fragment;
        this.isAble = isAble;
    }

    @Override
    public void run() {
        SettingsHelper.setInImmersiveModeStatus(isAble);
        // Needs the fragment still attached, since getActivity() is dereferenced.
        try {
            ((NiceLockApplication)fragment.getActivity().getApplication()).getDaemonService().syncSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
