/*
 * Carries an update description, a download link and a version code, either parsed from JSON or
 * built as an empty placeholder.
 */
package com.drarivo.suite.lockscreen.model;

import org.json.JSONObject;

public class UpdateInfo {
    private String updateInfo;
    private String downloadUrl;
    private int versionCode;

    /**
     * A null object yields null. Missing keys become "" for the strings and 0 for the version
     * code, because the opt methods return defaults instead of throwing.
     */
    public static UpdateInfo fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                UpdateInfo info = new UpdateInfo();
                info.setUpdateInfo(jsonObject.optString("update_info"));
                info.setDownloadUrl(jsonObject.optString("download_url"));
                info.setVersionCode(jsonObject.optInt("version_code"));
                return info;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Unlike a plain new instance, whose strings are null, this sets both strings to "" so callers
     * can read them without null checks; the version code is 0.
     */
    public static UpdateInfo empty() {
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(0);
        info.setDownloadUrl("");
        info.setUpdateInfo("");
        return info;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
