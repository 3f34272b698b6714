/*
 * Reacts to package events. After this app is updated, it restarts DaemonService if the lock is
 * enabled. When the package named here is installed, it turns its own lock off, resets the
 * controller, stops DaemonService and calls DmUtil.killDm.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.utils.DmUtil;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

public class PackageReplacedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        Logger.info("action:" + action + " pk:" + (data != null ? data.getSchemeSpecificPart() : null));
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            if (LockScreenPrefs.resolveLockOnOff()) {
                context.startService(new Intent(context, DaemonService.class));
            }
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)
                && "com.drarivo.suite.lockscreen.international".equals(intent.getData().getSchemeSpecificPart())) {
            // The lock is switched off before the service stops, so later boot or update
            // broadcasts will not start it again while the setting stays off.
            LockScreenPrefs.setLockOnOffStatus(false);
            NiceLockApplication app = (NiceLockApplication) context.getApplicationContext();
            app.getController().resetAndGc();
            context.stopService(new Intent(context, DaemonService.class));
            DmUtil.killDm();
        }
    }

}
