/*
 * Attaches the owning page's surface view to container2 as a one-by-one pixel child; it is posted
 * to the handler before the flashlight is turned on.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.widget.RelativeLayout;

class AddViewRunnable implements Runnable {

    final SwipeUnlockListener owner;

    AddViewRunnable(SwipeUnlockListener owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        // The parent check keeps a second run from adding the same view twice.
        if (owner.owner.surfaceView.getParent() == null) {

            owner.owner.container2.addView(owner.owner.surfaceView, new RelativeLayout
                    .LayoutParams(1, 1));
        }
    }
}
