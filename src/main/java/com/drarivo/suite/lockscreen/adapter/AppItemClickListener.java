/*
 * Toggles one app's enabled flag on tap, mirrors it in the tapped box's check mark and selected
 * state, then notifies the adapter's listener.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

import com.drarivo.suite.lockscreen.model.AppInfo;

class AppItemClickListener implements View.OnClickListener {

	final AppInfo app;

	final SelectAppsAdapter adapter;

	AppItemClickListener(SelectAppsAdapter adapter, AppInfo app) {
		this.adapter = adapter;
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		app.setEnabled(!app.isEnabled());
		// SelectAppsAdapter stores each box's check-mark view as the box's tag before it attaches
		// this listener.
		View checkBox = (View) v.getTag();
		if (app.isEnabled()) {
			checkBox.setVisibility(View.VISIBLE);
			v.setSelected(true);
		} else {
			checkBox.setVisibility(View.GONE);
			v.setSelected(false);
		}

		if (adapter.listener != null) {
			adapter.listener.onAppSelected(app);
		}
	}
}
