package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The control panel's touch area; the panel asks it to keep parents from intercepting a drag.
 */
public class ControlPanelTouchView extends FrameLayout {

    public ControlPanelTouchView(Context context) {
        super(context);
    }

    public ControlPanelTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
