/*
 * Drives the collapsing header of the settings screen from the scroll offset, and posts to the bus
 * when the content reaches its end.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.battery.ViewWrapper;
import com.drarivo.ui.view.OnScrollChangedListener;
import com.drarivo.ui.view.ScrollDirection;

class ScrollProgressListener implements OnScrollChangedListener {

    final SettingsFragment host;

    ScrollProgressListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Reached the bottom of the scroll content
        if (host.scrollView.getHeight() + t == host.scrollView.getChildAt(0).getHeight()) {
            // Fires on each scroll event that lands exactly at the bottom.
            BusProvider.getInstance().post(new ViewWrapper(ScrollDirection.DOWN));
        }

        // Progress is the offset divided by the gap between the top bar's bottom and the shadow's
        // top, capped at 1; with a 200 px gap and t = 100, it is 0.5.
        final float progressValue = Math.min(1F, (float) t / (host.topShadow.getTop() - host.topBar.getBottom()));

        if (progressValue == 1F) {
            // Visibility changes only when it differs, so scroll events that stay on the same side
            // of full collapse cause no view updates.
            if (host.topShadowStable.getVisibility() != View.VISIBLE) {
                host.topShadowStable.setVisibility(View.VISIBLE);
                host.topShadow.setVisibility(View.INVISIBLE);
            }

        } else if (progressValue < 1F) {
            if (host.topShadowStable.getVisibility() != View.GONE) {
                host.topShadowStable.setVisibility(View.GONE);
                host.topShadow.setVisibility(View.VISIBLE);
            }
        }

        // Fade, shrink and shift the header views as the content scrolls up
        final float textAlpha = Math.max(0F, 1F - 1.5F * progressValue);
        // At progress 0.5 the alpha is 0.25 and both views scale to half; alpha reaches 0 once
        // progress passes 2/3, before the views finish shrinking.
        host.niceLockText.setAlpha(textAlpha);
        host.lockSwitch.setAlpha(textAlpha);
        host.niceLockText.setScaleX(1F - progressValue);
        host.niceLockText.setScaleY(1F - progressValue);
        host.lockSwitch.setScaleX(1F - progressValue);
        host.lockSwitch.setScaleY(1F - progressValue);
        host.niceLockText.setTranslationY((progressValue * host.topShadow.getTop()) / 2F);
        host.lockSwitch.setTranslationY((progressValue * host.topShadow.getTop()) / 4F);
    }
}
