/*
 * Adapter that forwards every ControlPanelScrollController call from the down controller to the
 * panel layout. It reaches the layout through the owning init task each time instead of caching
 * it, so it always uses the panel view's current panelLayout field.
 */
package com.drarivo.suite.lockscreen.view.custom;

class ControlPanelScrollAdapter implements ControlPanelScrollController {
    final ControlPanelInitTask owner;

    ControlPanelScrollAdapter(ControlPanelInitTask owner) {
        this.owner = owner;
    }

    @Override
    public void scrollPanel(int fromY, int toY, int duration) {
        owner.panelView.panelLayout.scrollPanel(fromY, toY, duration);
    }

    @Override
    public void setScrollState(PanelState state) {
        owner.panelView.panelLayout.setScrollState(state);
    }

    @Override
    public PanelState getScrollState() {
        return owner.panelView.panelLayout.getScrollState();
    }

    @Override
    public void updateThresholds(int openThreshold, int slideRange, int rowCount) {
        owner.panelView.panelLayout.updateThresholds(openThreshold, slideRange, rowCount);
    }

    @Override
    public void onPanelMeasured(int openThreshold, int slideRange, int slideOffset) {
        owner.panelView.panelLayout.onPanelMeasured(openThreshold, slideRange, slideOffset);
    }
}
