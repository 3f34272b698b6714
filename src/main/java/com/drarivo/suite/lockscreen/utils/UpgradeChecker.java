package com.drarivo.suite.lockscreen.utils;

import android.content.Context;

import com.drarivo.suite.lockscreen.model.UpdateInfo;
import com.drarivo.suite.lockscreen.restful.RestClient;
import com.drarivo.suite.lockscreen.restful.RestfulRequest;
import com.garvinex.suite.utils.app.AppInfo;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks the server's kvparameter "upgrade" for the latest version, {update_info, download_url,
 * version_code}, and stores it as upgrade_info for the lock screen's upgrade card.
 */
public class UpgradeChecker {

    private static final String UPGRADE_KEY = "upgrade";

    /**
     * manual: the user asked, so the offer is reported whatever its version and the caller
     * compares; otherwise only a version newer than the installed one is reported.
     */
    /**
     * The silent check (daily wallpaper alarm): only stores the offer for the lock screen's card.
     */
    public static void checkUpgrade(Context context) {
        checkUpgrade(context, false, new UpgradeCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onUpgradeAvailable(int versionCode, String downloadUrl, String changelog) {
            }
        });
    }

    public static void checkUpgrade(final Context context, final boolean manual, final UpgradeCallback callback) {
        RestClient.createAdapter(context).create(RestfulRequest.class).getUpdateInfo(UPGRADE_KEY, new Callback<JSONObject>() {
            @Override
            public void success(JSONObject json, Response response) {
                UpdateInfo info = UpdateInfo.fromJson(json);
                SettingsHelper.setUpgradeInfo(json.toString());
                if (manual || info.getVersionCode() > AppInfo.getVersionCode(context)) {
                    callback.onUpgradeAvailable(info.getVersionCode(), info.getDownloadUrl(), info.getUpdateInfo());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callback.onError();
            }
        });
    }
}
