/*
 * Completion callback for a wallpaper download. On success, it has the receiver process the
 * wallpaper with the task's saved context, handler and info. On both success and failure it clears
 * ChangeWallpaperReceiver.updating, so another update can start.
 */
package com.drarivo.suite.lockscreen.receiver;

import com.drarivo.suite.lockscreen.utils.DownloadCallback;

class WallpaperCallback implements DownloadCallback {

    private final SetWallpaperTask task;

    WallpaperCallback(SetWallpaperTask task) {
        this.task = task;

    }

    @Override
    public void onSuccess() {
        task.receiver.processWallpaper(task.context, task.handler, task.wallpaperInfo);
        ChangeWallpaperReceiver.updating = false;
    }

    @Override
    public void onFailure() {
        ChangeWallpaperReceiver.updating = false;
    }
}
