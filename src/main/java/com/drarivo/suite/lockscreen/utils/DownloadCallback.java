package com.drarivo.suite.lockscreen.utils;

/**
 * Outcome of a WallpaperDownloader download. Both methods are called on the download's worker
 * thread, so implementations may decode and blur there and post UI work themselves.
 */
public interface DownloadCallback {

    void onSuccess();

    void onFailure();
}
