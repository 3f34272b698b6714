/*
 * Lock-screen page that shows a ViewPager panel, filled by PanelPagerAdapter, over the host
 * container and fades it in and out. When a password is required, a power-key long click fades the
 * panel and opens a SmartStartController on top with a ViewPagerUnlockCallback. That callback
 * unlocks on success, or on cancel fades the panel back in and hides the smart start. hide() only
 * starts a fade-out, whose listener does the removal, and the animating flag blocks a hide while
 * the panel is fading in or out.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.drarivo.suite.lockscreen.LockScreenHost;
import com.drarivo.suite.lockscreen.ObserveType;
import com.drarivo.suite.lockscreen.adapter.PanelPagerAdapter;
import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.view.custom.BaseLockView;

public class ViewPagerPanelController extends BasePage {

    private ViewPager viewPager;
    View rootView;

    SmartStartController smartStart;

    /**
     * Set by the fade-in and fade-out listeners; hide() does nothing while it is true.
     */
    boolean animating;

    public ViewPagerPanelController(LockScreenHost host) {

        super(host);
    }

    /**
     * The smart start page is created on first use and reused afterwards with a fresh callback;
     * nothing happens while it is already showing.
     */
    private void showSmartStart(UnlockCallback callback) {

        if (smartStart == null || smartStart.isAttached() == false) {

            // The panel is only faded, not removed, so the callback can fade it back in on cancel.
            ViewAnimations.fadeOutWithListener(rootView, 260L, null);
            if (smartStart == null) {

                smartStart = new SmartStartController(getHost(), callback);
            } else {

                smartStart.setListener(callback);
            }
            smartStart.show();
        }
    }

    private void ensureInflated() {

        if (rootView == null) {
            inflateView();
            bindListeners();
        }
    }

    private void inflateView() {

        rootView = View.inflate(getContext(), R.layout.smart_start_view_controller, null);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        PanelPagerAdapter pagerAdapter = new PanelPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
    }

    private void bindListeners() {

        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener(new BackKeyListener(this));
        rootView.addOnAttachStateChangeListener(new AttachStateListener(this));

        rootView.setOnClickListener(new ClickDismissListener(this));
    }

    public void requestFocus() {

        if (rootView != null) {

            rootView.requestFocus();
        }
    }

    @Override
    public boolean handleEvent(BaseLockView lockView, Bundle observerData) {

        if (observerData == null) {

            return false;
        }
        ObserveType observeType = (ObserveType) observerData.getSerializable
                ("extra_observe_type");
        if (observeType == null) {

            return false;
        }
        switch (observeType) {
            case POWER_KEY_LONG_CLICK:
                // True is returned even when no password is needed, in which case the event is
                // claimed but nothing is shown.
                if (LockPolicy.needsPassword()) {

                    showSmartStart(new ViewPagerUnlockCallback(this));
                }
                return true;
        }
        return false;
    }

    @Override
    public void show() {

        ensureInflated();
        if (isAttached() == false) {
            getContainer().addView(rootView, getDefaultLayoutParams());
            getHost().addView(this);

            rootView.requestFocus();
            // As in NumberLockController, listeners get onPageHidden when this page is added and
            // onPageShown when it leaves.
            if (listener != null) {
                listener.onPageHidden(rootView);
            }
        }
    }

    @Override
    public void hide() {

        // Skipped while animating, so a second hide during the fade-out does not start another
        // removal.
        if (rootView != null && isAttached() && animating == false) {

            ViewAnimations.fadeOutWithListener(rootView, 260L, new ViewPagerHideListener(this));
            if (smartStart != null && smartStart.isAttached()) {

                smartStart.hide();
            }
            if (listener != null) {

                // onPageShown fires as the fade-out starts, before the root is actually removed.
                listener.onPageShown(rootView);
            }
        }
    }

    @Override
    public boolean isAttached() {

        return rootView != null && rootView.getParent() != null;
    }
}
