/*
 * Logs the new 12/24-hour choice and queues a Use24HourSaveTask on the fragment's single-thread
 * executor. The write leaves the UI thread, and toggles save in order.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.CompoundButton;

import com.drarivo.suite.lockscreen.utils.Analytics;

final class Use24HourCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LayoutSettingsFragment fragment;

    Use24HourCheckListener(LayoutSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Analytics.trackEvent(isChecked ? "SetUse24Hour" : "SetUse12Hour");
        fragment.executor.execute(new Use24HourSaveTask(this, isChecked));
    }
}
