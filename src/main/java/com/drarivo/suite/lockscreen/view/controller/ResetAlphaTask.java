/*
 * Posted by hide, so header and background opacity and the adapter are reset on a later handler
 * turn.
 */
package com.drarivo.suite.lockscreen.view.controller;

class ResetAlphaTask implements Runnable {
    final WallpaperViewController controller;

    ResetAlphaTask(WallpaperViewController controller) {
        this.controller = controller;
    }

    public void run() {
        this.controller.resetAlpha();
    }
}
