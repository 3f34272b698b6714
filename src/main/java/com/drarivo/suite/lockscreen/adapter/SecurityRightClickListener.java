/*
 * Forwards a tap on the right card of a row to the adapter's listener.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

import com.drarivo.suite.lockscreen.model.ItemState;

class SecurityRightClickListener implements View.OnClickListener {
	final ItemState item;
	final SecurityTypeAdapter adapter;
	final int position;

	SecurityRightClickListener(SecurityTypeAdapter adapter, ItemState item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			// The position field holds the left item's index, so adding one gives the right item's
			// list index, e.g. row 1 reports 3.
			adapter.listener.onItemClick(v, item, position + 1);
		}
	}
}
