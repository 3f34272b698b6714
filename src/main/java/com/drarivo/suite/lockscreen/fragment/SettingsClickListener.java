/*
 * Opens SettingsActivity through the panel's dispatchIntent and logs the ControlPanelSettings
 * event.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.TaskUtils;

class SettingsClickListener implements View.OnClickListener {

    final ControlPanelFragment2 controlPanel;

    SettingsClickListener(ControlPanelFragment2 controlPanel) {
        this.controlPanel = controlPanel;
    }

    @Override
    public void onClick(View v) {
        // Unlike the layout and wallpaper listeners, this one adds no extra_action_show_fragment,
        // so no particular tab is requested.
        Intent intent = new Intent(controlPanel.getContext(), SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        TaskUtils.addTaskFlagIfNeeded(controlPanel.getContext(), intent);
        controlPanel.dispatchIntent(intent);
        Analytics.trackEvent("ControlPanelSettings");
    }
}
