/*
 * Runs once before the first draw after it is added, widening the owner's line image to the
 * laid-out width of the date box plus 16dp.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class MusicDatePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final MusicDateThemeView owner;

    MusicDatePreDrawListener(MusicDateThemeView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so later frames do not resize the line again.
        owner.dateBox.getViewTreeObserver().removeOnPreDrawListener(this);

        DisplayMetrics displayMetrics = owner.getResources().getDisplayMetrics();

        // For example, at density 2 a 300px date box gives a 332px line.
        int targetWidth = owner.dateBox.getWidth() + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        ViewGroup.LayoutParams vl = owner.lineView.getLayoutParams();
        vl.width = targetWidth;
        owner.lineView.setLayoutParams(vl);
        return true;
    }
}
