/*
 * Checks number-password input. Each added cell puts a coloured dot on the indicator. A finished
 * entry is compared with the stored password in both the current and legacy string forms. A match
 * in either form unlocks; otherwise the view shakes and a retry tip shows.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.Color;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.ui.lockpattern.OnPatternListener;
import com.drarivo.ui.lockpattern.PatternCell;
import com.drarivo.ui.lockpattern.PatternUtils;

import java.util.List;

final class NumberVerifyListener implements OnPatternListener {

    NumberVerifyListener(NumberPasswordController numberPasswordController) {
        owner = numberPasswordController;
    }

    public void onPatternStart() {

    }

    public <T extends PatternCell> void onPatternCellAdded(List<T> list) {
        if(list.size() > 0){
            // Only the newest cell is read, so each call adds exactly one dot. An empty list adds
            // nothing.
            int i = ((PatternCell)list.get(list.size() - 1)).getColor();
            // Forces full opacity while keeping the RGB values, so a cell colour of 0x80FF0000
            // becomes 0xFFFF0000.
            i = Color.argb(255, Color.red(i), Color.green(i), Color.blue(i));
            owner.indicator.addDot(i);
        }
    }

    public void onPatternCleared() {

    }

    public <T extends PatternCell> void onPatternDetected(List<T> list) {
        String s1 = PatternUtils.patternToString(list);
        String s = SettingsStore.getLockPatternPassword();
        // Fails only when neither encoding matches. The stored password must not be null, since
        // equals is called on it. A match with a null listener2 does nothing.
        if(!(s.equals(s1)) && !(s.equals(PatternUtils.patternToLegacyString(list)))){
            owner.shake();
            NumberPasswordController.showTipText(owner, owner.getContext().getString(R.string.password_wrong_retry));
        } else if (owner.listener2 != null)
            owner.listener2.onUnlocked();
    }

    final NumberPasswordController owner;
}
