/*
 * Calls the bluetooth helper's toggle() on a background thread and ignores its result, so no
 * failure is reported back.
 */
package com.drarivo.suite.lockscreen.fragment;

class BluetoothCloseThread extends Thread {

    final BluetoothToggleListener owner;

    BluetoothCloseThread(BluetoothToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.panel.bluetoothHelper.toggle();
    }

}
