package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that plays the control panel guide: frames control_panel_guide_01..06 in a loop, one
 * every frameDelay ms, until stopped.
 */
public class ControlPanelGuideView extends ImageView {

    final GuideImageHandler frameHandler = new GuideImageHandler(this, Looper.getMainLooper());
    int frameIndex;
    int frameDelay = 250;
    private boolean running;

    public ControlPanelGuideView(Context context) {
        super(context);
    }

    public ControlPanelGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Time each frame shows, in ms. */
    public void setDuration(int duration) {
        frameDelay = duration;
    }

    public boolean isGuideRunning() {
        return running;
    }

    public void startGuide() {
        if (!running) {
            running = true;
            frameIndex = 0;
            frameHandler.sendEmptyMessage(10);
        }
    }

    public void stopGuide() {
        running = false;
        frameHandler.removeMessages(10);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopGuide();
    }
}
