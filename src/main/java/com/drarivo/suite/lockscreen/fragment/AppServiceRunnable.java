/*
 * Asks the daemon service held by the application object, reached through the fragment's activity,
 * to refresh.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.RemoteException;

import com.drarivo.suite.lockscreen.NiceLockApplication;

class AppServiceRunnable implements Runnable {
    final LayoutSettingsFragment fragment;

    AppServiceRunnable(LayoutSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            ((NiceLockApplication)fragment.getActivity().getApplication()).getDaemonService().refresh();
        } catch (RemoteException e) {
            // A RemoteException from the cross-process call is only printed and is not passed on
            // to the caller of run().
            e.printStackTrace();
        }
    }
}
