/*
 * Runs on the controller's handler to put the locally queried first page into the shared wallpaper
 * list and refresh the adapter.
 */
package com.drarivo.suite.lockscreen.view.controller;

import java.util.List;

class AddFirstPageTask implements Runnable {
    final LoadFirstPageTask task;
    final List wallpapers;

    AddFirstPageTask(LoadFirstPageTask task, List wallpapers) {
        this.task = task;
        this.wallpapers = wallpapers;
    }

    public void run() {
        // If the list was filled in the meantime, the queried page is dropped rather than appended
        // a second time.
        if (this.task.controller.wallpapers.size() == 0) {
            this.task.controller.wallpapers.addAll(this.wallpapers);
            this.task.controller.adapter.notifyDataSetChanged();
        }
    }
}
