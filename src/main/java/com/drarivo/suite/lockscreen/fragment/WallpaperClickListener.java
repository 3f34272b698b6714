/*
 * Opens the settings screen on its wallpaper tab from the smart-start page. It logs a click event
 * and builds a new-task intent without a transition that carries MainTab.Wallpaper under
 * extra_action_show_fragment. The intent goes to launchIntent, so a secure lock asks for unlock
 * first.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.drarivo.suite.lockscreen.activity.MainTab;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.utils.TaskUtils;

class WallpaperClickListener implements View.OnClickListener{

    final SmartStartFragment owner;

    WallpaperClickListener (SmartStartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(owner.getPageContext(), "SmartStartPageClickWallpaper");
        Intent intent = new Intent(owner.getPageContext(), SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("extra_action_show_fragment", MainTab.Wallpaper);
        TaskUtils.addTaskFlagIfNeeded(owner.getPageContext(), intent);
        owner.launchIntent(intent);
    }
}
