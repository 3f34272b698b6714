package com.drarivo.suite.lockscreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

/**
 * SIM_STATE_CHANGED: a SIM that asks for its PIN, PUK or network unlock gets the system keyguard
 * back; once it no longer does, the system keyguard is disabled again while the lock is on.
 */
class DaemonReceiver extends BroadcastReceiver {
    final DaemonService service;

    DaemonReceiver(DaemonService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (service.isSimLocked()) {
            service.reenableKeyguard();
        } else if (LockScreenPrefs.resolveLockOnOff()) {
            service.disableKeyguard();
        }
    }
}
