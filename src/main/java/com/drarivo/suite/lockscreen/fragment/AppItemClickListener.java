/*
 * Handles taps on the smart-start grid by reading the tapped entry from the owner's appPackages
 * list. The "add" marker opens the app-picker settings screen and "dial" opens the dialer.
 * "camera" turns the flashlight off in the background, opens the camera, then locks the screen and
 * hides the panel. Any other entry is a package name whose launch intent is started. Every launch
 * except camera goes through the owner's launchIntent, which asks for a secure unlock first when
 * needed.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.activity.SettingSmartStartAppsActivity;
import com.drarivo.suite.lockscreen.utils.CameraLauncher;
import com.drarivo.suite.lockscreen.utils.TaskUtils;

class AppItemClickListener implements AdapterView.OnItemClickListener{

    final SmartStartFragment owner;

    AppItemClickListener(SmartStartFragment owner ){
         this.owner = owner;
    }
    @SuppressLint("InlinedApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.debug("pkg:"+owner.appPackages.get(position));
        if ("add".equals(owner.appPackages.get(position))){
            Intent setting = new Intent(owner.getPageContext(), SettingSmartStartAppsActivity.class);
            setting.putExtra("extra_add", true);
            // NEW_TASK lets the start succeed even when the page context is not an activity.
            setting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            setting.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            TaskUtils.addTaskFlagIfNeeded(owner.getPageContext(), setting);
            owner.launchIntent(setting);
        } else if ("dial".equals(owner.appPackages.get(position))){
            Intent dial = new Intent(Intent.ACTION_DIAL);
            dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dial.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            TaskUtils.addTaskFlagIfNeeded(owner.getPageContext(), dial);
            owner.launchIntent(dial);
        } else if ("camera".equals(owner.appPackages.get(position))){
            // The flashlight shutdown runs on the owner's single-thread executor so the camera
            // launch is not held up. This path skips launchIntent and locks the host instead of
            // unlocking it.
            owner.executor.execute(new CameraReleaseTask(this));
            CameraLauncher.launchCamera(owner.getPageContext());
            owner.controller.getHost().lockScreen();
            owner.controller.hide();
        } else {
            // Any other entry is a package name; initData keeps only installed ones.
            owner.launchIntent(owner.getPageContext().getPackageManager().getLaunchIntentForPackage(owner.appPackages.get(position)));
        }
    }
}
