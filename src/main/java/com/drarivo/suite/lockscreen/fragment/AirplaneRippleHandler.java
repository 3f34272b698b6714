/*
 * Toggle action for the control panel's airplane tile. It records the current airplane state in
 * the panel. Above API 16 it opens the airplane settings screen. On API 16 and below it starts a
 * background thread and queues message 17 on the panel's delay handler after 5000 ms. The result
 * is true when airplane mode was on and false when it was off.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.os.Build;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.TaskUtils;
import com.drarivo.ui.rippleview.RippleType;
import com.drarivo.ui.rippleview.ToggleAction;

class AirplaneRippleHandler implements ToggleAction {
    final ControlPanelFragment2 panel;

    AirplaneRippleHandler(ControlPanelFragment2 fragment) {
        this.panel = fragment;
    }

    @Override // com.drarivo.ui.rippleview.ToggleAction
    public boolean onToggle() {
        boolean z = true;
        Analytics.trackEvent("ControlPanelSwitchAirplane");
        // isAirplaneModeOn is queried again for the branch below, so the stored value and the
        // branch can differ if the mode changes between the calls.
        this.panel.airplaneOn = this.panel.airplaneHelper.isAirplaneModeOn();
        if (Build.VERSION.SDK_INT > 16) {
            if (this.panel.airplaneHelper.isAirplaneModeOn()) {
                Intent intent = this.panel.airplaneHelper.getSettingsIntent();
                if (intent != null) {
                    // Intent.FLAG_ACTIVITY_NO_ANIMATION
                    intent.addFlags(65536);
                    TaskUtils.addTaskFlagIfNeeded(this.panel.getContext(), intent);
                    this.panel.dispatchIntent(intent);
                }
            } else {
                // With airplane mode off, the ripple type becomes IMPACT and the result is false,
                // although the same settings intent is dispatched as in the on case.
                this.panel.airplaneRipple.setRippleType(RippleType.IMPACT);
                z = false;
                Intent intent2 = this.panel.airplaneHelper.getSettingsIntent();
                if (intent2 != null) {
                    intent2.addFlags(65536);
                    TaskUtils.addTaskFlagIfNeeded(this.panel.getContext(), intent2);
                    this.panel.dispatchIntent(intent2);
                }
            }
        } else if (this.panel.airplaneHelper.isAirplaneModeOn()) {
            new AirplaneDisableThread(this).start();
            this.panel.delayHandler.sendEmptyMessageDelayed(17, 5000L);
        } else {
            this.panel.airplaneRipple.setRippleType(RippleType.ON);
            z = false;
            new AirplaneEnableThread(this).start();
            this.panel.delayHandler.sendEmptyMessageDelayed(17, 5000L);
        }
        return z;
    }
}
