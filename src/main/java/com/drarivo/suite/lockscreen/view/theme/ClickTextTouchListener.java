/*
 * Touch listener for a DefaultThemeView's date container. While the owner's clickEnabled is true
 * it consumes the whole gesture, and returning true on DOWN is what lets the UP arrive. On that UP
 * it logs an analytics event and pulses the content view.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.view.MotionEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.drarivo.suite.lockscreen.animation.ViewAnimations;

class ClickTextTouchListener implements View.OnTouchListener {

    final DefaultThemeView owner;

    ClickTextTouchListener(DefaultThemeView view) {
        this.owner = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && owner.clickEnabled) {
            MobclickAgent.onEvent(owner.getContext(), "ClickLockScreenText");
            ViewAnimations.pulse(owner.contentView);
        }
        return owner.clickEnabled;
    }
}
