/*
 * Handles a tap on the mobile data switch through cases checked in order. Airplane mode or a
 * missing SIM only shows a toast. On API 21 and later, the tap opens the helper's data usage
 * screen through the panel. On older systems, it switches data directly on a background thread.
 * The direct path is skipped while the ripple animates, and it refuses a second tap within 5
 * seconds while the icon is still selected. No delayed handler message is queued here, unlike the
 * Wi-Fi and bluetooth switches.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.os.Build;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.TaskUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.ui.rippleview.RippleType;
import com.drarivo.ui.rippleview.ToggleAction;

class MobileDataToggleListener
implements ToggleAction {

    final ControlPanelFragment2 panel;

    MobileDataToggleListener(ControlPanelFragment2 panel) {
        this.panel = panel;
    }

    @Override
    public boolean onToggle() {
        // Stays true except in two places: API 21+ with data off returns false, and the older
        // enable path returns the icon's earlier selected state.
        boolean reverse = true;
        // Airplane mode is checked before the SIM, so with both conditions only the airplane toast
        // shows.
        if (this.panel.airplaneHelper.isAirplaneModeOn()) {
            Toaster.showToast((int) R.string.control_panel_mobile_data_in_airplane);
        } else if (!this.panel.mobileDataHelper.hasSim()) {
            Toaster.showToast((int) R.string.control_panel_no_sim);
        } else if(Build.VERSION.SDK_INT >= 21) {
            // From Lollipop on mobile data is switched in the system settings
            if (this.panel.mobileDataHelper.isMobileDataEnabled()) {
                // With data on, the settings screen opens without changing the ripple type and the
                // result stays true. A null intent means nothing is dispatched.
                Intent intent = this.panel.mobileDataHelper.getDataUsageIntent();
                if(intent != null) {
                    // Intent.FLAG_ACTIVITY_NO_ANIMATION
                    intent.addFlags(65536);
                    TaskUtils.addTaskFlagIfNeeded(this.panel.getContext(),intent);
                    this.panel.dispatchIntent(intent);
                }
            } else {
                this.panel.mobileDataRipple.setRippleType(RippleType.IMPACT);
                Intent intent = this.panel.mobileDataHelper.getDataUsageIntent();
                if(intent != null) {
                    intent.addFlags(65536);
                    TaskUtils.addTaskFlagIfNeeded(this.panel.getContext(),intent);
                    this.panel.dispatchIntent(intent);
                }
                // False is returned even when getDataUsageIntent gave null and nothing was opened.
                reverse = false;
            }
        } else if (!this.panel.mobileDataRipple.isAnimating()){
            // Only for older systems. For example, with the last accepted tap at t=0 and the icon
            // selected, a tap at t=4000 ms shows the operate-fail toast, while a tap at t=5000 ms
            // starts a new switch.
            if (System.currentTimeMillis() - this.panel.mobileDataToggleTime < 5000L
                    && this.panel.mobileDataImage.isSelected()) {
                Toaster.showToast((int) R.string.control_panel_mobile_data_operate_fail);
            } else {
                Analytics.trackEvent("ControlPanelSwitchMobileData");
                // Stamped only on accepted taps, so a tap that shows the toast does not extend the
                // 5 second window.
                this.panel.mobileDataToggleTime = System.currentTimeMillis();
                // Both branches set RippleType.ON, select the icon and show the loading image;
                // they differ only in the direction passed to setMobileDataEnabled and in the
                // return value.
                if (this.panel.mobileDataHelper.isMobileDataEnabled()) {
                    this.panel.mobileDataRipple.setRippleType(RippleType.ON);
                    this.panel.mobileDataImage.setSelected(true);
                    this.panel.mobileDataImage.setImageResource(R.drawable.control_dataflow_loading);
                    new MobileDataDisableThread(this).start();
                } else {
                    this.panel.mobileDataRipple.setRippleType(RippleType.ON);
                    // Captured before setSelected(true), so the enable path returns the icon's
                    // earlier selected state.
                    reverse = this.panel.mobileDataImage.isSelected();
                    this.panel.mobileDataImage.setSelected(true);
                    this.panel.mobileDataImage.setImageResource(R.drawable.control_dataflow_loading);
                    new MobileDataEnableThread(this).start();
                }
            }
        }

        return reverse;
    }

}
