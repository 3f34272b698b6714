/*
 * Click listener that only asks the owning lock screen page to animate its notifications in.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

class ClickActionListener implements View.OnClickListener {
    final LockScreenPage owner;

    ClickActionListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.animateNotificationsIn();
    }
}
