/*
 * Runnable posted to the host handler when a refresh cannot start; it calls j on the controller's
 * list view on that thread.
 */
package com.drarivo.suite.lockscreen.view.controller;

class CompleteRefreshTask implements Runnable {
    final WallpaperViewController controller;

    CompleteRefreshTask(WallpaperViewController controller) {
        this.controller = controller;
    }

    public void run() {
        controller.listView.j();
    }
}
