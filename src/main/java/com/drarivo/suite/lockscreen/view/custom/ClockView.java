/*
 * Shows the current time as text, formatted by a SimpleDateFormat built from a pattern and a
 * locale, optionally upper-cased or outlined. Each setter rebuilds what it affects and redraws at
 * once. Attaching registers an observer on the 12/24-hour setting and runs the ticker. Detaching
 * unregisters it and drops queued ticks.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text view showing the current time in a date pattern (date, weekday or AM/PM), redrawn each
 * second while attached and whenever the system time format changes.
 */
public class ClockView extends TextView {

    final Runnable tickRunnable = new ClockViewTicker(this);
    private ClockViewObserver formatObserver;

    /**
     * The default pattern is 24-hour hours and minutes, for example 14:05.
     */
    private String format = "HH:mm";
    private Locale locale = Locale.getDefault();
    private SimpleDateFormat dateFormat;
    private boolean upperCase;

    public ClockView(Context context) {
        super(context);
        // updateClock needs dateFormat, so each constructor builds it first.
        updateTimeFormat();
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateTimeFormat();
    }

    public void setFormat(String format) {
        this.format = format;
        updateTimeFormat();
        updateClock();
    }

    public void setLocal(Locale locale) {
        this.locale = locale;
        updateTimeFormat();
        updateClock();
    }

    public void setTextUpperCase(boolean upperCase) {
        this.upperCase = upperCase;
        updateClock();
    }

    /** Outlined text: only the glyph edges are drawn. */
    public void setHollowModeEnabled(boolean enabled) {
        getPaint().setStyle(enabled ? Paint.Style.STROKE : Paint.Style.FILL);
        // A 2 px stroke draws the outline; fill mode sets the width back to 0.
        getPaint().setStrokeWidth(enabled ? 2 : 0);
        invalidate();
    }

    void updateTimeFormat() {
        // Rebuilt on every pattern or locale change. An invalid pattern throws
        // IllegalArgumentException here.
        dateFormat = new SimpleDateFormat(format, locale);
    }

    void updateClock() {
        String text = dateFormat.format(new Date());
        // Upper-casing uses the view's locale. For example, with pattern "a", "pm" becomes "PM".
        setText(upperCase ? text.toUpperCase(locale) : text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        formatObserver = new ClockViewObserver(this, new Handler());
        getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.TIME_12_24), true, formatObserver);
        tickRunnable.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().getContentResolver().unregisterContentObserver(formatObserver);
        // Queued ticks on this view are dropped, so the text stops updating after detach.
        removeCallbacks(tickRunnable);
    }
}
