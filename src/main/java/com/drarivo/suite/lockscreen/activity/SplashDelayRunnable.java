/*
 * When run, fades the splash view out over 1000 ms. The fade's listener gets this runnable and,
 * when the fade ends, reaches the splash activity through it.
 */
package com.drarivo.suite.lockscreen.activity;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.i18n.beta.R;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        ViewAnimations.fadeOutWithListener(this.activity.findViewById(R.id.splash), 1000L, new SplashAnimatorListener(this));
    }
}
