package com.garvinex.common.recommendation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvinex.common.recommendation.api.ApiClientFactory;
import com.garvinex.common.recommendation.api.RecommendationService;
import com.garvinex.common.requestcache.RequestCacheFactory;
import com.drarivo.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit.RestAdapter;

/**
 * setChannel must be called before initData, or initData throws. The channel is saved and restored
 * across recreation.
 */
public class RecommendationListFragment extends BaseFragment {
	private static final String PARAM_CHANNEL = "Channel";
	/**
	 * Static, so every instance and the adapter's store lookup share one list.
	 */
	static ArrayList<AppStoreEntry> appStores = new ArrayList<>();

	private RecommendationService apiService;
	private String channel;
	PullToRefreshListView listView;
	private RecommendationAdapter adapter;

	ArrayList<RecommendedAppModel> models = new ArrayList<>();
	ArrayList<RecommendedAppModel> displayedModels = new ArrayList<>();

	private ArrayList<View> headerViews = new ArrayList<>();
	private ArrayList<View> footerViews = new ArrayList<>();

	/**
	 * A single thread runs the exposure reports one at a time, in the order the pages were shown.
	 */
	private Executor executor = Executors.newSingleThreadExecutor();
	private String cacheKey = "app_tab_list";
	AbsListView.OnScrollListener scrollListener;
	boolean autoLoadEnabled = true;
	/**
	 * Number of pages already loaded. 0 means none, and requests ask for page + 1.
	 */
	int page;

	public static RecommendationListFragment newInstance() {
		return new RecommendationListFragment();
	}

	/**
	 * Used for the first page. The adapter shares displayedModels, so notifying it is enough to
	 * refresh.
	 */
	private void replaceItems(List<RecommendedAppModel> models) {
		displayedModels.clear();
		displayedModels.addAll(models);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		executor.execute(new ReplaceExposureTask(this, models));
	}

	private void appendItems(List<RecommendedAppModel> models) {
		displayedModels.addAll(models);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		executor.execute(new AppendExposureTask(this, models));
	}

	/**
	 * Requests 30 items per page. A result that isn't ok changes nothing. onRequestEnd always
	 * stops the refresh indicator.
	 */
	final void requestData() {
		apiService.requestRecommendations(cacheKey, channel,
				page + 1, 30,
				new ResponseCallback<ServerResult<List<RecommendedAppModel>>>() {

					@Override
					public void onRequestStart() {
					}

					@Override
					public void onInAnimation(
							ServerResult<List<RecommendedAppModel>> serverResult) {
						if (serverResult.isOk()) {
							listView.setVisibility(View.VISIBLE);
							if (page == 0) {
								replaceItems(serverResult.getResult());
							} else {
								appendItems(serverResult.getResult());
							}
							// -1 stops auto-loading and leaves page unchanged. Any other value
							// moves to the next page.
							if (serverResult.getNextTotalPage() == -1) {
								autoLoadEnabled = false;
							} else {
								page++;
							}
						}
					}

					@Override
					public void onRequestEnd() {
						listView.onRefreshComplete();
					}
				});
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				LayoutRes.recommendation_list_fragment, container);
		listView = (PullToRefreshListView) findView(IdRes.list_view);
		// Headers and footers are attached only here, before setAdapter. Views added through
		// addFooterView after this point are never shown.
		if (headerViews.size() > 0) {
			for (View headerView : headerViews) {
				((ListView) listView.getRefreshableView())
						.addHeaderView(headerView);
			}
		}
		if (footerViews.size() > 0) {
			for (View footerView : footerViews) {
				((ListView) listView.getRefreshableView())
						.addFooterView(footerView);
			}
		}

		listView.setAdapter(adapter);
		return rootView;
	}

	public void addFooterView(View view) {
		footerViews.add(view);
	}

	public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setModels(ArrayList<RecommendedAppModel> models) {
		this.models.clear();
		this.models.addAll(models);
	}

	@Override
	protected void initData() {
		RestAdapter restAdapter = ApiClientFactory
				.createRestAdapter(getActivity());
		apiService = new RequestCacheFactory().create(getActivity(),
				restAdapter, RecommendationService.class);
		adapter = new RecommendationAdapter(getActivity(), displayedModels);
		if (TextUtils.isEmpty(channel)) {
			throw new NullPointerException(
					"Must call setChannel(String channel) method before request data.");
		}

		requestData();
	}

	@Override
	protected void setListeners(View rootView) {
		listView.setOnScrollListener(new ListScrollListener(this));
		listView.setOnRefreshListener(new ListRefreshListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The restored channel is used only when the caller hasn't set one, and it is set before
		// super.onCreate runs.
		if (TextUtils.isEmpty(channel) && savedInstanceState != null) {
			channel = savedInstanceState.getString(PARAM_CHANNEL);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(PARAM_CHANNEL, channel);
		super.onSaveInstanceState(outState);
	}

}
