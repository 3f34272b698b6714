/*
 * Handles the number pad's action buttons. Cancel hides the NumberPasswordController. Clear
 * removes the last entry from both the indicator and the number view, so the dots stay in step
 * with the digits.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.ui.lockpattern.OnActionButtonClickListener;
import com.drarivo.ui.lockpattern.PatternCell;

import java.util.List;

final class NumberPatternListener implements OnActionButtonClickListener {

    NumberPatternListener(NumberPasswordController numberPasswordController) {
        owner = numberPasswordController;
    }

    public void onCancel() {
        owner.hide();
    }

    public <T extends PatternCell> void onClear(List<T> list) {
        owner.indicator.deleteLast();
        owner.numberView.deleteLast();
    }

    final NumberPasswordController owner;

}
