/*
 * Runnable that collects the ids of a page of models just appended to the list and sends them to
 * the analytics tracker in one batch call.
 */
package com.garvinex.common.recommendation;

import com.garvinex.sdk.analytics.BatchTracker;

import java.util.ArrayList;
import java.util.List;

class AppendExposureTask implements Runnable {

	final RecommendationListFragment fragment;
	final List models;

	AppendExposureTask(RecommendationListFragment fragment, List models) {
		this.fragment = fragment;
		this.models = models;
	}

	@Override
	public void run() {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < models.size(); i++) {
			// Each element is cast to RecommendedAppModel, so the raw list must hold only that
			// type; the id becomes its string form.
			ids.add(((RecommendedAppModel) models.get(i)).getId() + "");
		}
		BatchTracker.trackBatch(fragment.getActivity(), ids);
	}

}
