/*
 * Number-password lock page shown inside the host container. show() inflates the layout and binds
 * key, attach, touch and pattern listeners on first use, then adds the root to the container;
 * hide() resets the input, removes the root and calls notifyListener. The listener names run the
 * other way round: page listeners get onPageHidden when this view is added and onPageShown when it
 * is removed. Attachment is judged only by whether rootView has a parent.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.LockScreenHost;
import com.drarivo.suite.lockscreen.ObserveType;
import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.BaseLockView;
import com.drarivo.ui.lockpattern.LockNumberIndicator;
import com.drarivo.ui.lockpattern.LockNumberView;
import com.drarivo.ui.lockpattern.ThemeUtils;

public class NumberLockController extends ListenerController {

    /**
     * Null until the first show(); whether it has a parent is what isAttached() tests.
     */
    private View rootView;

    LockNumberView numberView;

    LockNumberIndicator indicator;

    private TextView tipsText;

    protected NumberLockController(LockScreenHost host, UnlockCallback listener) {
        super(host, listener);
    }

    /**
     * Replaces the tip text and fades it in over 300 ms; the views must already be inflated.
     */
    void showTip(String text) {
        tipsText.setText(text);
        ViewAnimations.fadeInWithListener(tipsText, 300L, null);
    }

    /**
     * Inflating and binding happen together once, guarded by rootView being null, so later show()
     * calls reuse the same views and listeners.
     */
    private void ensureInflated() {

        if (rootView == null) {
            inflateView();
            bindListeners();
        }
    }

    private void inflateView() {

        rootView = View.inflate(getContext(), R.layout.lock_number_view, null);

        tipsText = (TextView) rootView.findViewById(R.id.txt_tips);
        numberView = (LockNumberView) rootView.findViewById(R.id.lock_number_view);
        indicator = (LockNumberIndicator) rootView.findViewById(R.id.lock_number_indicator);

        numberView.setTypeface(FontCache.getThinFont(getContext()));
        numberView.setTactileFeedbackEnabled(SettingsStore.isTactileFeedbackEnabled());

        // A null theme leaves the number view with its default colors.
        int[] colors = SettingsStore.getLockColorTheme();
        if ( colors != null) {
            numberView.setThemeColors(ThemeUtils.toThemeColors(colors));
        }
    }

    private void bindListeners() {

        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        // The root must be focusable in touch mode to receive the Back key through
        // NumberLockKeyListener.
        rootView.requestFocus();
        rootView.setOnKeyListener(new NumberLockKeyListener(this));
        rootView.addOnAttachStateChangeListener(new FadeAttachListener2(this));
        rootView.setOnTouchListener(new ConsumeTouchListener3(this));

        numberView.setOnActionButtonClickListener(new PatternListener(this));
        numberView.setOnPatternListener(new PatternVerifyListener(this));
    }

    /**
     * CycleInterpolator(7) makes the indicator swing seven times between -5dp and +5dp of
     * translationX, then return to rest.
     */
    final void shakeIndicator() {

        // 5dp converted to pixels, for example 10 px at density 2.0; the cast drops any fraction.
        int shakeDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getContext().getResources().getDisplayMetrics());

        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX", 0,
                shakeDistance);
        animator.setInterpolator(new CycleInterpolator(7));
        animator.addListener(new ShakeAnimatorListener(this));
        animator.start();
    }

    /**
     * Returns true only for a power-key long click; null data or any other type returns false.
     * Nothing else is done here.
     */
    @Override
    public boolean handleEvent(BaseLockView lockView, Bundle observerData) {

        if (observerData == null) {
            return false;
        }
        ObserveType observeType = (ObserveType) observerData.getSerializable
                ("extra_observe_type");
        return observeType == ObserveType.POWER_KEY_LONG_CLICK;
    }

    /**
     * Clears the entered digits and the indicator and restores the default prompt; it needs the
     * inflated views, which hide() ensures by checking rootView first.
     */
    public void resetInput() {
        numberView.clearPattern();
        indicator.reset();
        tipsText.setText(getContext().getString(R.string.please_type_in_password));
    }

    @Override
    public void show() {

        ensureInflated();
        // The attach check stops a second show() from adding a view that already has a parent,
        // which ViewGroup.addView would reject with an exception.
        if (isAttached() == false) {
            getContainer().addView(rootView, getDefaultLayoutParams());
            rootView.requestFocus();
            if (listener != null) {
                listener.onPageHidden(rootView);
            }
        }
    }

    @Override
    public void hide() {

        // Input is reset before removal, so the next show starts blank.
        if (rootView != null && isAttached()) {
            resetInput();
            getContainer().removeView(rootView);
            notifyListener();
            if (listener != null) {
                listener.onPageShown(rootView);
            }
        }
    }

    @Override
    public boolean isAttached() {

        return rootView != null && rootView.getParent() != null;
    }
}
