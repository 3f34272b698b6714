/*
 * Calls setMobileDataEnabled(true) on the panel's mobile data helper from a background thread; no
 * result or failure is reported back.
 */
package com.drarivo.suite.lockscreen.fragment;

class MobileDataEnableThread extends Thread {

    final MobileDataToggleListener owner;

    MobileDataEnableThread(MobileDataToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.panel.mobileDataHelper.setMobileDataEnabled(true);
    }

}
