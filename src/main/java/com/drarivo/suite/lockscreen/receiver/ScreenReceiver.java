/*
 * Turns screen and system-dialog broadcasts into lock screen controller actions. Screen off is
 * forwarded as a Keyword only when no call is active and audio is not in communication mode. When
 * music plays through the speakerphone, that forward is put off by 500 ms through ScreenOffTask,
 * which checks the audio mode again. Screen on is forwarded at once. A close-system-dialogs
 * broadcast is split by its "reason" extra into a home-key press or a power-key long press.
 * User-present broadcasts are accepted but do nothing.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.battery.Keyword;
import com.garvinex.suite.utils.log.Logger;

public class ScreenReceiver extends BroadcastReceiver {

    public ScreenReceiver() {

    }

    @Override
	public void onReceive(Context context, Intent intent) {

        Logger.info("screen change:" + intent.getAction());

        NiceLockApplication application = (NiceLockApplication) context.getApplicationContext();
        LockScreenController lockerCore = application.getController();
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {

            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int callState = telephonyManager.getCallState();
            if (callState == TelephonyManager.CALL_STATE_IDLE) {
                AudioManager audioManager = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                    if (audioManager.isMusicActive() && audioManager.isSpeakerphoneOn()) {
                        // The Handler binds to the thread running onReceive, so the task runs on
                        // that thread after 500 ms and reads the audio mode again before locking.
                        new Handler().postDelayed(new ScreenOffTask(this, audioManager, lockerCore), 500);
                    } else {
                        lockerCore.addObserver(new Keyword(Intent.ACTION_SCREEN_OFF));
                    }

                }
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            lockerCore.addObserver(new Keyword(Intent.ACTION_SCREEN_ON));
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            Log.i("", "reason:" + intent.getStringExtra("reason"));
            String homeKey = "homekey";
            String globalActions = "globalactions";
            String reason = intent.getStringExtra("reason");
            // The home key calls onScreenOff only while the lock screen is not UNLOCKED.
            // "globalactions" calls onPowerKeyLongClick in any state.
            if (homeKey.equals(reason) && lockerCore.getState() != LockState.UNLOCKED) {
                lockerCore.onScreenOff();
            } else if (globalActions.equals(reason)){
                lockerCore.onPowerKeyLongClick();
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {

        }
    }

}
