/*
 * Forwards a tap on a row's left theme card to the adapter's listener with the item and its list
 * index; without a listener the tap is ignored.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

import com.drarivo.suite.lockscreen.model.ItemMeasure;

class ThemeLeftClickListener implements View.OnClickListener {
	final ItemMeasure item;
	final ThemeAdapter adapter;
	final int position;

	ThemeLeftClickListener(ThemeAdapter adapter, ItemMeasure item,
			int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(v, item, position);
		}
	}
}
