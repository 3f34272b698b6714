package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The box around the control panel's brightness bar; it shows each touch passing through it to a
 * listener first, so the panel can keep its parents from taking the drag.
 */
public class ControlPanelBrightnessView extends LinearLayout {

    private OnMotionEventListener listener;

    public ControlPanelBrightnessView(Context context) {
        super(context);
    }

    public ControlPanelBrightnessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDispatchTouchListener(OnMotionEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null) {
            listener.onMotionEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
