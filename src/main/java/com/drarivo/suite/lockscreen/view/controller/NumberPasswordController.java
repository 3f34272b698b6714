/*
 * Drives the number-password unlock page. The view is inflated and wired with its listeners the
 * first time show() runs. show() then adds it to the host container and takes focus so the
 * back-key listener can fire. Entry is checked by NumberVerifyListener: a wrong code runs shake()
 * and a tip, and a match calls listener2.onUnlocked(). hide(), reached from Back or cancel, resets
 * the input, removes the view and notifies listeners. The package-private indicator and numberView
 * fields are shared with those listener classes.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import com.garvinex.suite.utils.image.CircleImageView;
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

public class NumberPasswordController extends ListenerController {

    protected NumberPasswordController(LockScreenHost host, UnlockCallback listener){
        super(host, listener);
    }

    // lets the listener classes show a tip
    static void showTipText(NumberPasswordController controller, String str) {
        controller.showTip(str);
    }

    private void showTip(String str) {
        tipsText.setText(str);
        ViewAnimations.fadeInWithListener(tipsText, 300L, null);
    }

    /**
     * Inflates and binds only once. Later show/hide cycles reuse the same view, so listeners are
     * never added twice.
     */
    private void ensureInflated() {
        if (view == null) {
            inflateView();
            bindListeners();
        }
    }

    private void inflateView() {
        view = View.inflate(getContext(), R.layout.lock_number_with_photo_view, null);
        tipsText = (TextView) view.findViewById(R.id.txt_tips);
        avatarView = (CircleImageView) view.findViewById(R.id.img_avatar);
        numberView = (LockNumberView) view.findViewById(R.id.lock_number_view);
        indicator = (LockNumberIndicator) view.findViewById(R.id.lock_number_indicator);
        numberView.setTypeface(FontCache.getThinFont(getContext()));
        numberView.setTactileFeedbackEnabled(SettingsStore.isTactileFeedbackEnabled());
        // Theme colours are applied only when a theme is stored. A null array leaves the view's
        // own colours.
        int[] themes = SettingsStore.getLockColorTheme();
        if (themes != null)
            numberView.setThemeColors(ThemeUtils.toThemeColors(themes));

        // The avatar is stored as a Base64 string. If it is empty or null, the layout's default
        // image stays. A malformed string makes Base64.decode throw IllegalArgumentException.
        // Bytes BitmapFactory cannot read give a null bitmap, which clears the image.
        String avatar = SettingsStore.getLockAvatarBase64();
        if (!TextUtils.isEmpty(avatar)) {
            byte[] imagebyte = avatar.getBytes();
            byte[] imageBytes = Base64.decode(imagebyte, Base64.DEFAULT);
            Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            avatarView.setImageBitmap(image);
        }

    }

    private void bindListeners() {
        // The root must be focusable and focused, or its OnKeyListener never receives the Back
        // key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new NumberBackKeyListener(this));
        view.addOnAttachStateChangeListener(new NumberAttachListener(this));
        view.setOnTouchListener(new NumberConsumeTouchListener(this));
        // The action buttons map cancel to hide() and clear to deleting the last digit. The
        // pattern listener adds indicator dots and checks the finished code.
        numberView.setOnActionButtonClickListener(new NumberPatternListener(this));
        numberView.setOnPatternListener(new NumberVerifyListener(this));
    }

    final void shake() {
        // The distance is 5 in TypedValue unit type 1, converted to pixels. Animating from 0 to
        // that distance through a 7-cycle CycleInterpolator swings the indicator back and forth
        // across ±dis seven times. The attached listener disables input while it runs.
        int dis = (int) TypedValue.applyDimension(1, 5, getContext().getResources().getDisplayMetrics());
        ObjectAnimator oa = ObjectAnimator.ofFloat(indicator, "translationX", new float[]{
                0.0F, dis
        });
        oa.setInterpolator(new CycleInterpolator(7F));
        oa.addListener(new NumberShakeAnimatorListener(this));
        oa.start();
    }

    @Override
    public boolean handleEvent(BaseLockView view, Bundle bundle) {
        // Returns true only for a power-key long click read from "extra_observe_type". A null
        // bundle, or any other type, returns false.
        if(bundle == null){
            return false;
        }

        ObserveType type = (ObserveType) bundle.getSerializable("extra_observe_type");
        if(type == ObserveType.POWER_KEY_LONG_CLICK){
            return true;
        }

        return false;
    }

    /**
     * Clears the digits, the indicator dots and the tip. It needs the view inflated, because the
     * fields stay null until the first show().
     */
    public void reset() {
        numberView.clearPattern();
        indicator.reset();
        tipsText.setText(getContext().getString(R.string.please_type_in_password));
    }

    /**
     * indicator and numberView are package-private so the listener classes can reach them.
     * tipsText is reached only through showTipText.
     */
    LockNumberIndicator indicator;
    private TextView tipsText;
    LockNumberView numberView;
    private CircleImageView avatarView;
    private View view;

    @Override
    public void show() {
        ensureInflated();

        // Adding the view only when it has no parent avoids attaching it twice. Focus is requested
        // again after each add so Back keeps working.
        if (!isAttached()) {
            getContainer().addView(view, getDefaultLayoutParams());
            view.requestFocus();
            if (listener != null)
                listener.onPageHidden(view);
        }
    }

    @Override
    public void hide() {
        if (view != null && isAttached()) {
            // Resetting before removal means the next show() starts with empty input. Nothing
            // happens if the view was never shown or is already detached.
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
        // Counts the view as attached only while it has a parent, which makes show() and hide()
        // safe to repeat.
        return view != null && view.getParent() != null;
    }
}
