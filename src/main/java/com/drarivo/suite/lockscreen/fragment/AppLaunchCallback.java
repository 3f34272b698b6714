/*
 * Receives the result of the secure unlock prompt that launchIntent shows for a chosen shortcut.
 * On success it unlocks the host and starts the stored intent; on cancel it restores the page.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.view.controller.ViewPagerPanelController;
import com.drarivo.suite.lockscreen.view.controller.UnlockCallback;

class AppLaunchCallback implements UnlockCallback {

    final SmartStartFragment owner;
    final Intent intent;


    AppLaunchCallback(SmartStartFragment owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void onUnlocked() {
        owner.controller.getHost().unlockScreen();
        try {
            // Start failures are printed and ignored, so the screen stays unlocked either way.
            owner.getPageContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled() {
        // Reverses launchIntent's 260 ms fade-out, hides the prompt and gives focus back to the
        // panel when it is a ViewPagerPanelController.
        ViewAnimations.fadeInWithListener(owner.getContentView(), 260, null);
        owner.editController.hide();
        if (owner.controller instanceof ViewPagerPanelController) {
            ViewPagerPanelController lockScreenExtensionPanel = (ViewPagerPanelController) owner.controller;
            if (lockScreenExtensionPanel != null) {
                lockScreenExtensionPanel.requestFocus();
            }
        }
    }
}
