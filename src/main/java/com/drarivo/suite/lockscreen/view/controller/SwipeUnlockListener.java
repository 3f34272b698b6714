/*
 * Handles the lock page's swipe-up control panel: closing it, dimming page content while it is
 * dragged, launching shortcuts and switching the flashlight. A launch unlocks and starts the
 * activity after 360 ms when no password is needed. Otherwise it stores a StartActivityCallback in
 * notificationCard, sets wasSwiped and shows the side page, and UnlockAnimationListener later
 * passes that callback to the notification popup. Flashlight switching runs on the page's
 * background executor.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;
import android.view.View;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelActionListener;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelCallback;

class SwipeUnlockListener implements ControlPanelCallback {

    final LockScreenPage owner;

    SwipeUnlockListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onClose() {

        if (owner.controlPanelView != null) {

            // Alpha drops to 0 before the hide animation starts; HideViewAnimatorListener sets it
            // back to 1 after making the panel invisible.
            owner.controlPanelView.setAlpha(0);
            owner.controlPanelView.animateHide(new HideViewAnimatorListener(this));
        }
    }

    @Override
    public void onDrag(float progress) {

        // Drag effects apply only while the floating menu is collapsed and the panel is visible.
        if (owner.floatingMenuContainer.isExpanded() == false && owner.controlPanelView.getVisibility() == View
                .VISIBLE) {

            if (owner.swipeHintShown == false) {

                // Blur alpha grows faster than progress: 0.5 gives 0.6.
                owner.wallpaperBlurImage.setAlpha(progress * 1.2f);
            }
            // The description follows 1 - progress down to a floor of 0.2; for example 0.5 gives
            // 0.5, and both 0.8 and 0.9 give 0.2.
            owner.contentPanel.setDescriptionAlpha(progress <= 0.8f ? (1.0f - progress) : 0.2f);
            if (owner.unlockTipsView != null && owner.unlockTipsView.getVisibility() == View
                    .VISIBLE) {

                // 越拉上去，提示越透明
                owner.unlockTipsView.setAlpha(1.0f - progress);
            }

            Logger.debug("percent=" + progress);

            // 越拉上去，通知列表越透明
            owner.notificationList.setAlpha(1.0f - progress);

            if (owner.featureEnabled == false) {

                // 只要拉开过一次控制面板就算提示成功了
                SettingsStore.markControlPanelTipsDone();
            }

            if (owner.newUserGuideDone == false) {

                // The new-user guide fades twice as fast as the drag, so 0.1 gives alpha 0.8; past
                // 0.2 it is removed and marked done.
                if (progress > 0.2f) {

                    // 拉开20%后提示立即消失
                    owner.controlPanelGuideNewUserBox.setVisibility(View.GONE);
                    SettingsStore.markControlPanelTipsDone();

                } else {

                    owner.controlPanelGuideNewUserBox.setAlpha(1.0f - (progress * 2));
                }
            }
        }
    }

    @Override
    public void onLaunchIntent(final Intent intent) {

        // The 360 ms delay is applied only on the no-password path; the password path instead
        // waits for the unlock flow to use the stored callback.
        if (LockPolicy.needsPassword() == false) {

            owner.getHandler().postDelayed(new DelayedStartActivityRunnable(this,
                    intent), 360);
        } else {

            owner.wasSwiped = true;
            owner.notificationCard = new StartActivityCallback(this, intent);
            if (owner.controlPanelView != null && owner.controlPanelView.getVisibility() == View
                    .VISIBLE) {

                owner.controlPanelView.setAlpha(0);
            }
            owner.unlockSwipeView.showSidePage();
        }
    }

    @Override
    public void turnOnFlashlight(ControlPanelActionListener listener) {

        owner.getHandler().post(new AddViewRunnable(this));
        owner.backgroundExecutor.execute(new PanelTurnOnFlashlightRunnable(this, listener));
    }

    @Override
    public void turnOffFlashlight(ControlPanelActionListener listener) {

        // The surface view is removed only if container2 is still its parent, so a turn-off
        // without a prior turn-on leaves the views as they are.
        if (owner.surfaceView.getParent() == owner.container2) {

            owner.container2.removeView(owner.surfaceView);
        }
        owner.backgroundExecutor.execute(new PanelTurnOffFlashlightRunnable(this, listener));
    }
}
