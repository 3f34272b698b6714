/*
 * Reacts to call state changes and drives the lock screen controller. The call state is read from
 * TelephonyManager, not from the intent. A paused lock screen is locked again once the phone goes
 * idle, and a ringing call calls lockScreen. Other actions and states are ignored.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.NiceLockApplication;

public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
	public void onReceive(Context context, Intent intent) {

        Log.i("PhoneStateChangeReceiver", "action:" + intent.getAction());
        String phoneState = intent.getAction();

        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(phoneState)) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int callState = telephonyManager.getCallState();
            NiceLockApplication application = (NiceLockApplication) context
                    .getApplicationContext();
            LockScreenController lockerCore = application.getController();

            // The PAUSED test is joined to the idle test, so going idle while not paused does
            // nothing. Ringing calls lockScreen whatever the current lock state.
            if (lockerCore.getState() == LockState.PAUSED
                    && callState == TelephonyManager.CALL_STATE_IDLE) {
                lockerCore.lock();
            } else if (callState == TelephonyManager.CALL_STATE_RINGING) {
                lockerCore.lockScreen();
            }
        }
    }

}
