/*
 * Runs on the handler after a failed download to re-enable the buttons and clear the loading tag,
 * so another wallpaper can be tapped.
 */
package com.drarivo.suite.lockscreen.view.controller;

class DownloadErrorTask implements Runnable {
    final WallpaperDownloadCallback callback;

    DownloadErrorTask(WallpaperDownloadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        this.callback.controller.setButtonsEnabled(true);
        this.callback.controller.adapter.setLoadingTag("", this.callback.controller.listView);
    }
}
