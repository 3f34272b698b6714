/*
 * A Runnable that saves the captured boolean through setAntiMistakeTouchModeStatus when run. The
 * value is fixed at construction, so each toggle needs a new task.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

final class FourthFlagSaveTask implements Runnable {
    final SettingsFragment fragment;

    final boolean isAble;

    FourthFlagSaveTask(SettingsFragment fragment, boolean isAble) {
        this.fragment = fragment;
        this.isAble = isAble;
    }

    @Override
    public void run() {
        SettingsHelper.setAntiMistakeTouchModeStatus(isAble);
    }
}
