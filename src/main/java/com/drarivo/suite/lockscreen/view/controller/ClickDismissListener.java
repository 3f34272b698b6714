/*
 * Hides the ViewPager panel whenever its root view receives a click.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

class ClickDismissListener implements View.OnClickListener {

    final ViewPagerPanelController owner;

    ClickDismissListener(ViewPagerPanelController owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.hide();
    }
}
