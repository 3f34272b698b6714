package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

/**
 * On the UI thread, reports that Bluetooth could not be turned on and resets the icon to "off".
 */
class BluetoothOpenFailureRunnable implements Runnable {
    final BluetoothOpenThread task;

    BluetoothOpenFailureRunnable(BluetoothOpenThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toaster.showToast(R.string.control_panel_bluetooth_open_fail);
        this.task.owner.panel.bluetoothImage.setSelected(false);
        this.task.owner.panel.bluetoothImage.setImageResource(R.drawable.control_bluetooth_off);
        this.task.owner.panel.bluetoothRipple.stopRipple();
    }
}
