/*
 * Callback that receives the changed time as a Calendar.
 */
package com.drarivo.suite.lockscreen.view.custom;

import java.util.Calendar;

public interface OnTimeChangedListener {
    public void onTimeChanged(Calendar time);
}
