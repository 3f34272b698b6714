/*
 * One-shot layout listener that sets the up view's height to the anchor view's measured height
 * once the anchor has been laid out.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class ControlPanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ControlPanelView panelView;

    ControlPanelLayoutListener(ControlPanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself first so the resize happens only once; removeOnGlobalLayoutListener
        // exists only from API 16, so older versions use the deprecated name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            panelView.anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            panelView.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        RelativeLayout.LayoutParams upViewParams = (RelativeLayout.LayoutParams)
                panelView.upView.getLayoutParams();
        upViewParams.height = panelView.anchorView.getHeight();
        // The new height does not take effect until a layout pass is requested.
        panelView.upView.requestLayout();
    }
}
