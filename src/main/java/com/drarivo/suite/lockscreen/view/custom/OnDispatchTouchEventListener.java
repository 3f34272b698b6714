/*
 * Callback for each touch event before a layout dispatches it.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.view.MotionEvent;

public interface OnDispatchTouchEventListener {
    public void onTouchDispatched(MotionEvent event);
}
