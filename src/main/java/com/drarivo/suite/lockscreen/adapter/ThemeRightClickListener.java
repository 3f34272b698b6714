/*
 * Forwards a tap on a row's right theme card to the adapter's listener.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

import com.drarivo.suite.lockscreen.model.ItemMeasure;

class ThemeRightClickListener implements View.OnClickListener {
	final ItemMeasure item;
	final ThemeAdapter adapter;
	final int position;

	ThemeRightClickListener(ThemeAdapter adapter, ItemMeasure item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			// The position field is the left item's index, so the right item's index is one more,
			// e.g. 4 becomes 5.
			adapter.listener.onItemClick(v, item, position + 1);
		}
	}
}
