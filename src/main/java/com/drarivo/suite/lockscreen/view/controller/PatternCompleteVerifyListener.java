/*
 * Checks a completed drawing against the stored pattern password. A match in either the current or
 * legacy string form calls listener2.onUnlocked(). A mismatch shows a retry tip, marks the pattern
 * Wrong, and schedules owner.clearRunnable on the host handler.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.ui.lockpattern.DisplayMode;
import com.drarivo.ui.lockpattern.OnPatternListener;
import com.drarivo.ui.lockpattern.PatternCell;
import com.drarivo.ui.lockpattern.PatternUtils;

import java.util.List;

final class PatternCompleteVerifyListener implements OnPatternListener {

    PatternCompleteVerifyListener(PatternPasswordController patternPasswordController) {
        owner = patternPasswordController;
    }

    public void onPatternStart() {
        // Cancels any pending clear so a wrong pattern's delayed reset cannot wipe the new
        // drawing. This works because the same clearRunnable instance is both posted and removed.
        owner.getHost().getHandler().removeCallbacks(owner.clearRunnable);
    }

    public <T extends PatternCell> void onPatternCellAdded(List<T> list) {

    }

    public void onPatternCleared() {

    }

    public <T extends PatternCell> void onPatternDetected(List<T> list) {
        String s1 = PatternUtils.patternToString(list);
        String s = SettingsStore.getLockPatternPassword();
        // The stored password must not be null. A match with a null listener2 leaves the page as
        // it is.
        if(!(s.equals(s1)) && !(s.equals(PatternUtils.patternToLegacyString(list)))) {
            PatternPasswordController.showTipText(owner, owner.getContext().getString(R.string.pattern_password_wrong_retry));
            owner.patternView.setDisplayMode(DisplayMode.Wrong);
            // Leaves the wrong pattern on screen for 1500 ms before clearing, unless the user
            // starts drawing again first.
            owner.getHost().getHandler().postDelayed(owner.clearRunnable, 1500L);
        } else if (owner.listener2 != null)
            owner.listener2.onUnlocked();
    }

    final PatternPasswordController owner;
}
