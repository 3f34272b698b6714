/*
 * Per-row click handler that keeps the row's model and hands it to the adapter's handleItemClick
 * when tapped.
 */
package com.garvinex.common.recommendation;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final RecommendationAdapter adapter;
	final RecommendedAppModel model;
	
	ItemClickListener(RecommendationAdapter adapter, RecommendedAppModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		adapter.handleItemClick(model);
	}

}
