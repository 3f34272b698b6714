/*
 * Returns true for every touch, so the wallpaper view reports each event as handled.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener2 implements View.OnTouchListener {
    final WallpaperViewController controller;

    ConsumeTouchListener2(WallpaperViewController controller) {
        this.controller = controller;
    }

    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
