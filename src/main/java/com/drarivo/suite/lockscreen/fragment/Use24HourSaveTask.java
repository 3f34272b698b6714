/*
 * A Runnable that stores the 24-hour flag captured at construction through SettingsHelper when the
 * fragment's executor runs it.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

final class Use24HourSaveTask implements Runnable {
    final Use24HourCheckListener listener;

    final boolean isUse24HourFormat;

    Use24HourSaveTask(Use24HourCheckListener listener, boolean isUse24HourFormat) {
        this.listener = listener;
        this.isUse24HourFormat = isUse24HourFormat;
    }

    @Override
    public void run() {
        SettingsHelper.setUse24HourFormat(isUse24HourFormat);
    }
}
