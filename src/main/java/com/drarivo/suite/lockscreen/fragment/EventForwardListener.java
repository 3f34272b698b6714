/*
 * Relays each scroll-direction event to the shared event bus, wrapped in a ViewWrapper, so
 * subscribers can react to scrolling without holding a reference to the view.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.battery.ViewWrapper;
import com.drarivo.ui.view.ScrollDirection;
import com.drarivo.ui.view.ScrollDirectionListener;

class EventForwardListener implements ScrollDirectionListener {
    final SettingsFragment fragment;

    EventForwardListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollDirection(ScrollDirection event) {
        BusProvider.getInstance().post(new ViewWrapper(event));
    }
}
