/*
 * Expands the control panel's second row of switches and reverses FoldClickListener. It shows the
 * bluetooth box and second row, hides the first fold box, and raises openThreshold by
 * pendingCount. It then pushes the new thresholds and the earlier scroll state to the listener,
 * and fades three boxes from transparent to opaque over 500 ms through UnfoldAnimationListener.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.ValueAnimator;
import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.view.custom.PanelState;

class UnfoldClickListener
implements View.OnClickListener {

    final ControlPanelFragment2 panel;
    final View view;

    UnfoldClickListener(ControlPanelFragment2 panel, View view) {
        this.panel = panel;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        PanelState panelState = PanelState.CLOSED;
        if (this.panel.panelStateListener != null) {
            panelState = this.panel.panelStateListener.getScrollState();
        }
        this.panel.bluetoothBox.setVisibility(View.VISIBLE);
        this.panel.foldFirstBox.setVisibility(View.GONE);
        // Must balance FoldClickListener's subtraction; two unfolds without a fold between them
        // raise the threshold by 2 × pendingCount.
        this.panel.openThreshold += this.panel.pendingCount;
        if (this.panel.panelStateListener != null) {
            this.panel.panelStateListener.updateThresholds(this.panel.openThreshold, this.panel.slideRange, this.panel.fastLaunchAdapter.getPageCount());
            this.panel.panelStateListener.setScrollState(panelState);
        }
        this.panel.secondRowView.setVisibility(View.VISIBLE);
        // Starts at alpha 0, so on the first frame the three boxes turn fully transparent before
        // they fade back in.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimator.addUpdateListener(new UnfoldAnimationListener(this));
        valueAnimator.setDuration(500L);
        valueAnimator.start();
        Analytics.trackEvent("ControlPanelUnfoldSwitch");
    }

}
