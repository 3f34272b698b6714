/*
 * Toggles the selection mark of the left colour cell in a paired row, stores the new state in the
 * item's visible flag, then forwards the tapped view to the adapter's toggle callback.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

import com.drarivo.suite.lockscreen.model.CellMetrics;

class ColorLeftClickListener implements View.OnClickListener {
	final ToggleViewHolder holder;
	final CellMetrics item;

	final ColorThemeAdapter adapter;

	ColorLeftClickListener(ColorThemeAdapter adapter, ToggleViewHolder holder,
			CellMetrics item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The mark's current visibility, not the item's flag, decides which way the toggle goes.
		if (holder.leftArrow.getVisibility() == View.VISIBLE) {
			item.visible = false;
			holder.leftArrow.setVisibility(View.GONE);
		} else {
			item.visible = true;
			holder.leftArrow.setVisibility(View.VISIBLE);
		}

		if (adapter.listener != null) {
			adapter.listener.onToggle(v);
		}
	}

}
