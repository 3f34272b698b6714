/*
 * Handles a tap on the Wi-Fi switch. A tap passes when 5 seconds have elapsed since the last
 * accepted one or the icon is not selected, and it then records the time and current Wi-Fi state
 * on the panel. An enabled radio is switched off by WifiCloseCheckThread. A disabled one either
 * takes the restricted path or is switched on by WifiOpenThread. The two non-restricted paths
 * queue message 11 on delayHandler after 5 seconds. Unlike the bluetooth switch, there is no
 * rapid-click, animation or transition-state check.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.ui.rippleview.RippleType;
import com.drarivo.ui.rippleview.ToggleAction;
import com.garvinex.suite.utils.toggles.DeviceUtils;

class WifiToggleListener
implements ToggleAction {

    final ControlPanelFragment2 panel;

    WifiToggleListener(ControlPanelFragment2 panel) {
        this.panel = panel;
    }

    @Override
    public boolean onToggle() {
        // Only the enable path changes it, to the icon's selected state before setSelected(true).
        boolean reverse = true;
        // Ignore repeated clicks while a previous switch is still pending
        if (System.currentTimeMillis() - this.panel.wifiToggleTime >= 5000L
                || !this.panel.wifiImageView.isSelected()) {
            Analytics.trackEvent("ControlPanelSwitchWifi");
            // Stamped only on accepted taps. For example, with an accepted tap at t=0 and the icon
            // selected, a tap at t=4000 ms is ignored.
            this.panel.wifiToggleTime = System.currentTimeMillis();
            // Stored on the panel and not read by this listener.
            this.panel.wifiOn = this.panel.wifiMonitor.isWifiEnabled();
            if (this.panel.wifiMonitor.isWifiEnabled()) {
                this.panel.wifiRipple.setRippleType(RippleType.ON);
                this.panel.wifiImageView.setSelected(true);
                this.panel.wifiImageView.setImageResource(R.drawable.control_wifi_loading);
                new WifiCloseCheckThread(this).start();
                this.panel.delayHandler.sendEmptyMessageDelayed(11, 5000L);

            } else if (DeviceUtils.isWifiControlRestricted()
                    || DeviceUtils.isRadioControlRestricted()
                    || DeviceUtils.isSystemControlRestricted()) {
                // On restricted devices, the panel gets a null intent and WifiCloseThread runs
                // with its result ignored. The icon is not set to loading, and no delayed message
                // is queued.
                this.panel.dispatchIntent(null);
                new WifiCloseThread(this).start();

            } else {
                this.panel.wifiRipple.setRippleType(RippleType.ON);
                reverse = this.panel.wifiImageView.isSelected();
                this.panel.wifiImageView.setSelected(true);
                this.panel.wifiImageView.setImageResource(R.drawable.control_wifi_loading);
                new WifiOpenThread(this).start();
                this.panel.delayHandler.sendEmptyMessageDelayed(11, 5000L);
            }
        }
        return reverse;
    }

}
