/*
 * Retrofit callback for one page of the wallpaper list; a failure only ends the list's refresh. On
 * success, and only while the fragment is added, it stores has_next in loaded and parses images
 * with base_url. A non-empty page is saved through SettingsHelper and, if requested, posted in a
 * ListUpdateTask; an empty page just ends the refresh.
 */
package com.drarivo.suite.lockscreen.fragment;

import java.util.List;

import org.json.JSONObject;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class WallpaperPageCallback implements Callback<JSONObject> {
    final WallpaperListFragment wallpaperFragment;
    final boolean notifyOnLoad;
    final long pageIndex;

    /**
     * j is the page index, and z says whether a loaded page is posted to the list.
     */
    WallpaperPageCallback(WallpaperListFragment wallpaperFragment, long j, boolean z) {
        this.wallpaperFragment = wallpaperFragment;
        this.pageIndex = j;
        this.notifyOnLoad = z;
    }

    @Override // retrofit.Callback
    public void failure(RetrofitError error) {
        this.wallpaperFragment.listView.onRefreshComplete();
    }

    @Override // retrofit.Callback
    public void success(JSONObject jsonObject, Response response) {
        if (this.wallpaperFragment.isAdded()) {
            this.wallpaperFragment.loaded = jsonObject.optBoolean("has_next");
            List<Wallpaper> walls = Wallpaper.fromJsonArray(this.wallpaperFragment.getActivity().getResources().getDisplayMetrics(), jsonObject.optJSONArray("images"), jsonObject.optString("base_url"));
            if (walls.size() > 0) {
                // Only page 0 passes the first wallpaper's getPubTime to setLastedWallpaperDate.
                if (this.pageIndex == 0) {
                    SettingsHelper.setLastedWallpaperDate(walls.get(0).getPubTime());
                }
                SettingsHelper.setWallpapers(walls);
                if (this.notifyOnLoad) {
                    this.wallpaperFragment.getHandler().post(new ListUpdateTask(this, walls));
                    return;
                }
                return;
            }
            this.wallpaperFragment.listView.onRefreshComplete();
        }
    }
}
