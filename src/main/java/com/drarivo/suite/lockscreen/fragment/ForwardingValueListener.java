/*
 * Adapter that passes each package name from the app selection callback straight to
 * ControlPanelFragment2.access$7000, together with its panel.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.adapter.AppSelectListener;

class ForwardingValueListener implements AppSelectListener {

    final ControlPanelFragment2 controlPanel;

    ForwardingValueListener(ControlPanelFragment2 controlPanel) {
        this.controlPanel = controlPanel;
    }

    @Override
    public void onAppSelected(String packageName) {
        ControlPanelFragment2.access$7000(controlPanel, packageName);
    }
}
