/*
 * Opens SettingsActivity on its Layout tab through the panel's dispatchIntent, then logs the
 * ControlPanelLayout event.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.drarivo.suite.lockscreen.activity.MainTab;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.TaskUtils;

class LayoutSettingsClickListener implements View.OnClickListener {

    final ControlPanelFragment2 controlPanel;

    LayoutSettingsClickListener(ControlPanelFragment2 controlPanel) {
        this.controlPanel = controlPanel;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(controlPanel.getContext(), SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The tab is chosen by the MainTab value under extra_action_show_fragment, the same key
        // the control panel's click listener uses for the More tab.
        intent.putExtra("extra_action_show_fragment", MainTab.Layout);
        TaskUtils.addTaskFlagIfNeeded(controlPanel.getContext(), intent);
        controlPanel.dispatchIntent(intent);
        Analytics.trackEvent("ControlPanelLayout");
    }
}
