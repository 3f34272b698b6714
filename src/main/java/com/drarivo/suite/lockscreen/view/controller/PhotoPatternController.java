/*
 * Drives a pattern unlock page that also shows a circular avatar. The view is inflated, themed and
 * bound once, on the first show(). show() adds it to the host container and focuses it so Back
 * reaches PhotoPatternBackKeyListener. hide() resets the pattern and tip, removes the view and
 * notifies listeners. The package-private patternView, cancelButton, hapticEnabled and
 * clearRunnable fields are left for the listener objects built from this controller.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvinex.suite.utils.image.CircleImageView;
import com.drarivo.suite.lockscreen.LockScreenHost;
import com.drarivo.suite.lockscreen.ObserveType;
import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.BaseLockView;
import com.drarivo.ui.lockpattern.LockPatternView;
import com.drarivo.ui.lockpattern.ThemeUtils;

public class PhotoPatternController extends ListenerController {

    public PhotoPatternController(LockScreenHost host, UnlockCallback listener){
        super(host, listener);
    }

    // lets the listener classes show a tip
    static void showTipText(PhotoPatternController controller, String str) {
        controller.showTip(str);
    }

    private void showTip(String str) {
        tipsText.setText(str);
        ViewAnimations.fadeInWithListener(tipsText, 300L, null);
    }

    /**
     * Binding happens only on first inflation, so show/hide cycles never register listeners twice.
     */
    private void ensureInflated() {
        if (view == null) {
            inflateView();
            bindListeners();
        }
    }

    private void inflateView() {
        view = View.inflate(getContext(), R.layout.lock_pattern_with_photo_view, null);
        tipsText = (TextView) view.findViewById(R.id.txt_tips);
        avatarView = (CircleImageView) view.findViewById(R.id.img_avatar);
        cancelButton = (ImageView) view.findViewById(R.id.btn_cancel);
        patternView = (LockPatternView) view.findViewById(R.id.lock_pattern);
        tipsText.setText(R.string.draw_pattern_password);
        // The tactile setting is read once here and kept in hapticEnabled, so later changes are
        // not picked up by this view.
        hapticEnabled = SettingsStore.isTactileFeedbackEnabled();
        patternView.setTactileFeedbackEnabled(hapticEnabled);
        patternView.setInStealthMode(!SettingsStore.isLockPatternVisible());
        int[] themes = SettingsStore.getLockColorTheme();
        if (themes != null)
            patternView.setThemeColors(ThemeUtils.toThemeColors(themes));

        // An empty or null string leaves the layout's default avatar. A malformed Base64 string
        // makes Base64.decode throw IllegalArgumentException. Bytes that do not decode as an image
        // give a null bitmap, which clears the image.
        String avatar = SettingsStore.getLockAvatarBase64();
        if (!TextUtils.isEmpty(avatar)) {

            byte[] imagebyte = avatar.getBytes();
            byte[] imageBytes = Base64.decode(imagebyte, Base64.DEFAULT);
            Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            avatarView.setImageBitmap(image);

        }
    }

    private void bindListeners() {
        // The root must be focusable and focused, or its OnKeyListener never sees the Back key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new PhotoPatternBackKeyListener(this));
        view.addOnAttachStateChangeListener(new FadeAttachListener(this));
        view.setOnTouchListener(new ConsumeTouchListener(this));
        cancelButton.setOnTouchListener(new HapticTouchListener(this));
        cancelButton.setOnClickListener(new DelegateClickListener(this));
        patternView.setOnPatternListener(new LockPatternListener(this));
    }

    @Override
    public boolean handleEvent(BaseLockView view, Bundle bundle) {
        if(bundle == null){
            return false;
        }

        // Returns true only when "extra_observe_type" holds a power-key long click. A null bundle,
        // or any other type, returns false.
        ObserveType type = (ObserveType) bundle.getSerializable("extra_observe_type");
        if(type == ObserveType.POWER_KEY_LONG_CLICK){
            return true;
        }

        return false;
    }

    /**
     * Requires an inflated view, since the fields are null until the first show().
     */
    public void reset() {
        patternView.clearPattern();
        tipsText.setText(R.string.draw_pattern_password);
    }


    LockPatternView patternView;
    private TextView tipsText;
    private CircleImageView avatarView;
    private View view;
    ImageView cancelButton;
    boolean hapticEnabled;
    /**
     * A single instance, so a Handler's postDelayed and removeCallbacks refer to the same object.
     */
    Runnable clearRunnable = new ResetPatternRunnable(this);

    @Override
    public void show() {
        ensureInflated();

        // Adding only while detached avoids attaching the view twice. Focus is requested after
        // each add so Back keeps working.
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
            // Resetting before removal means the next show() starts with a blank pattern. Nothing
            // happens if the view is already detached.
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
