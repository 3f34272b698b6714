/*
 * Click handler for a toggle cell. It flips the cell's CellMetrics.visible flag and its toggle
 * icon together, then notifies the host adapter's listener, if one is set.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

import com.drarivo.suite.lockscreen.model.CellMetrics;

class ToggleClickListener implements View.OnClickListener {
    final ToggleViewHolder holder;
    final CellMetrics settings;
    final ColorThemeAdapter host;

    ToggleClickListener(ColorThemeAdapter host, ToggleViewHolder holder, CellMetrics settings) {
        this.host = host;
        this.holder = holder;
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {
        // Uses the icon's current visibility as the state. An INVISIBLE icon counts as hidden and
        // becomes VISIBLE.
        if (holder.toggleIcon.getVisibility() == View.VISIBLE) {
            settings.visible = false;
            holder.toggleIcon.setVisibility(View.GONE);
        } else {
            settings.visible = true;
            holder.toggleIcon.setVisibility(View.VISIBLE);
        }

        if (host.listener != null) {
            host.listener.onToggle(view);
        }
    }
}
