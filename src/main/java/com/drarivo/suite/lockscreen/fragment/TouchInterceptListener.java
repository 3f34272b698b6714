/*
 * On each motion event, it finds the control panel touch view from the panel view's root and asks
 * that view group and its ancestors not to intercept touch events. Nothing happens when the view
 * is absent.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.view.custom.OnMotionEventListener;

class TouchInterceptListener
implements OnMotionEventListener {

    final ControlPanelFragment2 panel;

    TouchInterceptListener(ControlPanelFragment2 panel) {
        this.panel = panel;
    }

    @Override
    public void onMotionEvent(MotionEvent motionEvent) {
        ViewGroup touchView = (ViewGroup) this.panel.getPanelView().getRootView().findViewById(R.id.control_panel_touch_view);
        if (touchView != null) {
            touchView.requestDisallowInterceptTouchEvent(true);
        }
    }

}
