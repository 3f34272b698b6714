package com.garvinex.common.recommendation;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

/**
 * Pull refresh and scroll-triggered loading both go through requestData.
 */
class ListRefreshListener implements
		p<ListView> {

	final RecommendationListFragment fragment;

	ListRefreshListener(RecommendationListFragment fragment) {
		this.fragment = fragment;
	}

	// first refresh callback: nothing to do
	@Override
	public void a(g<ListView> refreshView) {

	}

	// second refresh callback: load the next page
	@Override
	public void b(g<ListView> refreshView) {
		// page is never reset, so this continues after the last loaded page instead of reloading
		// the first.
		fragment.requestData();
	}

}
