/*
 * Slides the clear-notifications button back to its resting offset whenever the observed view's
 * bottom edge moves, and keeps the running animator in the button's tag.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class TagAnimLayoutListener implements View.OnLayoutChangeListener {

    final LockScreenPage owner;

    TagAnimLayoutListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int
            oldTop, int oldRight, int oldBottom) {

        if (bottom != oldBottom) {

            // The tagged animator is cancelled first, so two slides do not run against each other
            // when layouts change quickly.
            Animator animator = (Animator) owner.clearNotificationsButton.getTag();
            if (animator != null) {

                animator.cancel();
            }

            // Animate the button.
            float defaultTranslation = owner.getContext().getResources().getDimension(R.dimen
                    .clear_notifications_btn_trans_y);

            // The animation starts offset by the bottom change and returns to rest over 200 ms;
            // for example, a rest of 40 px and a bottom grown by 100 px animates from -60 to 40.
            float[] values = new float[]{defaultTranslation - (bottom - oldBottom),
                    defaultTranslation};
            ObjectAnimator btnAnim = ObjectAnimator.ofFloat(owner.clearNotificationsButton, "translationY", values);
            btnAnim.setDuration(200);
            btnAnim.start();

            owner.clearNotificationsButton.setTag(btnAnim);
        }
    }
}
