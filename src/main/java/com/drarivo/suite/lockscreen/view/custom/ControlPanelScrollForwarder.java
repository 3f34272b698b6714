/*
 * Receives panel scroll updates from the layout and passes them on, in order, to the down
 * controller, to the content controller's fold icon (which also needs the down controller's
 * threshold and offset) and to the panel view.
 */
package com.drarivo.suite.lockscreen.view.custom;

class ControlPanelScrollForwarder implements OnScrollStateListener {
    final ControlPanelInitTask owner;

    ControlPanelScrollForwarder(ControlPanelInitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onPanelScrolled(int currentViewIndex, boolean interactive) {
        owner.panelView.downController.onSlide(currentViewIndex, interactive);
        owner.panelView.contentController.updateFoldIcon(currentViewIndex, interactive,
                owner.panelView.downController.getOpenThreshold(), owner.panelView
                .downController.getSlideOffset());
        owner.panelView.onPanelScrolled(currentViewIndex, interactive);
        // At index 0 or below, a new hide task is posted 100 ms later for each such callback;
        // earlier pending ones are not cancelled.
        if (currentViewIndex <= 0) {
            owner.panelView.handler.postDelayed(new HideGuideViewTask(this), 100);
        }
    }
}
