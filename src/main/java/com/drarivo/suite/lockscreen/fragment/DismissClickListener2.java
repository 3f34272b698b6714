/*
 * Hides the smart-start panel when a click lands on the grid outside any cell or on the page
 * background.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {

    final SmartStartFragment owner;

    DismissClickListener2(SmartStartFragment smartStartFragment) {
        this.owner = smartStartFragment;
    }

    @Override
    public void onClick(View v) {
        owner.controller.hide();
    }
}
