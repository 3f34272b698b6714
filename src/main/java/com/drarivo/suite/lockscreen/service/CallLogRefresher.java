/*
 * Runs on DaemonService's executor: it queries the last missed call, then posts an AddItemTask
 * carrying the result back onto the service handler. The item therefore reaches the lock screen on
 * the handler's thread.
 */
package com.drarivo.suite.lockscreen.service;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.model.Notification2;
import com.drarivo.suite.lockscreen.utils.MissedCallUtils;

class CallLogRefresher implements Runnable {
            final CallLogObserver observer;
            final LockScreenController lockManager;

            CallLogRefresher(CallLogObserver observer,
                             LockScreenController lockManager) {
                this.observer = observer;
                this.lockManager = lockManager;
            }

            @Override
            public void run() {
                // The result is handed on without any check here, whatever getLastMissedCall
                // returns.
                Notification2 lastItem = MissedCallUtils
                        .getLastMissedCall(observer.service.getBaseContext());
                observer.service.handler.post(new AddItemTask(this, lastItem));
            }
        }
