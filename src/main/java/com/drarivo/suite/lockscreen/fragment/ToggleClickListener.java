/*
 * Toggles the owner's wifi-only checkbox on click, which fires that box's own change listener.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final WallpaperFragment owner;

    ToggleClickListener(WallpaperFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.wifiOnlyCheckBox.toggle();
    }
}
