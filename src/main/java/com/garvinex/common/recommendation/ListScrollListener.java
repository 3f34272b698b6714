/*
 * Scroll listener for the recommendation list. It first passes every scroll event on to the
 * fragment's optional external listener. When auto-load is on, a network is available and further
 * list checks pass, it starts a refresh as the user nears the end of the displayed models.
 */
package com.garvinex.common.recommendation;

import android.widget.AbsListView;
import android.widget.ListView;

import com.garvinex.suite.utils.net.NetworkUtils;

class ListScrollListener implements AbsListView.OnScrollListener {

	final RecommendationListFragment fragment;

	ListScrollListener(RecommendationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if (fragment.scrollListener != null) {
			fragment.scrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}

		// Maps the first visible row, after the header rows, to a model index at twice that row,
		// clamped to 0 while headers are on screen. For example, row 12 with one header gives 22;
		// with 30 models, 22 lies strictly between 20 and 24, so a load starts.
		int displayIndex = (firstVisibleItem - ((ListView) fragment.listView
				.getRefreshableView()).getHeaderViewsCount()) * 2;
		if (displayIndex < 0) {
			displayIndex = 0;
		}
		if (fragment.autoLoadEnabled
				&& fragment.displayedModels.size() > 0
				&& displayIndex > fragment.displayedModels.size() - 10
				&& displayIndex < fragment.displayedModels.size() - 6
				&& !fragment.listView.i()
				&& NetworkUtils.isNetworkAvailable(fragment
						.getActivity())) {
			// Puts the pull-to-refresh list into its refreshing state with no scroll animation.
			fragment.listView.setRefreshing(false);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (fragment.scrollListener != null) {
			fragment.scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

}
