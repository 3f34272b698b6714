package com.drarivo.suite.lockscreen.activity;

import com.drarivo.suite.lockscreen.model.AppInfo;

/**
 * Keeps the activity's selectedPackages in step with the ticks: a ticked app is added once, an
 * unticked one removed.
 */
class AppSelectionListener implements com.drarivo.suite.lockscreen.adapter.AppSelectionListener {
    final SelectAppsActivity activity;

    AppSelectionListener(SelectAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppSelected(AppInfo app) {
        if (app.isEnabled()) {
            if (!activity.selectedPackages.contains(app.getPackageName())) {
                activity.selectedPackages.add(app.getPackageName());
            }
        } else {
            activity.selectedPackages.remove(app.getPackageName());
        }
    }
}
