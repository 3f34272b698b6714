/*
 * Drives the pattern unlock page. The view is inflated and wired once, on the first show(). show()
 * adds it to the host container and focuses it. PatternCompleteVerifyListener checks each finished
 * pattern: a match calls listener2.onUnlocked(); a mismatch shows a tip, marks the drawing Wrong
 * and posts clearRunnable for 1500 ms later. hide(), from Back or cancel, resets, removes the view
 * and notifies listeners.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.LockScreenHost;
import com.drarivo.suite.lockscreen.ObserveType;
import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.BaseLockView;
import com.drarivo.ui.lockpattern.LockPatternView;
import com.drarivo.ui.lockpattern.ThemeUtils;

public class PatternPasswordController extends ListenerController {

    public PatternPasswordController(LockScreenHost host, UnlockCallback listener){
        super(host, listener);
    }

    // lets the listener classes show a tip
    static void showTipText(PatternPasswordController controller, String str) {
        controller.showTip(str);
    }

    private void showTip(String str) {
        tipsText.setText(str);
        ViewAnimations.fadeInWithListener(tipsText, 300L, null);
    }

    /**
     * Inflates and binds only once, so repeated shows reuse one view and never stack listeners.
     */
    private void ensureInflated() {
        if (view == null) {
            inflateView();
            bindListeners();
        }
    }

    private void inflateView() {
        view = View.inflate(getContext(), R.layout.lock_pattern_view, null);
        tipsText = (TextView) view.findViewById(R.id.txt_tips);
        cancelButton = (ImageView) view.findViewById(R.id.btn_cancel);
        patternView = (LockPatternView) view.findViewById(R.id.lock_pattern);
        tipsText.setText(R.string.draw_pattern_password);
        // The tactile setting is read once and stored, so the cancel button's haptic listener and
        // the pattern view agree. A later change to the setting has no effect until a new
        // controller inflates.
        hapticEnabled = SettingsStore.isTactileFeedbackEnabled();
        patternView.setTactileFeedbackEnabled(hapticEnabled);
        // Stealth mode is set to the inverse of the visibility setting.
        patternView.setInStealthMode(!SettingsStore.isLockPatternVisible());
        int[] themes = SettingsStore.getLockColorTheme();
        if (themes != null)
            patternView.setThemeColors(ThemeUtils.toThemeColors(themes));
    }

    private void bindListeners() {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new PatternBackKeyListener(this));
        view.addOnAttachStateChangeListener(new PatternAttachListener(this));
        view.setOnTouchListener(new PatternConsumeTouchListener(this));
        // The touch listener returns false, so the same press can produce both haptic feedback and
        // the click that hides the page.
        cancelButton.setOnTouchListener(new PatternHapticTouchListener(this));
        cancelButton.setOnClickListener(new PatternCancelClickListener(this));
        patternView.setOnPatternListener(new PatternCompleteVerifyListener(this));
    }

    @Override
    public boolean handleEvent(BaseLockView view, Bundle bundle) {
        if(bundle == null){
            return false;
        }

        // Returns true only for a power-key long click carried under "extra_observe_type". A null
        // bundle, or any other type, returns false.
        ObserveType type = (ObserveType) bundle.getSerializable("extra_observe_type");
        if(type == ObserveType.POWER_KEY_LONG_CLICK){
            return true;
        }

        return false;
    }

    /**
     * The view must already be inflated, since patternView and tipsText stay null until the first
     * show().
     */
    public void reset() {
        patternView.clearPattern();
        tipsText.setText(R.string.draw_pattern_password);
    }


    LockPatternView patternView;
    private TextView tipsText;
    private View view;
    ImageView cancelButton;
    boolean hapticEnabled;
    /**
     * Built once with the controller, so the instance posted after a wrong pattern is the same one
     * removed when drawing restarts.
     */
    Runnable clearRunnable = new PatternClearRunnable(this);

    @Override
    public void show() {
        ensureInflated();

        // Adding only while detached prevents a second addView of the same view.
        if (!isAttached()) {
            getContainer().addView(view, getDefaultLayoutParams());
            view.requestFocus();//let the backkey listener work
            if (listener != null)
                listener.onPageHidden(view);
        }
    }

    @Override
    public void hide() {
        if (view != null && isAttached()) {
            // Resetting before removal means the next show() starts with a blank pattern and the
            // default tip.
            reset();
            getContainer().removeView(view);
            notifyListener();
            if (listener != null) {
                listener.onPageShown(view);
            }
        }
    }

    @Override
    public boolean isAttached() {
        return view != null && view.getParent() != null;
    }

}
