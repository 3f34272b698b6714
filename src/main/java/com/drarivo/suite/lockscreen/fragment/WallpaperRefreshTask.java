/*
 * When run, ends the refresh indicator on the fragment's pull-to-refresh list view and does no
 * other work.
 */
package com.drarivo.suite.lockscreen.fragment;

class WallpaperRefreshTask
implements Runnable {

    final WallpaperListFragment fragment;

    WallpaperRefreshTask(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.listView.onRefreshComplete();
    }

}
