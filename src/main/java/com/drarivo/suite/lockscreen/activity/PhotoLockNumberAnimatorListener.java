/*
 * Keeps input off the number pad of the photo number lock settings screen while an animation
 * plays. When the animation finishes, it resets that screen's indicator and turns the pad back on.
 */
package com.drarivo.suite.lockscreen.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PhotoLockNumberAnimatorListener extends AnimatorListenerAdapter {
    final SettingLockNumberWithPhotoActivity activity;

    PhotoLockNumberAnimatorListener(SettingLockNumberWithPhotoActivity settingLockNumberWithPhotoActivity) {
        this.activity = settingLockNumberWithPhotoActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The indicator is reset first, so the pad becomes usable again only once the indicator
        // has been reset.
        this.activity.indicator.reset();
        this.activity.numberView.setEnabled(true);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.activity.numberView.setEnabled(false);
    }
}
