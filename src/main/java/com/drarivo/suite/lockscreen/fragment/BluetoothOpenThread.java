/*
 * Calls toggle() on the panel's bluetooth helper off the UI thread; a false result posts
 * BluetoothOpenFailureRunnable to the panel handler.
 */
package com.drarivo.suite.lockscreen.fragment;

class BluetoothOpenThread extends Thread {

    final BluetoothToggleListener owner;

    BluetoothOpenThread(BluetoothToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!this.owner.panel.bluetoothHelper.toggle()) {
            this.owner.panel.getHandler().post(new BluetoothOpenFailureRunnable(this));
        }

    }

}
