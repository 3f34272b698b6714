/*
 * On click, when touches are allowed, opens the smart-start panel. It unlocks the host, hides the
 * charging box and container2, brings the blur wallpaper to full alpha, and shows a
 * ViewPagerPanelController whose SmartStartCallback restores the lock state.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

class SmartStartClickListener implements View.OnClickListener {
    final LockScreenPage owner;

    SmartStartClickListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.screenOffHandled || LockPolicy.canTouch(owner.getHost())) {
            Analytics.trackEvent("OpenSmartStart");
            owner.getHost().setLocked(false);
            // The panel controller and its callback are built on the first click and reused after
            // that.
            if (owner.lockStateTracker == null) {
                owner.lockStateTracker = new ViewPagerPanelController(owner.getHost());
                owner.lockStateTracker.setListener(new SmartStartCallback(this));
            }
            owner.contentPanel.hideChargingBox();
            ViewAnimations.fadeOutWithListener(owner.container2, 260, null);
            ViewAnimations.animateAlpha(owner.wallpaperBlurImage, owner.wallpaperBlurImage.getAlpha(), 1, 260, null);
            // The first opening also records the tips as done in settings and fades the tips box
            // out, after which HideAnimatorListener sets it to GONE.
            if (!owner.guideDismissed) {
                owner.guideDismissed = true;
                SettingsStore.markSmartStartTipsDone();
                ViewAnimations.fadeOutWithListener(owner.smartStartTipsBox, 260, new HideAnimatorListener(this));
            }
            owner.lockStateTracker.show();
        }
    }
}
