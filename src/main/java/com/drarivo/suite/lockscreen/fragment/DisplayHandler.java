/*
 * Passes each message's what value, with the owning ControlPanelFragment2, to
 * ControlPanelFragment2.access$6800 on the thread whose Looper this handler was created on.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Handler;
import android.os.Message;

final class DisplayHandler extends Handler {
    private final ControlPanelFragment2 fragment2;

    DisplayHandler(ControlPanelFragment2 fragment) {
        this.fragment2 = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ControlPanelFragment2.access$6800(this.fragment2, msg.what);
    }
}
