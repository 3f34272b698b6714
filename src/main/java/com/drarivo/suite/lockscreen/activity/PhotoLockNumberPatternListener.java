/*
 * Sends number pad events from the photo number lock settings screen to that activity. A completed
 * entry goes to the set, remove, modify or verify password handler, chosen by the activity's
 * current mode. Each newly added cell adds one dot, in that cell's color, to the activity's
 * indicator.
 */
package com.drarivo.suite.lockscreen.activity;

import android.graphics.Color;

import com.drarivo.ui.lockpattern.OnPatternListener;
import com.drarivo.ui.lockpattern.PatternCell;

import java.util.List;

class PhotoLockNumberPatternListener implements OnPatternListener {
    final SettingLockNumberWithPhotoActivity activity;

    PhotoLockNumberPatternListener(SettingLockNumberWithPhotoActivity settingLockNumberWithPhotoActivity) {
        this.activity = settingLockNumberWithPhotoActivity;
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public <T extends PatternCell> void onPatternDetected(List<T> list) {
        // The mode is read when the entry completes; a mode not among the four cases drops the
        // entry without any action.
        switch (activity.mode) {
            case ADD:
                this.activity.handleSetPassword(list);
                return;
            case REMOVE:
                this.activity.handleRemovePassword(list);
                return;
            case MODIFY:
                this.activity.handleModifyPassword(list);
                return;
            case VERIFY:
                this.activity.handleVerifyPassword(list);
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
        // An empty list adds nothing; otherwise only the last cell, the one just added, is used.
        if (list.size() > 0) {
            int c = list.get(list.size() - 1).getColor();
            // The alpha is forced to 255 while the color channels are kept, so a cell color of
            // 0x4000FF00 gives an opaque dot of 0xFF00FF00.
            activity.indicator.addDot(Color.argb(255, Color.red(c), Color.green(c), Color.blue(c)));
        }
    }
}
