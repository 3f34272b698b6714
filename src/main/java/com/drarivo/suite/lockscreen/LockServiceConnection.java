/*
 * Connects a non-service process to KeyguardRuntimeService. On connect it converts the binder with
 * KeyguardRuntimeStub.asInterface and stores it in the application's daemonService field. On
 * disconnect it clears that field, so getDaemonService returns null while unbound.
 */
package com.drarivo.suite.lockscreen;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garvinex.suite.utils.log.Logger;

class LockServiceConnection implements ServiceConnection {

    final NiceLockApplication application;

    LockServiceConnection(NiceLockApplication application) {
        this.application = application;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.info("bind success");
        application.daemonService = KeyguardRuntimeStub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.info("unbind success");
        application.daemonService = null;
    }
}
