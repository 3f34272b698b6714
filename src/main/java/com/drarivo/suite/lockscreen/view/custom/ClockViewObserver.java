/*
 * Content observer for a ClockView that reloads the time format first and then redraws the clock,
 * so the redraw already uses the new format. Both onChange overloads behave the same.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

class ClockViewObserver extends ContentObserver {
    final ClockView view;

    ClockViewObserver(ClockView view, Handler handler) {
        super(handler);
        this.view = view;
    }

    @Override
    public void onChange(boolean selfChange) {
        view.updateTimeFormat();
        view.updateClock();
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        view.updateTimeFormat();
        view.updateClock();
    }
}
