/*
 * Checks number input for a NumberLockController. Each added cell puts a fully opaque dot of that
 * cell's colour on the indicator. A finished entry that matches the stored password, in either the
 * current or legacy string form, calls listener2.onUnlocked(). Otherwise the owner's
 * shakeIndicator() and showTip() run.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.Color;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.ui.lockpattern.OnPatternListener;
import com.drarivo.ui.lockpattern.PatternCell;
import com.drarivo.ui.lockpattern.PatternUtils;

import java.util.List;

final class PatternVerifyListener implements OnPatternListener {

    PatternVerifyListener(NumberLockController numberLockController) {
        owner = numberLockController;
    }

    public void onPatternStart() {

    }

    public <T extends PatternCell> void onPatternCellAdded(List<T> list) {
        if(list.size() > 0) {

            int i = ((PatternCell)list.get(list.size() - 1)).getColor();
            // Keeps the RGB values and sets alpha to 255. For example, 0x40336699 becomes
            // 0xFF336699.
            i = Color.argb(255, Color.red(i), Color.green(i), Color.blue(i));
            owner.indicator.addDot(i);
        }

    }

    public void onPatternCleared() {

    }

    public <T extends PatternCell> void onPatternDetected(List<T> list) {
        String s1 = PatternUtils.patternToString(list);
        String s = SettingsStore.getLockPatternPassword();
        // Fails only when both encodings differ from the stored password. That stored value must
        // not be null. A match does nothing while listener2 is null.
        if(!(s.equals(s1)) && !(s.equals((PatternUtils.patternToLegacyString(list))))){
                owner.shakeIndicator();
        owner.showTip(owner.getContext().getString(R.string.password_wrong_retry));
    } else if(owner.listener2 != null)
    owner.listener2.onUnlocked();
    }

    final NumberLockController owner;

}
