/*
 * When the splash animation ends, starts the guide screen from the splash activity. The splash
 * activity is then finished, which removes it from the back stack.
 */
package com.drarivo.suite.lockscreen.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

class SplashAnimatorListener extends AnimatorListenerAdapter {
    final SplashDelayRunnable host;

    SplashAnimatorListener(SplashDelayRunnable splashDelayRunnable) {
        this.host = splashDelayRunnable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        host.activity.startActivity(new Intent(host.activity, GuideActivity.class));
        host.activity.finish();
    }
}
