/*
 * Key listener that hides a visible control panel on Back and runs a long-press timer for the
 * volume keys. Only a Back key-down is consumed; every other event, including Back key-up and the
 * volume keys, returns false.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.KeyEvent;
import android.view.View;

class VolumeKeyListener implements View.OnKeyListener {
    final LockScreenPage owner;

    VolumeKeyListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consume = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (owner.controlPanelView != null && owner.controlPanelView.getVisibility() == View.VISIBLE) {
                owner.controlPanelView.hide();
            }
        } else {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Here controlPanelVisible marks a volume key as held, so repeated key-down
                    // events do not restart the timer, and longPressRunnable fires
                    // longPressTimeout ms after the first press.
                    if (!owner.controlPanelVisible) {
                        owner.controlPanelVisible = true;
                        owner.getHandler().removeCallbacks(owner.longPressRunnable);
                        owner.getHandler().postDelayed(owner.longPressRunnable, owner.longPressTimeout);
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Releasing the key before the timeout cancels longPressRunnable.
                    owner.controlPanelVisible = false;
                    owner.getHandler().removeCallbacks(owner.longPressRunnable);
                }
            }
            consume = false;
        }
        return consume;
    }
}
