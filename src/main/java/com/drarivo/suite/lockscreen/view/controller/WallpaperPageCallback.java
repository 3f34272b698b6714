/*
 * Retrofit callback for one page of the wallpaper list. A failure or an empty page only ends the
 * list's refresh. A non-empty page is parsed, saved through SettingsHelper and, when notify is
 * set, added to the list by an AddWallpapersTask posted on the handler.
 */
package com.drarivo.suite.lockscreen.view.controller;

import java.util.List;

import org.json.JSONObject;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class WallpaperPageCallback implements Callback<JSONObject> {
    final WallpaperViewController owner;
    final long page;
    final boolean notify;

    WallpaperPageCallback(WallpaperViewController owner, long page, boolean notify) {
        this.owner = owner;
        this.page = page;
        this.notify = notify;
    }

    @Override
    public void failure(RetrofitError error) {
        owner.listView.onRefreshComplete();
    }

    @Override
    public void success(JSONObject jsonObject, Response response) {
        // owner.loading takes the response's has_next value, false if the key is absent.
        owner.loading = jsonObject.optBoolean("has_next");
        List<Wallpaper> newWallpapers = Wallpaper.fromJsonArray(owner.getContext().getResources().getDisplayMetrics(), jsonObject.optJSONArray("images"), jsonObject.optString("base_url"));
        if (newWallpapers.size() > 0) {
            // Only page 0 updates the stored latest-wallpaper date, from its first item's publish
            // time.
            if (page == 0) {
                SettingsHelper.setLastedWallpaperDate(newWallpapers.get(0).getPubTime());
            }
            SettingsHelper.setWallpapers(newWallpapers);
            if (notify) {
                owner.getHandler().post(new AddWallpapersTask(this, newWallpapers));
            }
        } else {
            owner.listView.onRefreshComplete();
        }
    }
}
