/*
 * Passes events from the number pad of the number lock settings screen to that activity. A
 * finished entry goes to the add, remove, modify or verify handler, chosen by the activity's
 * current mode. Each cell added to the entry puts one dot, in that cell's color, into the
 * activity's indicator.
 */
package com.drarivo.suite.lockscreen.activity;

import android.graphics.Color;

import com.drarivo.ui.lockpattern.OnPatternListener;
import com.drarivo.ui.lockpattern.PatternCell;

import java.util.List;

class LockNumberPatternListener implements OnPatternListener {
    final SettingLockNumberActivity activity;

    LockNumberPatternListener(SettingLockNumberActivity settingLockNumberActivity) {
        this.activity = settingLockNumberActivity;
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public <T extends PatternCell> void onPatternDetected(List<T> list) {
        // The mode is read at the moment the entry finishes, so a mode change made before then
        // decides the handler; any other mode ignores the entry.
        switch (activity.mode) {
            case ADD:
                this.activity.onNumberEntered(list);
                return;
            case REMOVE:
                this.activity.verifyToClose(list);
                return;
            case MODIFY:
                this.activity.verifyToChange(list);
                return;
            case VERIFY:
                this.activity.verifyToVerify(list);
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
        // An empty list adds no dot; otherwise only the newest cell, the last in the list, is
        // used.
        if (list.size() > 0) {
            int c = list.get(list.size() - 1).getColor();
            // Alpha is forced to 255 and red, green and blue are kept, so a cell color of
            // 0x80FF0000 becomes an opaque dot of 0xFFFF0000.
            activity.lockNumberIndicator.addDot(Color.argb(255, Color.red(c), Color.green(c), Color.blue(c)));
        }
    }
}
