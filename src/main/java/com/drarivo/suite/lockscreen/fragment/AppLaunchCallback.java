package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.view.controller.LockScreenExtensionPanel;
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
        owner.controller.getHost().onBeforeLaunch();
        try {
            owner.getPageContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCanceled() {
        ViewAnimations.animateIn(owner.getContentView(), 260, null);
        owner.editController.dismiss();
        if (owner.controller instanceof LockScreenExtensionPanel) {
            LockScreenExtensionPanel lockScreenExtensionPanel = (LockScreenExtensionPanel) owner.controller;
            if (lockScreenExtensionPanel != null) {
                lockScreenExtensionPanel.restore();
            }
        }
    }
}
