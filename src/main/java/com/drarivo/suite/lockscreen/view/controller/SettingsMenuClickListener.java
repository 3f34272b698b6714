/*
 * Handles the floating menu's settings item and logs an analytics event first. Without a password
 * it posts OpenSettingsRunnable after 360 ms. Otherwise it marks the page as swiped, parks a
 * SettingsUnlockCallback in notificationCard, and shows the unlock side page.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.ui.floatingactionmenu.MenuItemClickListener;

class SettingsMenuClickListener implements MenuItemClickListener {

    final LockScreenPage owner;

    SettingsMenuClickListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onMenuItemClick(View view, int position, int id) {

        Analytics.trackEvent("FloatingMenuClickSetting");

        if(!LockPolicy.needsPassword()) {
            owner.getHandler().postDelayed(new OpenSettingsRunnable(this), 360);
        } else {
            owner.wasSwiped = true;
            // The callback is stored before showSidePage is called, so it is already in place when
            // the side page appears.
            owner.notificationCard = new SettingsUnlockCallback(this);
            owner.unlockSwipeView.showSidePage();
        }
    }
}
