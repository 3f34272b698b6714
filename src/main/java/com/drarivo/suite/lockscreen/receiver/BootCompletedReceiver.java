/*
 * Handles boot and shutdown. After boot it starts DaemonService and locks, if the lock is enabled
 * and the reboot flag does not say it already locked. On shutdown it calls DmUtil.killDm and
 * prepares the reboot flags for the next boot.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.utils.DmUtil;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

public class BootCompletedReceiver extends BroadcastReceiver {

    public BootCompletedReceiver() {
    }

    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            // hasLockedByReboot prevents a second lock when the lock already happened after this
            // boot.
            if (LockScreenPrefs.resolveLockOnOff() && !LockScreenPrefs.hasLockedByReboot()) {
                context.startService(new Intent(context, DaemonService.class));
                ((NiceLockApplication) context.getApplicationContext()).getController().lock();
            }
        } else if (!"android.intent.action.USER_PRESENT".equals(intent.getAction())
                && "android.intent.action.ACTION_SHUTDOWN".equals(intent.getAction())) {
            DmUtil.killDm();
            // Clearing hasLockedByReboot here makes the boot branch lock again next time.
            LockScreenPrefs.setReboot(true);
            LockScreenPrefs.setHasLockedByReboot(false);
        }
    }
}
