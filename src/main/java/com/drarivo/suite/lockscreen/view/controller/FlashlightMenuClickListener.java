/*
 * Toggles the flashlight from the floating menu, using Flashlight.isOn to choose the direction. On
 * the UI thread it attaches or detaches the page's camera preview surface, then queues the camera
 * call on the page's background executor through TurnOnFlashlightRunnable or
 * TurnOffFlashlightRunnable.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;
import android.widget.RelativeLayout;

import com.garvinex.suite.utils.toggles.Flashlight;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.ui.floatingactionmenu.MenuItemClickListener;

class FlashlightMenuClickListener implements MenuItemClickListener {

    final LockScreenPage owner;

    FlashlightMenuClickListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onMenuItemClick(View view, int position, int id) {

        if(Flashlight.isOn()) {
            Analytics.trackEvent("FloatingMenuTurnOffFlashLight");
            // The surface is removed only when container2 is its parent, so a surface that is
            // already detached is left alone.
            if(owner.surfaceView.getParent() == owner.container2) {
                owner.container2.removeView(owner.surfaceView);
            }
            // The surface is detached before the off call is queued, so that call runs without it
            // in the layout.
            owner.backgroundExecutor.execute(new TurnOffFlashlightRunnable(this));
        } else {
            Analytics.trackEvent("FloatingMenuTurnOnFlashLight");
            // The camera preview surface must be attached to turn the flash on
            if(owner.surfaceView.getParent() == null) {
                // A 1x1 size keeps the preview surface tiny while it stays attached.
                owner.container2.addView(owner.surfaceView, new RelativeLayout.LayoutParams(1, 1));
            }
            owner.backgroundExecutor.execute(new TurnOnFlashlightRunnable(this));
        }
    }
}
