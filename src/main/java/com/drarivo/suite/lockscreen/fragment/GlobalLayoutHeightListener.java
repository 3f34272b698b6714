/*
 * One-shot layout listener that runs after the control panel's first layout pass. It copies the
 * fast-launch box height and the row height into the fragment and reports them to the panel state
 * listener when one is set.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Build;
import android.view.ViewTreeObserver;

class GlobalLayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    GlobalLayoutHeightListener(ControlPanelFragment2 controlPanelFragment2) {
        this.fragment = controlPanelFragment2;
    }

    final ControlPanelFragment2 fragment;

    @Override
    public void onGlobalLayout() {
        // It removes itself first so later layout passes do not measure again; API levels below 16
        // only have the older removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT < 16) {
            this.fragment.fastLaunchBox.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.fragment.fastLaunchBox.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        this.fragment.slideRange = this.fragment.fastLaunchRootBox.getHeight();
        this.fragment.slideOffset = this.fragment.fastLaunchAdapter.getRowHeight();
        if (this.fragment.panelStateListener != null) {
            this.fragment.panelStateListener.onPanelMeasured(this.fragment.openThreshold, this.fragment.slideRange, this.fragment.slideOffset);
        }
    }
}
