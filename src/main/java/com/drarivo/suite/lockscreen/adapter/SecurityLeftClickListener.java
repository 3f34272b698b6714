/*
 * Forwards a tap on the left card of a row to the adapter's listener, passing the item and its
 * list index unchanged; nothing happens while no listener is set.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

import com.drarivo.suite.lockscreen.model.ItemState;

class SecurityLeftClickListener implements View.OnClickListener {
	final ItemState item;
	final SecurityTypeAdapter adapter;
	final int position;

	SecurityLeftClickListener(SecurityTypeAdapter adapter, ItemState item, int position) {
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
