/*
 * Collapses the control panel's second row of switches on click. It hides the bluetooth box and
 * the second row, shows the first fold box, and lowers the panel's open threshold by pendingCount.
 * The scroll state is read before the layout change and set again right after the new thresholds
 * are pushed to the listener.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.view.custom.PanelState;

class FoldClickListener
implements View.OnClickListener {

    final ControlPanelFragment2 panel;
    final View view;

    FoldClickListener(ControlPanelFragment2 panel, View view) {
        this.panel = panel;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Defaults to CLOSED when no listener is attached; in that case the value is never used.
        PanelState panelState = PanelState.CLOSED;
        if (this.panel.panelStateListener != null) {
            panelState = this.panel.panelStateListener.getScrollState();
        }
        this.panel.bluetoothBox.setVisibility(View.GONE);
        this.panel.foldFirstBox.setVisibility(View.VISIBLE);
        // Paired with UnfoldClickListener's addition. An unbalanced click moves openThreshold by
        // pendingCount each time.
        this.panel.openThreshold -= this.panel.pendingCount;
        if (this.panel.panelStateListener != null) {
            this.panel.panelStateListener.updateThresholds(this.panel.openThreshold, this.panel.slideRange, this.panel.fastLaunchAdapter.getPageCount());
            this.panel.panelStateListener.setScrollState(panelState);
        }
        this.panel.secondRowView.setVisibility(View.GONE);
        Analytics.trackEvent("ControlPanelFoldSwitch");
    }

}
