/*
 * Checks each pattern drawn on the owner's pattern view against the stored lock pattern. A match
 * notifies listener2 that the screen is unlocked. A miss shows a retry message, marks the pattern
 * wrong and schedules clearRunnable.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.ui.lockpattern.DisplayMode;
import com.drarivo.ui.lockpattern.OnPatternListener;
import com.drarivo.ui.lockpattern.PatternCell;
import com.drarivo.ui.lockpattern.PatternUtils;

import java.util.List;

class LockPatternListener implements OnPatternListener {
    final PhotoPatternController owner;

    LockPatternListener(PhotoPatternController owner) {
        this.owner = owner;
    }

    @Override
    public void onPatternStart() {
        // A new attempt cancels any clear still pending from an earlier wrong pattern, so the new
        // drawing is not wiped partway.
        owner.getHost().getHandler().removeCallbacks(owner.clearRunnable);
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public <T extends PatternCell> void onPatternDetected(List<T> pattern) {
        String password = PatternUtils.patternToString(pattern);
        String lockPassword = SettingsStore.getLockPatternPassword();
        // The pattern is accepted in either its current string form or its legacy form, so a
        // password saved in the older encoding still matches.
        if (lockPassword.equals(password) || lockPassword.equals(PatternUtils.patternToLegacyString(pattern))) {
            if (owner.listener2 != null) {
                owner.listener2.onUnlocked();
            }
        } else {
            PhotoPatternController.showTipText(owner, owner.getContext().getString(R.string.pattern_password_wrong_retry));
            owner.patternView.setDisplayMode(DisplayMode.Wrong);
            // The wrong pattern stays marked for 1500 ms (5 × 300) before clearRunnable runs.
            owner.getHost().getHandler().postDelayed(owner.clearRunnable, 5 * 300L);
        }
    }

    @Override
    public <T extends PatternCell> void onPatternCellAdded(List<T> list) {
    }
}
