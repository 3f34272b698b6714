/*
 * Routes a tap on the guide's bottom button to GuideDoneFragment.startExitAnimation, which fades
 * the screen out and then moves on to the next fragment.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

class DoneButtonClickListener implements View.OnClickListener {

    final GuideDoneFragment guideFragment;

    DoneButtonClickListener(GuideDoneFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onClick(View view) {
        guideFragment.startExitAnimation();
    }
}
