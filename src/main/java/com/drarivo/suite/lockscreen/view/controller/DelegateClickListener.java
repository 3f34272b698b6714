package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

/**
 * Forwards any click to the owner's hide(), the cancel path of the sibling controllers.
 */
class DelegateClickListener implements View.OnClickListener {
    final PhotoPatternController owner;

    DelegateClickListener(PhotoPatternController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hide();
    }
}
