/*
 * Does the same daemon refresh as CheckCoinsRunnable, but holds the fragment directly instead of
 * reaching it through a click listener; a RemoteException from the call is only printed.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.RemoteException;

import com.drarivo.suite.lockscreen.NiceLockApplication;

class CheckCoinsRunnableAlt implements Runnable {

    final SettingsFragment host;

    CheckCoinsRunnableAlt(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            ((NiceLockApplication) host.getActivity().getApplication()).getDaemonService().refresh();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
