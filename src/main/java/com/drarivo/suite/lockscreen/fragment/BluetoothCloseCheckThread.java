/*
 * Calls the panel's bluetooth helper toggle() off the UI thread; when it returns false, posts
 * BluetoothCloseFailureRunnable to the panel handler.
 */
package com.drarivo.suite.lockscreen.fragment;

class BluetoothCloseCheckThread extends Thread {

    final BluetoothToggleListener owner;

    BluetoothCloseCheckThread(BluetoothToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!this.owner.panel.bluetoothHelper.toggle()) {
            this.owner.panel.getHandler().post(new BluetoothCloseFailureRunnable(this));
        }

    }

}
