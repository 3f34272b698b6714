/*
 * Touch listener for a NumberLockController view that returns true for every event, so each touch
 * stops at that view and never reaches views beneath it.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener3 implements View.OnTouchListener {

    ConsumeTouchListener3(NumberLockController numberLockController) {
        owner = numberLockController;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    final NumberLockController owner;

}
