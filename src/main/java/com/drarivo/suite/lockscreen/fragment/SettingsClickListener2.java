/*
 * Opens the settings screen from the smart-start page's settings button. It logs a click event and
 * builds an intent that starts a new task without a transition. The intent goes to launchIntent,
 * so a secure lock asks for unlock first.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.utils.TaskUtils;

class SettingsClickListener2 implements View.OnClickListener{

    final SmartStartFragment owner;

    SettingsClickListener2(SmartStartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(owner.getPageContext(), "SmartStartPageClickSetting");
        Intent intent = new Intent(owner.getPageContext(), SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        TaskUtils.addTaskFlagIfNeeded(owner.getPageContext(), intent);
        owner.launchIntent(intent);
    }
}
