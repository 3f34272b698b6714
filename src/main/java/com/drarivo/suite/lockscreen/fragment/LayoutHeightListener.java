/*
 * Records the height of ControlPanelFragment2's first row, after the first layout pass, into the
 * owner's pendingCount field.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Build;
import android.view.ViewTreeObserver;

class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ControlPanelFragment2 owner;

    LayoutHeightListener(ControlPanelFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first stops later layouts from rewriting the value;
        // removeOnGlobalLayoutListener only exists from API 16.
        if (Build.VERSION.SDK_INT < 16)
            owner.firstRowView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        else
            owner.firstRowView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        owner.pendingCount = owner.firstRowView.getHeight();
    }
}
