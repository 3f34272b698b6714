/*
 * Posts a new Marker on the shared BusProvider instance once the guide screen's two-second
 * background fade-in ends, so bus subscribers learn the entrance is done.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.battery.Marker;

class EntranceAnimationEndListener extends AnimatorListenerAdapter {

    final GuideDoneFragment guideFragment;

    EntranceAnimationEndListener(GuideDoneFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BusProvider.getInstance().post(new Marker());
    }
}
