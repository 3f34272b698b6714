/*
 * Collects views and their listeners into two lists kept index for index, then build() hands both
 * lists, the style and the container to a new menu. A default FloatingMenuStyle is used unless
 * setStyle replaces it, and without attachTo the menu gets a null container.
 */
package com.drarivo.ui.floatingactionmenu;

import android.content.Context;
import android.view.View;

import com.drarivo.suite.lockscreen.view.custom.FloatingMenuStyle;

import java.util.ArrayList;

/**
 * Collects the items of a floating menu, in order, and the container that shows it.
 */
public class FloatingActionMenuBuilder {

    private final Context context;
    /**
     * The menu stores this same list, so items added after build() also appear in that menu.
     */
    private final ArrayList<View> items = new ArrayList<View>();
    private final ArrayList<MenuItemClickListener> listeners = new ArrayList<MenuItemClickListener>();
    private FloatingMenuStyle style = new FloatingMenuStyle();
    private FloatingActionMenuContainer container;

    public FloatingActionMenuBuilder(Context context) {
        this.context = context;
    }

    public FloatingActionMenuBuilder setStyle(FloatingMenuStyle style) {
        this.style = style;
        return this;
    }

    public FloatingActionMenuBuilder addSubActionView(View item, MenuItemClickListener listener) {
        items.add(item);
        listeners.add(listener);
        return this;
    }

    public FloatingActionMenuBuilder attachTo(FloatingActionMenuContainer container) {
        this.container = container;
        return this;
    }

    public FloatingActionMenu build() {
        return new FloatingActionMenu(context, container, style, items, listeners);
    }
}
