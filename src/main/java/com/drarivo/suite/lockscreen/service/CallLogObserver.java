/*
 * Watches the call log for changes and passes each change to the owning service's single-thread
 * executor. There, a CallLogRefresher reads the latest missed call away from the handler thread.
 */
package com.drarivo.suite.lockscreen.service;

import android.database.ContentObserver;
import android.os.Handler;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.NiceLockApplication;

class CallLogObserver extends ContentObserver {
        final DaemonService service;

        CallLogObserver(DaemonService service, Handler handler) {
            super(handler);
            this.service = service;
        }

        /**
         * Returning true means changes made by this same process also reach onChange.
         */
        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        /**
         * The controller is fetched on every change rather than cached, and a new refresher is
         * queued each time, so a burst of changes produces one query per change.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LockScreenController lockController = ((NiceLockApplication) service
                    .getApplication()).getController();
            Logger.debug("onChange");
            service.executor.execute(new CallLogRefresher(this, lockController));
        }
    }
