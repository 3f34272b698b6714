/*
 * Runnable that assembles the control panel: it puts the content view into the panel layout,
 * attaches the down view, and connects the down controller and the layout to each other through
 * two forwarding objects.
 */
package com.drarivo.suite.lockscreen.view.custom;

class ControlPanelInitTask implements Runnable {
    final ControlPanelView panelView;

    ControlPanelInitTask(ControlPanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public void run() {
        panelView.panelLayout.setContentView(panelView.contentController.getView());

        panelView.downController.setPanelStateListener(new ControlPanelScrollAdapter(this));
        panelView.panelLayout.setContentDownView(panelView.downController.getPanelView());
        panelView.panelLayout.setOnControlPanelScrollListener(new ControlPanelScrollForwarder(this));
    }
}
