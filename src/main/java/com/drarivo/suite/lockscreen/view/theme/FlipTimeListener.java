/*
 * Clock callback for FlipClockThemeView: on each time change it formats the calendar with the
 * owner's shared timeFormat and takes characters 0, 1, 3 and 4 as the hour and minute digits. It
 * passes each digit to setFlipText, so only changed digits flip, and strings shorter than five
 * characters are ignored.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.text.TextUtils;

import com.drarivo.suite.lockscreen.view.custom.OnTimeChangedListener;

import java.util.Calendar;

/**
 * 时钟回调
 */
class FlipTimeListener implements OnTimeChangedListener {
    final FlipClockThemeView owner;

    FlipTimeListener(FlipClockThemeView owner) {

        this.owner = owner;
    }

    @Override
    public void onTimeChanged(Calendar calendar) {
        String time = owner.timeFormat.format(calendar.getTime());
        if (!TextUtils.isEmpty(time) && (time.length() >= 5)) {
            owner.setFlipText(owner.hourTenView, String.valueOf(time.charAt(0)));
            owner.setFlipText(owner.hourBasicView, String.valueOf(time.charAt(1)));
            owner.setFlipText(owner.minuteTenView, String.valueOf(time.charAt(3)));
            owner.setFlipText(owner.minuteBasicView, String.valueOf(time.charAt(4)));
        }
    }
}
