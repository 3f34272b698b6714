package com.drarivo.ui.floatingactionmenu;

/**
 * Called when the floating menu starts to open or to close.
 */
public interface MenuStateChangeListener {
    void onMenuOpened(FloatingActionMenu menu);

    void onMenuClosed(FloatingActionMenu menu);
}
