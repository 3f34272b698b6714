/*
 * One-shot pre-draw hook that widens both of the owner's lines to the laid-out clock width plus
 * 50dp, so the lines span the time whatever its font and digits.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class TopBottomLinePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TopBottomLineThemeView owner;

    TopBottomLinePreDrawListener(TopBottomLineThemeView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so the resize happens only once.
        owner.clockTime.getViewTreeObserver().removeOnPreDrawListener(this);

        DisplayMetrics displayMetrics = owner.getResources().getDisplayMetrics();

        // For example, a 400px clock at density 2 gives 500px lines.
        int targetWidth = owner.clockTime.getWidth() + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, displayMetrics);
        ViewGroup.LayoutParams topLayoutParams = owner.topLine.getLayoutParams();
        ViewGroup.LayoutParams bottomLayoutParams = owner.bottomLine.getLayoutParams();

        topLayoutParams.width = targetWidth;
        bottomLayoutParams.width = targetWidth;

        owner.topLine.setLayoutParams(topLayoutParams);
        owner.bottomLine.setLayoutParams(bottomLayoutParams);
        // Returning true lets this frame draw.
        return true;
    }
}
