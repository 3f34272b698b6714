/*
 * Handles a tap on the control panel's bluetooth switch. A tap is ignored when it comes too fast,
 * while the ripple animates, while the adapter is changing state, or within 5 seconds of an
 * accepted tap while the icon is still selected. An accepted tap records its time and the current
 * state on the panel, then starts a background thread that calls the helper's toggle(). The on and
 * normal off paths also show the loading image and queue message 13 on the panel's delayHandler 5
 * seconds later.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.ui.rippleview.RippleType;
import com.drarivo.ui.rippleview.ToggleAction;
import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.toggles.RapidClickGuard;

class BluetoothToggleListener
implements ToggleAction {

    final ControlPanelFragment2 panel;

    BluetoothToggleListener(ControlPanelFragment2 panel) {
        this.panel = panel;
    }

    @Override
    public boolean onToggle() {
        // Stays true for every ignored tap and for the on and restricted paths; only the normal
        // off path overwrites it.
        boolean reverse = true;
        // Bluetooth states: 10 off, 11 turning on, 12 on, 13 turning off
        if (!RapidClickGuard.isRapidClick()
                && !this.panel.bluetoothRipple.isAnimating()
                && this.panel.bluetoothHelper.getState() != 11
                && this.panel.bluetoothHelper.getState() != 13
                && (System.currentTimeMillis() - this.panel.bluetoothToggleTime >= 5000L
                || !this.panel.bluetoothImage.isSelected())) {
            // Reached only when every guard passes. For example, with the last accepted tap at t=0
            // and the icon still selected, a tap at t=3000 ms fails the 5000 ms check and is
            // ignored, while a tap at t=5000 ms proceeds.
            Analytics.trackEvent("ControlPanelSwitchBluetooth");
            // Stamped only on accepted taps; the 5000 ms guard reads it on the next tap.
            this.panel.bluetoothToggleTime = System.currentTimeMillis();
            // Stores the state seen before the toggle on the panel; this listener never reads it
            // back.
            this.panel.bluetoothState = this.panel.bluetoothHelper.getState();
            if (this.panel.bluetoothHelper.getState() == 12) {
                this.panel.bluetoothRipple.setRippleType(RippleType.ON);
                this.panel.bluetoothImage.setSelected(true);
                this.panel.bluetoothImage.setImageResource(R.drawable.control_bluetooth_loading);
                // toggle() runs off the UI thread, and only a false result comes back, through
                // BluetoothCloseFailureRunnable.
                new BluetoothCloseCheckThread(this).start();
                // Uses the same 5000 ms as the tap guard, so message 13 is due at the moment a new
                // tap would pass the time check anyway.
                this.panel.delayHandler.sendEmptyMessageDelayed(13, 5000L);

            } else if (this.panel.bluetoothHelper.getState() == 10) {
                // When any of these restrictions holds, the panel gets a null intent and toggle()
                // runs with its result ignored. The icon and ripple are left unchanged, and no
                // delayed message is queued.
                if (DeviceUtils.isRadioControlRestricted()
                        || DeviceUtils.isSystemControlRestricted()) {
                    this.panel.dispatchIntent(null);
                    new BluetoothCloseThread(this).start();

                } else {
                    this.panel.bluetoothRipple.setRippleType(RippleType.ON);
                    this.panel.bluetoothImage.setImageResource(R.drawable.control_bluetooth_loading);
                    // Read before setSelected(true) overwrites it, so this path returns the icon's
                    // earlier selected state.
                    reverse = this.panel.bluetoothImage.isSelected();
                    this.panel.bluetoothImage.setSelected(true);
                    new BluetoothOpenThread(this).start();
                    this.panel.delayHandler.sendEmptyMessageDelayed(13, 5000L);
                }

            }

        }
        return reverse;
    }

}
