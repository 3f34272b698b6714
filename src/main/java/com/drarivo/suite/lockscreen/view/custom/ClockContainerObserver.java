/*
 * Content observer that asks a ClockContainer to redraw its clock whenever the watched content
 * changes. Both onChange overloads do the same thing, and the callbacks run on the given handler's
 * thread.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

class ClockContainerObserver extends ContentObserver {
    final ClockContainer container;

    ClockContainerObserver(ClockContainer container, Handler handler) {
        super(handler);
        this.container = container;
    }

    @Override public void onChange(boolean selfChange) {
        container.updateClock();
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        container.updateClock();
    }
}
