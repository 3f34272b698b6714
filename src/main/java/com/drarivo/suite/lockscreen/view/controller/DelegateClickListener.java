package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

/**
 * Forwards any click to the owner's cancel().
 */
class DelegateClickListener implements View.OnClickListener {
    final PhotoPatternController owner;

    DelegateClickListener(PhotoPatternController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.cancel();
    }
}
