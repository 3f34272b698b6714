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

class ChangeWallpaperReceiver$2 implements Callback<JSONObject> {
    final ChangeWallpaperReceiver receiver;
    final Context context;
    final Handler handler;

    ChangeWallpaperReceiver$2(ChangeWallpaperReceiver changewallpaperreceiver, Context context1, Handler handler1) {
        receiver = changewallpaperreceiver;
        context = context1;
        handler = handler1;
    }

    public void failure(RetrofitError retrofiterror) {
        retrofiterror.printStackTrace();
    }

    public void success(JSONObject jsonobject, Response response) {
        List<Wallpaper> list = Wallpaper.fromJsonArray(context.getResources().getDisplayMetrics(), jsonobject.optJSONArray("images"), jsonobject.optString("base_url"));
        if (list.size() > 0 && !((Wallpaper) list.get(0)).getPubTime().equals(LockScreenPrefs.getLastedWallpaperDate())) {
            WallpaperDBUtil.getInstance(context).setCachedWallpaperData(list);
            LockScreenPrefs.setLastedWallpaperDate(((Wallpaper) list.get(0)).getPubTime());
            if (DateUtils.isToday(((Wallpaper) list.get(0)).getPubTime())) {
                receiver.applyWallpaper(context, handler, (Wallpaper) list.get(0));
            }
        }
    }
}
