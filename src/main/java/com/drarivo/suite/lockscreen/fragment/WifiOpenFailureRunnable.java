/*
 * Runs on the panel handler when enabling Wi-Fi failed. It shows the open-failure toast, unselects
 * the icon, shows the Wi-Fi-off image and stops the ripple, which the close-failure path does not
 * do.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

class WifiOpenFailureRunnable
implements Runnable {

    final WifiOpenThread task;

    WifiOpenFailureRunnable(WifiOpenThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toaster.showToast((int) R.string.control_panel_wifi_open_fail);
        this.task.listener.panel.wifiImageView.setSelected(false);
        this.task.listener.panel.wifiImageView.setImageResource(R.drawable.control_wifi_off);
        this.task.listener.panel.wifiRipple.stopRipple();
    }

}
