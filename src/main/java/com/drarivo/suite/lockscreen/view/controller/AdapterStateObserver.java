/*
 * Keeps the lock screen's notification-dependent views in step with the adapter's item count on
 * each data change. It fades the blur wallpaper and message mask in when items exist and out when
 * none remain. Then, if the content panel exists, it enters or leaves weather mode and shows or
 * hides the clear button, using swipeHintShown to record which state it last entered. Nothing runs
 * until wallpaperBlurImage is set.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.database.DataSetObserver;
import android.view.View;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;

class AdapterStateObserver extends DataSetObserver {
    final LockScreenPage owner;

    AdapterStateObserver(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if (owner.wallpaperBlurImage != null) {
            // Only an alpha of exactly 1 counts as already shown, so a half-faded wallpaper still
            // animates up from where it is.
            if (owner.notificationAdapter.getCount() > 0 && owner.wallpaperBlurImage.getAlpha() != 1) {
                ViewAnimations.animateAlpha(owner.msgBgMask, owner.msgBgMask.getAlpha(), 1, 360, null);
                ViewAnimations.animateAlpha(owner.wallpaperBlurImage, owner.wallpaperBlurImage.getAlpha(), 1, 360, null);
            } else if (owner.notificationAdapter.getCount() == 0 && owner.wallpaperBlurImage.getAlpha() == 1) {
                ViewAnimations.animateAlpha(owner.msgBgMask, owner.msgBgMask.getAlpha(), 0, 360, null);
                ViewAnimations.animateAlpha(owner.wallpaperBlurImage, 1, 0, 360, null);
            }
            if (owner.contentPanel != null) {
                // swipeHintShown makes weather mode start once per change from empty to non-empty,
                // not on every data change.
                if (owner.notificationAdapter.getCount() > 0 && !owner.swipeHintShown) {
                    owner.swipeHintShown = true;
                    owner.contentPanel.enterWeatherMode();
                    // If the list is mid-fade (for example alpha 0.4 during an unlock swipe), the
                    // button copies that alpha instead of animating, so the two match.
                    if (owner.notificationList.getAlpha() == 1) {
                        ViewAnimations.fadeInAndShow(owner.clearNotificationsButton, 200);
                    } else {
                        owner.clearNotificationsButton.setAlpha(owner.notificationList.getAlpha());
                        owner.clearNotificationsButton.setVisibility(View.VISIBLE);
                    }
                } else if (owner.notificationAdapter.getCount() == 0 && owner.swipeHintShown) {
                    owner.swipeHintShown = false;
                    owner.contentPanel.exitWeatherMode();
                    ViewAnimations.fadeOutAndHide(owner.clearNotificationsButton, 200);
                }
                // Shows the button again when items exist but it is not visible, even though the
                // flag was already set.
                if (owner.notificationAdapter.getCount() > 0 && owner.clearNotificationsButton.getVisibility() != View.VISIBLE) {
                    ViewAnimations.fadeInAndShow(owner.clearNotificationsButton, 200);
                }
            }
        }
    }
}
