/*
 * Delayed follow-up to a screen-off event. When run, it reads the audio mode again and posts a
 * screen-off Keyword to the controller only if communication mode has not started since the event
 * arrived.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.Intent;
import android.media.AudioManager;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.battery.Keyword;

class ScreenOffTask implements Runnable {

    final ScreenReceiver receiver;

    final AudioManager audioManager;

    final LockScreenController lockerCore;

    ScreenOffTask(ScreenReceiver receiver,
            AudioManager audioManager,
            LockScreenController lockerCore) {
        this.receiver = receiver;
        this.audioManager = audioManager;
        this.lockerCore = lockerCore;
    }

    @Override
    public void run() {
        if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
            lockerCore.addObserver(new Keyword(Intent.ACTION_SCREEN_OFF));
        }
    }
}
