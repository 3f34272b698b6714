/*
 * Unlock callback for the smart start page opened over the ViewPager panel: success unlocks the
 * host, and cancel fades the panel back in, hides the smart start and gives focus back to the
 * panel root.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.animation.ViewAnimations;

class ViewPagerUnlockCallback implements UnlockCallback {

    final ViewPagerPanelController owner;

    ViewPagerUnlockCallback(ViewPagerPanelController owner) {

        this.owner = owner;
    }

    @Override
    public void onUnlocked() {

        owner.getHost().unlockScreen();
    }

    @Override
    public void onCancelled() {

        ViewAnimations.fadeInWithListener(owner.rootView, 260L, null);
        owner.smartStart.hide();
        owner.rootView.requestFocus();
        Logger.info("request focus");
    }
}
