/*
 * Runs on the list fragment's UI handler to copy the locally stored wallpapers into its shared
 * list and refresh the adapter.
 */
package com.drarivo.suite.lockscreen.fragment;

import java.util.List;

class AddLocalWallpapersTask implements Runnable {

    final LoadLocalWallpapersTask owner;
    final List wallpapers;

    AddLocalWallpapersTask(LoadLocalWallpapersTask loadLocalWallpapersTask, List wallpapers) {
        owner = loadLocalWallpapersTask;
        this.wallpapers = wallpapers;
    }

    @Override
    public void run() {
        // The copy is skipped if the list already has items, so they are not duplicated.
        if (owner.owner.packages.size() == 0) {
            owner.owner.packages.addAll(wallpapers);
            owner.owner.adapter.notifyDataSetChanged();
        }
    }
}
