/*
 * Opens the recommended app if it is installed. Otherwise it opens the app's download URL in
 * Google Play and logs an event labeled with the app id.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.garvinex.sdk.analytics.EventTracker;
import com.garvinex.suite.utils.app.ActivityUtils;
import com.garvinex.suite.utils.app.AppInfo;

final class GooglePlayClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    GooglePlayClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // recommendedApp must be non-null here, since it is dereferenced before any check.
        if(AppInfo.isInstalled(fragment.getHostActivity(), fragment.recommendedApp.getPackageName())) {
            Intent intent = AppInfo.getLaunchIntent(fragment.getHostActivity(), fragment.recommendedApp.getPackageName());
            // NEW_TASK lets the launch intent start the app in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.getHostActivity().startActivity(intent);
        }
        else {
            ActivityUtils.openGooglePlay(fragment.getHostActivity(), fragment.recommendedApp.getDownloadUrl());
            EventTracker.trackEventWithLabel(fragment.getHostActivity(), "" + fragment.recommendedApp.getId(), "GooglePlay");
        }
    }
}
