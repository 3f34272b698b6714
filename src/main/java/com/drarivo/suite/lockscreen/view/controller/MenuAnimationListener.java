/*
 * Fades the page's menu background mask in when the floating menu opens and out when it closes,
 * each over 360 ms.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.ui.floatingactionmenu.FloatingActionMenu;
import com.drarivo.ui.floatingactionmenu.MenuStateChangeListener;

class MenuAnimationListener implements MenuStateChangeListener {

    final LockScreenPage owner;

    MenuAnimationListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onMenuOpened(FloatingActionMenu menu) {

        // Starting from the current alpha means a close that interrupts an open fades back from
        // the partly reached value, not from a fixed start.
        ViewAnimations.animateAlpha(owner.menuBgMask, owner.menuBgMask.getAlpha(), 1.0F, 360L, null);
    }

    @Override
    public void onMenuClosed(FloatingActionMenu menu) {

        ViewAnimations.animateAlpha(owner.menuBgMask, owner.menuBgMask.getAlpha(), 0.0F, 360L, null);
    }
}
