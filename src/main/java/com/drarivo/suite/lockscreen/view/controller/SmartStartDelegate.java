/*
 * Forwards page events from the wrapped unlock controller to SmartStartController's pageListener.
 * onPageShown first hides the wrapper, so it leaves the host before the event is passed on.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

class SmartStartDelegate implements PageListener {

    final SmartStartController owner;

    SmartStartDelegate(SmartStartController owner) {

        this.owner = owner;
    }

    @Override
    public void onPageShown(View view) {

        owner.hide();
        if (owner.pageListener != null) {
            owner.pageListener.onPageShown(view);
        }
    }

    @Override
    public void onPageHidden(View view) {
        if (owner.pageListener != null) {
            owner.pageListener.onPageHidden(view);
        }
    }
}
