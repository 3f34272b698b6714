/*
 * Handler that animates the guide image frame by frame. Each message with code 10 advances the
 * view's frameIndex, loads the drawable whose name ends in that index, and sends itself again
 * after frameDelay, so a single message keeps the loop running.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvinex.suite.utils.resource.LayoutResourceResolver;

class GuideImageHandler extends Handler {
    final ControlPanelGuideView guideView;

    GuideImageHandler(ControlPanelGuideView guideView, Looper looper) {
        super(looper);
        this.guideView = guideView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 10) {
            guideView.frameIndex++;
            guideView.setImageResource(LayoutResourceResolver.getInstance(guideView.getContext()).getDrawableId
                    ("control_panel_guide_0" + guideView.frameIndex));

            // Frames cycle from 1 to 6: index 5 becomes 6 and loads the 06 image, then resets to
            // 0, so the next message loads 01.
            if (guideView.frameIndex >= 6) {
                guideView.frameIndex = 0;
            }

            guideView.frameHandler.sendEmptyMessageDelayed(10, guideView.frameDelay);
        }
    }
}
