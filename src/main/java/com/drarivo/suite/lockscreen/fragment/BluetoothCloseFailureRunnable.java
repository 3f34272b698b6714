/*
 * Runs on the panel handler after a failed toggle from BluetoothCloseCheckThread. It shows the
 * close-failure toast, then clears the icon's selected state and shows the bluetooth-on image in
 * place of the loading image that BluetoothToggleListener set.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

class BluetoothCloseFailureRunnable
implements Runnable {

    final BluetoothCloseCheckThread task;

    BluetoothCloseFailureRunnable(BluetoothCloseCheckThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toaster.showToast((int) R.string.control_panel_bluetooth_close_fail);
        this.task.owner.panel.bluetoothImage.setSelected(false);
        this.task.owner.panel.bluetoothImage.setImageResource(R.drawable.control_bluetooth_on);
    }

}
