/*
 * Deferred call, posted on the fragment's handler, that starts GuideDoneFragment's entrance
 * animation with a precomputed vertical offset for the top view.
 */
package com.drarivo.suite.lockscreen.fragment;

class EntranceAnimationRunnable implements Runnable {

    final GuideDoneFragment guideFragment;
    final int offset;

    EntranceAnimationRunnable(GuideDoneFragment guideFragment, int offset) {
        this.guideFragment = guideFragment;
        this.offset = offset;
    }

    @Override
    public void run() {
        guideFragment.startEntranceAnimation(offset);
    }
}
