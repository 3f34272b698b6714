/*
 * Posted by WallpaperLoadCallback.onFailure. It resets the adapter's loading tag to the empty
 * string, which WallpaperSelectionListener checks before it starts a new download.
 */
package com.drarivo.suite.lockscreen.fragment;

class LoadCancelRunnable
implements Runnable {

    final WallpaperLoadCallback task;

    LoadCancelRunnable(WallpaperLoadCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.fragment.adapter.setLoadingTag("", this.task.fragment.listView);
    }

}
