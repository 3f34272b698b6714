/*
 * Handles touches on the lock-screen date container. When the finger lifts and the owner's
 * touchEnabled is set, it records an analytics event and pulses the content view.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.view.MotionEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.drarivo.suite.lockscreen.animation.ViewAnimations;

class LockTextTouchListener implements View.OnTouchListener {

    final LockScreenThemeView owner;

    LockTextTouchListener(LockScreenThemeView owner) {

        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                if (owner.touchEnabled) {
                    MobclickAgent.onEvent(owner.getContext(), "ClickLockScreenText");
                    ViewAnimations.pulse(owner.contentView);
                }
                break;
            }
        }
        // Returning touchEnabled consumes every event while touch is enabled and leaves events to
        // the view otherwise.
        return owner.touchEnabled;
    }
}
