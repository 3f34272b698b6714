/*
 * Animator listener holding a touch view; it overrides nothing, so every callback stays a no-op.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.animation.AnimatorListenerAdapter;

class ControlPanelTouchAnimatorListener extends AnimatorListenerAdapter {
    final ControlPanelTouchView touchView;

    ControlPanelTouchAnimatorListener(ControlPanelTouchView touchView) {
        this.touchView = touchView;
    }

}
