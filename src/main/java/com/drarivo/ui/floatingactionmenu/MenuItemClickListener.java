package com.drarivo.ui.floatingactionmenu;

import android.view.View;

/**
 * A floating menu item was chosen: its view, its position in the menu and its view id.
 */
public interface MenuItemClickListener {
    void onMenuItemClick(View view, int position, int id);
}
