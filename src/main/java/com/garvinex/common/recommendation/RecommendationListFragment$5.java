package com.garvinex.common.recommendation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.garvinex.common.requestcache.CacheType;
import com.garvinex.common.requestcache.CachedCallback;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

class RecommendationListFragment$5 extends CachedCallback<JSONObject> {
    final RecommendationListFragment fragment;

    @Override
    public CacheType cacheType() {
        // Only the request for the first page (page still 0) uses the persistent cache; every
        // later page goes without caching.
        return fragment.page + 1 == 1 ? CacheType.PERSISTENT : CacheType.NONE;
    }

    @Override
    public void cachedDataObtain(JSONObject jsonObject) {
        if (jsonObject != null) {
            // app store
            ArrayList<AppStoreEntry> appStoreList = AppListParser.parseAppStores(jsonObject.optJSONArray("app_store"));
            // appStores is static and shared, so it is cleared first to replace its contents
            // instead of appending duplicates on each load.
            RecommendationListFragment.appStores.clear();
            RecommendationListFragment.appStores.addAll(appStoreList);
            ArrayList<RecommendedAppModel> appList = AppListParser.parseApps(jsonObject.optJSONArray("apps"));
            fragment.setModels(appList);
        } else {
            if (fragment.models.size() > 0) {
                fragment.setModels(fragment.models);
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
        // Incremented before the page check below, so page 1 here means the first page has just
        // arrived (page was 0).
        fragment.page++;
        // A missing has_next reads as 0, which turns auto-loading off.
        fragment.autoLoadEnabled = jsonObject.optInt("has_next") != 0;
        if (fromCache) {
            // app store
            ArrayList<AppStoreEntry> appStoreList = AppListParser.parseAppStores(jsonObject.optJSONArray("app_store"));
            RecommendationListFragment.appStores.clear();
            RecommendationListFragment.appStores.addAll(appStoreList);
            // app list
            ArrayList<RecommendedAppModel> appList = AppListParser.parseApps(jsonObject.optJSONArray("apps"));
            if (fragment.page == 1) {
                fragment.setModels(appList);
            } else {
                fragment.appendItems(appList);
            }
        }
        fragment.listView.j();
        if (!fragment.autoLoadEnabled) {
            fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    RecommendationListFragment$5(RecommendationListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
