/*
 * Runs on the panel handler when disabling Wi-Fi failed. It shows the close-failure toast,
 * unselects the icon, and shows the Wi-Fi-on image in place of the loading image; it leaves the
 * ripple untouched.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

class WifiCloseFailureRunnable
implements Runnable {

    final WifiCloseCheckThread task;

    WifiCloseFailureRunnable(WifiCloseCheckThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toaster.showToast((int) R.string.control_panel_wifi_close_fail);
        this.task.listener.panel.wifiImageView.setSelected(false);
        this.task.listener.panel.wifiImageView.setImageResource(R.drawable.control_wifi_on);
    }

}
