/*
 * Paged list of recommended apps for one channel. initData builds the API service and the adapter
 * over displayedModels, then asks for the first page. Replies either replace the shown list on the
 * first page or append later pages. Each change is followed by an exposure report on a single
 * background thread. Later pages are fetched when the scroll or refresh listener calls
 * requestData. The callback class fills the static app-store list read by the adapter and can show
 * a cached first page before fresh data arrives. channel must be set, or restored from saved
 * state, before initData runs.
 */
package com.garvinex.common.recommendation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvinex.common.recommendation.api.ApiClientFactory;
import com.garvinex.common.recommendation.api.RecommendationService;
import com.garvinex.common.requestcache.CacheType;
import com.garvinex.common.requestcache.CachedCallback;
import com.garvinex.common.requestcache.RequestCacheFactory;
import com.drarivo.ui.base.BaseFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecommendationListFragment extends BaseFragment {
	private static final String PARAM_CHANNEL = "Channel";
	/**
	 * Static, so every instance and the adapter share one store list, which callbacks clear and
	 * refill.
	 */
	static ArrayList<AppStoreEntry> appStores = new ArrayList<>();

	private RecommendationService apiService;
	private String channel;
	PullToRefreshListView listView;
	private RecommendationAdapter adapter;

	/**
	 * models keeps the last list passed to setModels; displayedModels is the very list the adapter
	 * draws.
	 */
	ArrayList<RecommendedAppModel> models = new ArrayList<>();
	ArrayList<RecommendedAppModel> displayedModels = new ArrayList<>();

	private ArrayList<View> headerViews = new ArrayList<>();
	private ArrayList<View> footerViews = new ArrayList<>();

	/**
	 * One thread, so exposure reports run in submission order off the UI thread.
	 */
	private Executor executor = Executors.newSingleThreadExecutor();
	private String cacheKey = "app_tab_list";
	AbsListView.OnScrollListener scrollListener;
	boolean autoLoadEnabled = true;
	/**
	 * Count of pages loaded so far; the next request asks for page + 1.
	 */
	int page;

	public static RecommendationListFragment newInstance() {
		return new RecommendationListFragment();
	}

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
	 * Asks for page + 1 in pages of 30. For example, page 0 requests 1 and replaces the list;
	 * success makes page 1, so the next call requests 2 and appends.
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
						// A reply that is not ok leaves page unchanged, so the next call asks for
						// the same page again.
						if (serverResult.isOk()) {
							listView.setVisibility(View.VISIBLE);
							if (page == 0) {
								replaceItems(serverResult.getResult());
							} else {
								appendItems(serverResult.getResult());
							}
							// A next-total-page of -1 stops auto-load and freezes page.
							if (serverResult.getNextTotalPage() == -1) {
								autoLoadEnabled = false;
							} else {
								page++;
							}
						}
					}

					@Override
					public void onRequestEnd() {
						// Ends the refresh state whether the reply succeeded or not.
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
		// Header and footer views are attached before setAdapter, which older ListView versions
		// require.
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

	/**
	 * Shown until the server's first page replaces them.
	 */
	public void setModels(ArrayList<RecommendedAppModel> models) {
		// Copies the argument into models first, then mirrors models into the shown list.
		this.models.clear();
		this.models.addAll(models);
		displayedModels.clear();
		displayedModels.addAll(this.models);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void initData() {
		RestAdapter restAdapter = ApiClientFactory
				.createRestAdapter(getActivity());
		apiService = new RequestCacheFactory().create(getActivity(),
				restAdapter, RecommendationService.class);
		adapter = new RecommendationAdapter(getActivity(), displayedModels);
		// The adapter is built before this check, but no request is sent without a channel.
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
		// A channel from setChannel wins; the saved one is used only when none was set.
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

	/**
	 * Callback for the list answer {"app_store":[...], "apps":[...], "has_next":0|1}: fills the
	 * shared store list and shows the apps, the first page from the persistent cache first.
	 */
	static class CachedPageCallback extends CachedCallback<JSONObject> {
		final RecommendationListFragment fragment;

		@Override
		public CacheType cacheType() {
			// Only the first request, while page is still 0, reads and writes the persistent
			// cache.
			return fragment.page + 1 == 1 ? CacheType.PERSISTENT : CacheType.NONE;
		}

		@Override
		public void cachedDataObtain(JSONObject jsonObject) {
			if (jsonObject != null) {
				// app store
				ArrayList<AppStoreEntry> appStoreList = AppListParser.parseAppStores(jsonObject.optJSONArray("app_store"));
				RecommendationListFragment.appStores.clear();
				RecommendationListFragment.appStores.addAll(appStoreList);
				ArrayList<RecommendedAppModel> appList = AppListParser.parseApps(jsonObject.optJSONArray("apps"));
				fragment.setModels(appList);
			} else {
				// With no cached answer, already held models are shown again. A copy is passed
				// because setModels clears models before adding.
				if (fragment.models.size() > 0) {
					fragment.setModels(new ArrayList<RecommendedAppModel>(fragment.models));
				}
			}
		}

		@Override
		public void failure(RetrofitError error) {
			fragment.listView.j();
			error.printStackTrace();
		}

		@Override
		public void success(JSONObject jsonObject, Response response, boolean fromCache) {
			// page advances even for a cached reply. A missing has_next reads as 0 and turns
			// auto-load off.
			fragment.page++;
			fragment.autoLoadEnabled = jsonObject.optInt("has_next") != 0;
			// A cached reply was already shown by cachedDataObtain, so only fresh replies are
			// parsed here.
			if (!fromCache) {
				// app store
				ArrayList<AppStoreEntry> appStoreList = AppListParser.parseAppStores(jsonObject.optJSONArray("app_store"));
				RecommendationListFragment.appStores.clear();
				RecommendationListFragment.appStores.addAll(appStoreList);
				// app list
				ArrayList<RecommendedAppModel> appList = AppListParser.parseApps(jsonObject.optJSONArray("apps"));
				// After the increment, 1 means the first page, which replaces the list through
				// setModels; later pages append.
				if (fragment.page == 1) {
					fragment.setModels(appList);
				} else {
					fragment.appendItems(appList);
				}
			}
			fragment.listView.j();
			// Without a next page, pulling is disabled so no further loads start.
			if (!fragment.autoLoadEnabled) {
				fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
		}

		CachedPageCallback(RecommendationListFragment fragment) {
			super();
			this.fragment = fragment;
		}
	}
}
