/*
 * Runs once, just before the time box is first drawn, to set the divider's width from the time
 * box's laid-out width. Theme10View registers it at the end of configuring its views.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

// Sizes the divider to the laid-out time box width plus 10dp
class Theme10PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final Theme10View themeView;

    Theme10PreDrawListener(Theme10View theme10View) {
        themeView = theme10View;
    }

    @Override
    public boolean onPreDraw() {
        // Unregisters itself first, so the width is set only on the first pre-draw and not on
        // every frame.
        themeView.timeBox.getViewTreeObserver().removeOnPreDrawListener(this);
        DisplayMetrics displayMetrics = themeView.getResources().getDisplayMetrics();
        int timeWidth = themeView.timeBox.getWidth();
        // Example at a density of 2: 10dp is 20px, so a 300px time box gives a 320px divider.
        int deltaWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
        int totalWidth = timeWidth + deltaWidth;
        themeView.divider.getLayoutParams().width = totalWidth;
        // Returning true lets this pending draw go ahead.
        return true;
    }
}
