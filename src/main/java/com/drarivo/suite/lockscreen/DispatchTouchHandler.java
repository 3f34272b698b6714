/*
 * Keeps the lock window lit while it is touched: a finger down cancels the idle dim and restores
 * brightness, and a lift or cancel starts the idle countdown again.
 */
package com.drarivo.suite.lockscreen;

import android.view.MotionEvent;

import com.drarivo.suite.lockscreen.view.custom.OnDispatchTouchEventListener;

class DispatchTouchHandler implements OnDispatchTouchEventListener {
    final LockScreenManager screen;

    DispatchTouchHandler(LockScreenManager manager) {
        screen = manager;
    }

    @Override
    public void onTouchDispatched(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            screen.scheduleAutoOff(false);
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP || event
                    .getAction() == MotionEvent.ACTION_CANCEL) {
                // Uses the same delay as scheduleAutoOff(true), so dimming comes autoOffDelay ms
                // (10 s by default) after the last touch ends.
                screen.getHandler()
                        .postDelayed(screen.autoOffTask, screen.autoOffDelay);
            }
        }
    }
}
