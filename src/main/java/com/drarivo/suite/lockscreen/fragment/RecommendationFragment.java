/*
 * Settings page that shows recommended apps by embedding a RecommendationListFragment. init()
 * creates that child list, adds a 10 dp spacer to it, sets its channel and fills it from a bundled
 * JSON asset. createContentView sets the title bar and puts the child into the recommendation
 * frame, and onContentCreated attaches a scroll listener. That listener reads and writes the three
 * scroll fields here and posts direction changes on the bus.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.garvinex.common.recommendation.AppListParser;
import com.garvinex.common.recommendation.RecommendationListFragment;
import com.garvinex.suite.utils.io.StreamUtils;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.ui.view.ScrollDirection;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendationFragment extends AbsActionBarFragment {

	private RecommendationListFragment recommendationManager;
	private LinearLayout headerView2;
	/**
	 * Last first-visible list position seen by the scroll listener; it starts at 0.
	 */
	int scrollIndex;
	int scrollTop;
	/**
	 * Last direction posted; it starts as DOWN, so the first upward scroll posts an event.
	 */
	ScrollDirection scrollDirection = ScrollDirection.DOWN;
	public static RecommendationFragment newInstance() {
		return new RecommendationFragment();
	}

	@Override
	protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		setTitleText(R.string.recommendation_title);
		setIconResource(R.drawable.titleicon_more);
		setTitleColor(getResources().getColor(R.color.white));
		setHeaderBackgroundColor(getResources().getColor(R.color.settings_more_toolbar_color));

		View localView = layoutInflater.inflate(R.layout.settings_recommendation_fragment, viewGroup);
		
		android.support.v4.app.FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
		// recommendationManager must already exist here, and init() is what creates it.
		transaction.replace(R.id.recommendation_frame, this.recommendationManager);
		transaction.commit();
		return localView;
	}

	@Override
	protected void init() {
		this.recommendationManager = RecommendationListFragment.newInstance();
		this.headerView2 = new LinearLayout(this.getActivity());
		// 10 dp converted to pixels for the screen density, e.g. 20 px at density 2.0.
		int n = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, this.getResources().getDisplayMetrics());
		this.headerView2.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, n));
		// The 10 dp spacer is added through addFooterView, so it adds empty space as a footer of
		// the child list.
		this.recommendationManager.addFooterView(this.headerView2);
		this.recommendationManager.setChannel("locker_i18n");
		// 获取assets里的本地数据
        try {
            // The asset is read as UTF-8 JSON and data.apps is parsed into models. Any failure,
            // including a missing asset or a missing data object, is caught and printed, and the
            // list is then left without these models.
            String str =  StreamUtils.readString(context.getAssets().open("default_recommendation_apps.txt"), "utf-8");
            JSONObject jsonObject = new JSONObject(str);
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            JSONArray jsonArray = jsonObject1.optJSONArray("apps");
            this.recommendationManager.setModels(AppListParser.parse(jsonArray));
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	protected void onContentCreated(View view) {
		// Scroll events of the child list are turned into ScrollDirectionEvent posts.
		this.recommendationManager.setScrollListener(new RecommendationScrollListener(this));
	}
}
