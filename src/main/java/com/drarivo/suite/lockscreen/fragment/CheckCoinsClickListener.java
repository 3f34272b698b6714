/*
 * Defers a daemon refresh: each click posts a new CheckCoinsRunnable to the fragment's handler, so
 * the refresh runs later on that handler's thread instead of inside onClick.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

class CheckCoinsClickListener implements View.OnClickListener {

    final SettingsFragment host;

    CheckCoinsClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.getHandler().post(
                new CheckCoinsRunnable(this)
        );
    }

}
