/*
 * Turns the flashlight off on the smart-start executor, ahead of the camera launch.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.garvinex.suite.utils.toggles.Flashlight;

class CameraReleaseTask implements Runnable {

    final AppItemClickListener owner;

    CameraReleaseTask(AppItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Flashlight.turnOff();
    }
}
