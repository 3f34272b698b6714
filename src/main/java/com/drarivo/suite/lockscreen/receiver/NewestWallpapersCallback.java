/*
 * Handles the newest-wallpapers answer for ChangeWallpaperReceiver. It parses the images array
 * against base_url. If the first entry's pub time differs from the stored one, it caches the list
 * and stores that time, then applies the entry only if it is dated today. A failure only prints
 * the stack trace.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.Context;
import android.os.Handler;

import com.drarivo.suite.lockscreen.db.WallpaperDBUtil;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.DateUtils;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

import java.util.List;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NewestWallpapersCallback implements Callback<JSONObject> {
    final ChangeWallpaperReceiver receiver;
    final Context context;
    final Handler handler;

    NewestWallpapersCallback(ChangeWallpaperReceiver receiver, Context context, Handler handler) {
        this.receiver = receiver;
        this.context = context;
        this.handler = handler;
    }

    public void failure(RetrofitError error) {
        error.printStackTrace();
    }

    public void success(JSONObject json, Response response) {
        List<Wallpaper> list = Wallpaper.fromJsonArray(context.getResources().getDisplayMetrics(), json.optJSONArray("images"), json.optString("base_url"));
        // An empty list, or a first entry with the same pub time as last stored, changes nothing,
        // so a repeated answer is neither cached nor applied again.
        if (list.size() > 0 && !list.get(0).getPubTime().equals(LockScreenPrefs.getLastedWallpaperDate())) {
            WallpaperDBUtil.getInstance(context).setCachedWallpaperData(list);
            LockScreenPrefs.setLastedWallpaperDate(list.get(0).getPubTime());
            // A newer list not dated today is still cached and its date recorded, but no wallpaper
            // is applied.
            if (DateUtils.isToday(list.get(0).getPubTime())) {
                receiver.applyWallpaper(context, handler, list.get(0));
            }
        }
    }
}
