/*
 * Click handler for the back image that returns the swipe view to its side page, the same step the
 * back key takes.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final WallpaperViewController controller;

    BackButtonListener(WallpaperViewController controller) {
        this.controller = controller;
    }

    public void onClick(View view) {
        controller.swipeView.showSidePage();
    }
}
