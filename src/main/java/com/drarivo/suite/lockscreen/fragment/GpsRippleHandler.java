/*
 * Toggle action for the GPS tile. It stores in the panel whether GPS is enabled and, in both
 * states, dispatches the location settings intent when one exists. When GPS was off, the ripple
 * type becomes IMPACT and false is returned; when it was on, true is returned.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.TaskUtils;
import com.drarivo.ui.rippleview.RippleType;
import com.drarivo.ui.rippleview.ToggleAction;

class GpsRippleHandler implements ToggleAction {
    final ControlPanelFragment2 panel;

    GpsRippleHandler(ControlPanelFragment2 fragment) {
        this.panel = fragment;
    }

    @Override // com.drarivo.ui.rippleview.ToggleAction
    public boolean onToggle() {
        boolean z = false;
        // isGpsEnabled is read again for the branch, so the stored gpsOn and the branch can
        // disagree if the state changes between calls.
        this.panel.gpsOn = this.panel.gpsHelper.isGpsEnabled();
        Analytics.trackEvent("ControlPanelSwitchGps");
        if (this.panel.gpsHelper.isGpsEnabled()) {
            Intent intent = this.panel.gpsHelper.getLocationSettingsIntent();
            if (intent != null) {
                // Intent.FLAG_ACTIVITY_NO_ANIMATION
                intent.addFlags(65536);
                TaskUtils.addTaskFlagIfNeeded(this.panel.getContext(), intent);
                this.panel.dispatchIntent(intent);
            }
            z = true;
        } else {
            this.panel.gpsRipple.setRippleType(RippleType.IMPACT);
            Intent intent2 = this.panel.gpsHelper.getLocationSettingsIntent();
            if (intent2 != null) {
                intent2.addFlags(65536);
                TaskUtils.addTaskFlagIfNeeded(this.panel.getContext(), intent2);
                this.panel.dispatchIntent(intent2);
            }
        }
        return z;
    }
}
