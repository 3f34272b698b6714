/*
 * Handles the floating menu's dial item. Without a password it opens the dialer after a delay;
 * otherwise it parks a DialUnlockCallback on the page and shows the unlock side page.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.ui.floatingactionmenu.MenuItemClickListener;

class DialMenuClickListener implements MenuItemClickListener {

    final LockScreenPage owner;

    DialMenuClickListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onMenuItemClick(View view, int position, int id) {

        Analytics.trackEvent("FloatingMenuClickDial");

        if(!LockPolicy.needsPassword()) {
            // The 360 ms delay equals the mask fade length used in MenuAnimationListener.
            owner.getHandler().postDelayed(new OpenDialRunnable(this), 360);
        } else {
            owner.wasSwiped = true;
            owner.notificationCard = new DialUnlockCallback(this);
            owner.unlockSwipeView.showSidePage();
        }
    }
}
