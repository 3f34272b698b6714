package com.drarivo.suite.lockscreen.activity;

import com.drarivo.ui.lockpattern.OnActionButtonClickListener;
import com.drarivo.ui.lockpattern.PatternCell;

import java.util.List;

/**
 * Handles the cancel and delete keys of the number pad on SettingLockNumberActivity: cancel closes
 * the screen, delete drops the last dot and the last digit together.
 */
class LockNumberCallback implements OnActionButtonClickListener {
    final SettingLockNumberActivity activity;

    LockNumberCallback(SettingLockNumberActivity settingLockNumberActivity) {
        this.activity = settingLockNumberActivity;
    }

    @Override
    public void onCancel() {
        this.activity.finish();
    }

    @Override
    public <T extends PatternCell> void onClear(List<T> list) {
        this.activity.lockNumberIndicator.deleteLast();
        this.activity.lockNumberView.deleteLast();
    }
}
