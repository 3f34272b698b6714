/*
 * Routes the hardware back key to the controller's back handling.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener2 implements View.OnKeyListener {
    final WallpaperViewController controller;

    BackKeyListener2(WallpaperViewController controller) {
        this.controller = controller;
    }

    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean flag = false;

        // Only the ACTION_DOWN of back is handled and consumed. The matching up event and all
        // other keys return false, so other handlers still see them.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            controller.onBackPressed();
            flag = true;
        }

        return flag;
    }
}
