/*
 * Handler that, on message 1 while the owner's timer is active, plays the unlock-arrow swipe hint
 * between the left and right offsets and queues the next tick 3 seconds later.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;

class ClockTickHandler extends Handler {
    final LockScreenPage owner;

    ClockTickHandler(LockScreenPage owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1 && owner.timerActive) {
            if (owner.unlockArrow != null) {
                ViewAnimations.animateSwipe(owner.unlockArrow, owner.leftSwipeOffset, owner.rightSwipeOffset);
            }
            // The next tick is queued only inside the timerActive check, so clearing timerActive
            // ends the loop at the next message.
            owner.timerHandler.sendEmptyMessageDelayed(1, 3000L);
        }
    }
}
