/*
 * RelativeLayout that reports every touch event to one optional listener before the normal
 * dispatch. The listener only observes: it cannot consume the event or change the result, which
 * still comes from the superclass.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchEventLayout extends RelativeLayout {
    private OnDispatchTouchEventListener touchListener;

    public TouchEventLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouchDispatched(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        touchListener = listener;
    }
}
