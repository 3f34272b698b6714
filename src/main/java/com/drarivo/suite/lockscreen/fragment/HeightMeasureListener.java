/*
 * One-shot layout listener. Once switchBox is laid out, it stores the box's height as the panel's
 * openThreshold. It then passes that value, slideRange and the fast-launch page count to
 * panelStateListener when one is set.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Build;
import android.view.ViewTreeObserver;

class HeightMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ControlPanelFragment2 controlPanel;

    HeightMeasureListener(ControlPanelFragment2 controlPanel) {
        this.controlPanel = controlPanel;
    }

    @Override
    public void onGlobalLayout() {

        // Before API 16 only removeGlobalOnLayoutListener exists. Removing the listener first
        // keeps the threshold from being recomputed on later layouts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            controlPanel.switchBox.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            controlPanel.switchBox.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        controlPanel.openThreshold = controlPanel.switchBox.getHeight();

        if (controlPanel.panelStateListener != null) {
            controlPanel.panelStateListener.updateThresholds(
                    controlPanel.openThreshold, controlPanel.slideRange,
                    controlPanel.fastLaunchAdapter.getPageCount());
        }

    }
}
