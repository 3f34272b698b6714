/*
 * Animator listener that turns off hollow mode on the theme's clockDate when its animation starts;
 * Theme7View uses it when entering weather mode.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class Theme7HollowOffListener extends AnimatorListenerAdapter {
    final Theme7View theme;

    Theme7HollowOffListener(Theme7View theme) {
        this.theme = theme;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        theme.clockDate.setHollowModeEnabled(false);
    }
}
