package com.drarivo.suite.lockscreen.bus.event;

import com.drarivo.suite.lockscreen.battery.ViewWrapper;
import com.drarivo.ui.view.ScrollDirection;

/**
 * A list's new scroll direction. It is a ViewWrapper, so a subscriber to ViewWrapper gets these
 * posts too.
 */
public class ScrollDirectionEvent extends ViewWrapper {

    public ScrollDirectionEvent(ScrollDirection direction) {
        super(direction);
    }
}
