/*
 * A Runnable that saves the captured boolean through setAccelerometerStatus when run. The value is
 * fixed at construction, so each toggle needs a new task.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

final class SecondFlagSaveTask implements Runnable {
    final SettingsFragment fragment;

    final boolean isAble;

    SecondFlagSaveTask(SettingsFragment fragment, boolean isAble) {
        this.fragment = fragment;
        this.isAble = isAble;
    }

    @Override
    public void run() {
        SettingsHelper.setAccelerometerStatus(isAble);
    }
}
