/*
 * Runnable that makes the panel view INVISIBLE, which unlike GONE keeps its layout space.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.view.View;

class HideGuideViewTask implements Runnable {
    final ControlPanelScrollForwarder owner;

    HideGuideViewTask(ControlPanelScrollForwarder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.panelView.setVisibility(View.INVISIBLE);
    }
}
