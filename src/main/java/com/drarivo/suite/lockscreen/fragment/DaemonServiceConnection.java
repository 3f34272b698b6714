/*
 * Delivers one on/off value to the daemon service. Once the binding made by
 * WallpaperSwitchListener connects, the binder is wrapped as IDaemonService and setEnabled is
 * called with the value captured at construction.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.DaemonServiceStub;
import com.drarivo.suite.lockscreen.IDaemonService;

class DaemonServiceConnection implements ServiceConnection {

    final WallpaperSwitchListener owner;
    final boolean enabled;

    DaemonServiceConnection(WallpaperSwitchListener owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IDaemonService daemonService = DaemonServiceStub.asInterface(service);
        try {
            daemonService.setEnabled(enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Unbinding right after the call keeps the service bound only for this one update per
        // toggle.
        owner.owner.getActivity().unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.debug("onServiceDisconnected");
    }
}
