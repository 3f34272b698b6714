/*
 * Hands the current time to a listener: once when the listener is set, on ticks while the view is
 * attached, and through an observer of the 12/24-hour setting. The ticker and the observer both
 * receive this view when they are built. Attaching creates the observer and starts ticking;
 * detaching unregisters the observer and drops queued ticks.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Layout that reads the clock each second while attached, and on a system time format change, and
 * hands the time to its callback.
 */
public class ClockContainer extends LinearLayout {

    final Runnable tickRunnable = new ClockContainerTicker(this);
    private ClockContainerObserver formatObserver;
    private OnTimeChangedListener callback;

    public ClockContainer(Context context) {
        super(context);
    }

    public ClockContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimeChangeCallback(OnTimeChangedListener callback) {
        this.callback = callback;
        // Setting the listener reports the current time at once instead of waiting for a tick.
        updateClock();
    }

    void updateClock() {
        // Without a listener, ticks do nothing.
        if (callback != null) {
            callback.onTimeChanged(Calendar.getInstance());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new observer is made on each attach, with a Handler on the attaching thread, so its
        // change reports arrive on that thread.
        formatObserver = new ClockContainerObserver(this, new Handler());
        getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.TIME_12_24), true, formatObserver);
        // The first tick runs synchronously during attach.
        tickRunnable.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().getContentResolver().unregisterContentObserver(formatObserver);
        // Drops any tick still queued on this view, so updates stop after detach.
        removeCallbacks(tickRunnable);
    }
}
