/*
 * Action button listener for a NumberLockController. Cancel hides the controller. Clear removes
 * the last entry from both the indicator and the number view, keeping the dot count equal to the
 * digits entered.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.ui.lockpattern.OnActionButtonClickListener;
import com.drarivo.ui.lockpattern.PatternCell;

import java.util.List;

final class PatternListener implements OnActionButtonClickListener {

    PatternListener(NumberLockController numberLockController) {
        owner = numberLockController;
    }

    public void onCancel() {
        owner.hide();
    }

    public <T extends PatternCell> void onClear(List<T> list) {
        owner.indicator.deleteLast();
        owner.numberView.deleteLast();
    }

    final NumberLockController owner;

}
