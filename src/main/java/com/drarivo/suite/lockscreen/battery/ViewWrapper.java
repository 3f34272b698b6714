/*
 * Wraps a ScrollDirection value in a public field that the constructor sets.
 */
package com.drarivo.suite.lockscreen.battery;

import com.drarivo.ui.view.ScrollDirection;

public class ViewWrapper {

    public ScrollDirection view;

    public ViewWrapper(ScrollDirection view) {
        this.view = view;
    }
}
