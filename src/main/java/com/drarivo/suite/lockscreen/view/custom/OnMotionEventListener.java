/*
 * Single-method callback that receives a MotionEvent and returns nothing.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.view.MotionEvent;

public interface OnMotionEventListener {
    public void onMotionEvent(MotionEvent event);
}
