/*
 * Connects the pattern view of the photo pattern lock settings screen to that activity. Starting a
 * pattern removes the activity's pending reset runnable from its handler. A completed pattern goes
 * to the set, remove, modify or verify handler picked by the activity's mode.
 */
package com.drarivo.suite.lockscreen.activity;

import com.drarivo.ui.lockpattern.OnPatternListener;
import com.drarivo.ui.lockpattern.PatternCell;

import java.util.List;

class PhotoLockPatternListener implements OnPatternListener {
    final SettingLockPatternWithPhotoActivity activity;

    PhotoLockPatternListener(SettingLockPatternWithPhotoActivity settingLockPatternWithPhotoActivity) {
        this.activity = settingLockPatternWithPhotoActivity;
    }

    @Override
    public void onPatternStart() {
        // Without this, a reset queued after an earlier attempt could clear the pattern the user
        // is drawing now.
        this.activity.getHandler().removeCallbacks(this.activity.resetRunnable);
    }

    @Override
    public <T extends PatternCell> void onPatternDetected(List<T> list) {
        // Modes other than the four cases drop the completed pattern.
        switch (activity.mode) {
            case ADD:
                this.activity.handleSetPattern(list);
                return;
            case REMOVE:
                this.activity.handleRemovePattern(list);
                return;
            case MODIFY:
                this.activity.handleModifyPattern(list);
                return;
            case VERIFY:
                this.activity.handleVerifyPattern(list);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public <T extends PatternCell> void onPatternCellAdded(List<T> list) {
    }
}
