/*
 * Calls setMobileDataEnabled(false) on the panel's mobile data helper from a background thread; no
 * result or failure is reported back.
 */
package com.drarivo.suite.lockscreen.fragment;

class MobileDataDisableThread extends Thread {

    final MobileDataToggleListener owner;

    MobileDataDisableThread(MobileDataToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.panel.mobileDataHelper.setMobileDataEnabled(false);
    }

}
