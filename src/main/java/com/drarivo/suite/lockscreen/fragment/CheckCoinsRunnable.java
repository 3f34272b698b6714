/*
 * Asks the daemon service to refresh, reaching it through the host activity's application, which
 * must be a NiceLockApplication or the cast throws; a RemoteException is only printed.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.RemoteException;

import com.drarivo.suite.lockscreen.NiceLockApplication;

class CheckCoinsRunnable implements Runnable {

    final CheckCoinsClickListener parent;

    CheckCoinsRunnable(final CheckCoinsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            ((NiceLockApplication) parent.host.getActivity().getApplication()).getDaemonService().refresh();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
