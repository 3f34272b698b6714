/*
 * Inflates a layout holding week, date, AM/PM and flip-time clocks, a music controller and a
 * battery box, then drives them through ThemeView calls. Slide animations move the three clock
 * rows along X. updateScrollProgress sets their offsets directly from progress, while animateIn,
 * animateInDelayed and animateOut run AnimatorSets whose current instance is kept in weekClock's
 * tag, so the next call can cancel it first. The startingDateTrans flag blocks scroll-driven
 * offsets until StartingDateResetListener2 clears it. Screen on/off toggles battery updates and
 * music playback state, and weather mode scales the clocks and shifts the content vertically.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.battery.BatteryInfo;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.receiver.BatteryReceiver;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.ClockView;
import com.drarivo.suite.lockscreen.view.custom.FlipClockView;
import com.drarivo.suite.lockscreen.view.musiccontroller.MusicControllerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import weather.core.model.WeatherType;

public class DefaultThemeView extends AbstractThemeView implements ThemeView {

    /**
     * Shared by all instances. With its default factor it returns the input squared, which gives
     * the scroll offsets their slow-then-fast curve.
     */
    private static final Interpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * Package-private, like musicController, clickEnabled and startingDateTrans, because the
     * helper listener classes in this package read or write these fields directly.
     */
    View contentView;
    private View dateContainer;
    private ClockView weekClock;
    private ClockView dateClock;
    private ClockView amPmClock;
    private FlipClockView timeClock;
    private View clockTimeBox;
    MusicControllerView musicController;
    private View chargingBox;
    private ImageView chargingImage;
    private TextView batteryText;

    /**
     * False while the screen is off. In that state updateChargingState returns early, so no blink
     * starts and the text color is not changed.
     */
    private boolean batteryUpdateEnabled;

    /**
     * When true, touches on the date container are consumed, and each finger lift pulses the
     * content.
     */
    boolean clickEnabled = true;

    /**
     * While true, updateScrollProgress leaves the clock X offsets alone. It is cleared when an
     * animateIn set ends.
     */
    boolean startingDateTrans = false;

    private boolean translatedDown = false;

    public DefaultThemeView(Context context) {
        super(context);
        batteryUpdateEnabled = true;
        initialize();
    }

    /**
     * The layout must be inflated before bindViews looks up children. bindViews must run before
     * the touch listener is attached, because dateContainer is null until then.
     */
    private void initialize() {
        inflate(getContext(), R.layout.lock_screen_theme_view_default, this);
        bindViews();
        setupTouchListener();
    }

    /**
     * weekClock's tag holds the set started by the last animateIn, animateInDelayed or animateOut.
     * Cancelling that set and clearing the tag keeps two slide animations from driving the same
     * views at once. Cancelling also fires the set's end callbacks.
     */
    private void cancelAnimator(View view) {
        if (view != null) {
            Animator animator = (Animator) view.getTag();

            if (animator != null) {
                animator.cancel();
                view.setTag(null);
            }
        }
    }

    /**
     * Looks up the children, sets clock formats for the stored locale and time mode, and registers
     * the music attach listener. It then shows whatever battery state BatteryReceiver currently
     * holds.
     */
    private void bindViews() {
        this.contentView = findViewById(R.id.content);
        this.dateContainer = findViewById(R.id.date_container);
        this.weekClock = (ClockView) findViewById(R.id.clock_week);
        this.dateClock = (ClockView) findViewById(R.id.clock_date);
        this.amPmClock = (ClockView) findViewById(R.id.clock_am_pm);
        this.timeClock = (FlipClockView) findViewById(R.id.clock_time);
        this.clockTimeBox = findViewById(R.id.box_clock_time);

        Typeface tf = FontCache.getDefaultFont(getContext());
        this.timeClock.setTypeface(tf);

        this.dateClock.setFormat("MMMM dd");
        this.weekClock.setFormat("EEEE");
        // Later rules override earlier ones. For example, "ru" puts the day before the month. Any
        // non-English language clears the typeface of the three text clocks, while timeClock keeps
        // the default font. Chinese or Korean language codes get their own month-day patterns.
        Locale locale = SettingsStore.getLocale();
        if (locale.getLanguage().equals("ru")) {
            this.dateClock.setFormat("dd MMMM");
        }
        if (!locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            this.dateClock.setTypeface(null);
            this.weekClock.setTypeface(null);
            this.amPmClock.setTypeface(null);

            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                this.dateClock.setFormat("M月d日");
            } else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())) {
                this.dateClock.setFormat("M월d일");
            }
        }
        this.timeClock.setLocal(locale);
        this.dateClock.setLocal(locale);
        this.weekClock.setLocal(locale);
        this.amPmClock.setLocal(locale);

        // In 24-hour mode the AM/PM clock is removed from layout; otherwise it shows the marker
        // through pattern "a".
        boolean use24HourFormat = SettingsStore.isUse24HourFormat();
        if (use24HourFormat) {
            this.amPmClock.setVisibility(View.GONE);
        } else {
            this.amPmClock.setFormat("a");
        }
        this.timeClock.setShowPrefixO(false);
        this.timeClock.set24HourModeEnabled(use24HourFormat);

        musicController = (MusicControllerView) findViewById(R.id.view_music_controller);
        // Binds the music controller when this view gains a window and unbinds it when the view
        // leaves.
        addOnAttachStateChangeListener(new MusicControllerAttachListener(this));

        this.chargingBox = findViewById(R.id.box_charging);
        this.chargingImage = (ImageView) findViewById(R.id.img_charging);
        this.batteryText = (TextView) findViewById(R.id.txt_battery);
        // Fills the box from BatteryReceiver's static fields, so it is not blank before the next
        // battery update.
        updateChargingState(BatteryReceiver.batteryStatus);
        // A zero scale is skipped to avoid dividing by zero. The math is integer: level 37 of
        // scale 50 gives 3700 / 50 = "74%".
        if (BatteryReceiver.batteryScale != 0) {
            batteryText.setText(BatteryReceiver.batteryLevel * 100 / BatteryReceiver.batteryScale + "%");
        }
    }

    /**
     * Charging shows the image blinking and the battery text in full white. Any other status hides
     * the image, dims the text and stops the blink.
     */
    private void updateChargingState(int batteryStatus) {
        if (!batteryUpdateEnabled)
            return;

        if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
            // The blink starts only when no view animation is already attached, so repeated
            // charging updates do not restart it.
            if (chargingImage != null && chargingImage.getAnimation() == null) {
                batteryText.setTextColor(getContext().getResources().getColor(R.color.white));
                chargingImage.setVisibility(VISIBLE);
                ViewAnimations.blink(chargingImage);
            }
        } else {
            if (chargingImage != null) {
                chargingImage.setVisibility(GONE);
                batteryText.setTextColor(getContext().getResources().getColor(R.color.white_50_alpha));
                chargingImage.clearAnimation();
            }
        }
    }

    private void setupTouchListener() {
        dateContainer.setOnTouchListener(new ClickTextTouchListener(this));
    }

    /**
     * Returns the negative of the larger of two widths: the text area (screen width minus left
     * padding and right margin) and left padding plus weekClock's width. For example, screen 1080,
     * padding 48, margin 32 and weekClock 400 give max(1000, 448) = 1000, so the result is −1000.
     */
    private int getDescriptionTranslationX() {
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.lock_screen_padding_left);
        int dateDescriptionMarginRight = getContext().getResources().
                getDimensionPixelSize(R.dimen.lock_screen_description_margin_right);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int descriptionWidth = screenWidth - padding - dateDescriptionMarginRight;
        int width = - descriptionWidth;

        return - Math.max(Math.abs(width), padding + weekClock.getWidth());
    }

    /**
     * Target translationY for contentView: 65dp in pixels minus dateContainer's current Y. For
     * example, density 2 and Y 300 give 130 − 300 = −170, an upward shift of 170px.
     */
    private float getTransY() {
        float newY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65,
                getContext().getResources().getDisplayMetrics());
        newY = newY - dateContainer.getY();

        return newY;
    }

    /**
     * contentView slides to getTransY while weekClock shrinks to 0.8 and the time box to 0.6, all
     * at the same time with the default duration. This set is not stored in the tag, so
     * cancelAnimation does not stop it.
     */
    private void animateDown() {
        translatedDown = true;

        ObjectAnimator dateContainerAnimator = ObjectAnimator.ofFloat(contentView, "translationY",
                contentView.getTranslationY(), getTransY());
        dateContainerAnimator.setInterpolator(new DecelerateInterpolator());

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f);
        PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f);
        PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f);

        // These pivots hold weekClock's bottom-left and the time box's top-left corners in place,
        // so each shrinks toward that corner.
        weekClock.setPivotX(0);
        weekClock.setPivotY(weekClock.getHeight());

        clockTimeBox.setPivotX(0);
        clockTimeBox.setPivotY(0);

        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(weekClock, scaleX, scaleY);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(clockTimeBox, scaleX2, scaleY2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(dateContainerAnimator, animator1, animator2);
        animatorSet.start();
    }

    /**
     * Reverses animateDown: content returns to translationY 0 and both views return to scale 1,
     * starting from whatever values they hold now.
     */
    private void animateUp() {
        translatedDown = false;

        ObjectAnimator dateContainerAnimator = ObjectAnimator.ofFloat(contentView, "translationY",
                contentView.getTranslationY(), 0f);
        dateContainerAnimator.setInterpolator(new DecelerateInterpolator());

        PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
        PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
        PropertyValuesHolder scaleX3 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
        PropertyValuesHolder scaleY3 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);

        weekClock.setPivotX(0);
        weekClock.setPivotY(weekClock.getHeight());

        clockTimeBox.setPivotX(0);
        clockTimeBox.setPivotY(0);

        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(weekClock, scaleX2, scaleY2);
        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(clockTimeBox, scaleX3, scaleY3);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(dateContainerAnimator, animator2, animator3);
        animatorSet.start();
    }

    @Override
    public void setDescriptionAlpha(float alpha) {
        dateContainer.setAlpha(alpha);
    }

    /**
     * Alpha is applied on every call. X offsets are applied only when neither a played animation
     * nor the starting slide-in is in control.
     */
    @Override
    public void updateScrollProgress(float progress, float alpha, boolean playAnimation) {
        chargingBox.setAlpha(alpha);

        if (musicController.getVisibility() == View.VISIBLE) {
            musicController.setAlpha(alpha);
        }

        if (playAnimation || startingDateTrans)
            return;

        // Each row uses the accelerated value of |progress| minus its lag (0, 0.1 or 0.2), scaled
        // by 1.5. With translateX −1000 and progress 0.5 this gives 0.25·−1000·1.5 = −375, then
        // −240 and −135, so the rows leave one after another. A progress below a row's lag leaves
        // that row at 0.
        final int translateX = getDescriptionTranslationX();

        float dateTransX = translateX *
                accelerateInterpolator.getInterpolation(Math.abs(progress)) * 1.5f;

        float weekTransX = translateX *
                accelerateInterpolator.getInterpolation(Math.max(0, Math.abs(progress) - 0.1f)) * 1.5f;

        float clockTransX = translateX *
                accelerateInterpolator.getInterpolation(Math.max(0, Math.abs(progress) - 0.2f)) * 1.5f;

        // The unlagged offset goes to weekClock and the 0.1-lagged one to dateClock.
        weekClock.setTranslationX(dateTransX);
        dateClock.setTranslationX(weekTransX);
        clockTimeBox.setTranslationX(clockTransX);
    }

    /**
     * If the time box is further left than its own width, the full staggered slide-in runs at once
     * with no listener. Otherwise each row animates from its current offset back to 0, and the
     * delay argument is used as the set's duration.
     */
    @Override
    public void animateIn(int delay) {
        if (clockTimeBox.getTranslationX() < -clockTimeBox.getWidth()) {
            animateInDelayed(0, null);
        } else {
            cancelAnimator(weekClock);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(weekClock, "translationX",
                    weekClock.getTranslationX(), 0);

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(dateClock, "translationX",
                    dateClock.getTranslationX(), 0);

            ObjectAnimator animator3 = ObjectAnimator.ofFloat(clockTimeBox, "translationX",
                    clockTimeBox.getTranslationX(), 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(delay);
            animatorSet.playTogether(animator1, animator2, animator3);
            animatorSet.setInterpolator(new OvershootInterpolator(1.5f));
            // Clears startingDateTrans when the set ends, which hands the X offsets back to
            // updateScrollProgress.
            animatorSet.addListener(new StartingDateResetListener2(this));
            // Stored so that the next animation call, or cancelAnimation, can cancel it.
            weekClock.setTag(animatorSet);
            animatorSet.start();
        }
    }

    @Override
    public void animateInDelayed(int delay, Animator.AnimatorListener listener) {
        // Alpha is restored because resetToHidden may have set it to 0. All rows jump to the same
        // left offset, so each animator can start from weekClock's value. dateClock starts 50 ms
        // later and the time box 100 ms later. Each runs 560 ms with overshoot, after the given
        // start delay.
        cancelAnimator(weekClock);
        weekClock.setAlpha(1.0f);
        dateClock.setAlpha(1.0f);
        clockTimeBox.setAlpha(1.0f);

        final int translateX = getDescriptionTranslationX();
        weekClock.setTranslationX(translateX);
        dateClock.setTranslationX(translateX);
        clockTimeBox.setTranslationX(translateX);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(weekClock, "translationX",
                weekClock.getTranslationX(), 0);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(dateClock, "translationX",
                weekClock.getTranslationX(), 0);
        animator2.setStartDelay(50);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(clockTimeBox, "translationX",
                weekClock.getTranslationX(), 0);
        animator3.setStartDelay(100);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(560);
        animatorSet.playTogether(animator1, animator2, animator3);
        animatorSet.setInterpolator(new OvershootInterpolator(1.5f));
        animatorSet.setStartDelay(delay);
        // The wrapper forwards every callback to the caller's listener, which may be null.
        animatorSet.addListener(new DelegatingAnimatorListener(this, listener));
        weekClock.setTag(animatorSet);
        animatorSet.start();
    }

    @Override
    public void animateOut(Animator.AnimatorListener outListener) {
        // weekClock slides to the full offset over 200 ms. dateClock and the time box slide to
        // −5/4 of the box width over 100 ms, and the box goes one more left padding further. Their
        // start delay is shorter the further out they already are.
        cancelAnimator(weekClock);
        final int hPadding = getContext().getResources().
                getDimensionPixelSize(R.dimen.lock_screen_padding_left);
        final int translateX = getDescriptionTranslationX();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(weekClock, "translationX",
                weekClock.getTranslationX(), translateX);
        animator1.setDuration(200);
        animator1.setInterpolator(new DecelerateInterpolator());

        // Integer math: width 800 gives toX = −1000. A dateClock at −200 has progress 0.2, so its
        // delay is 0.8·50 = 40 ms.
        final int toX = - (clockTimeBox.getWidth() * 5 / 4);
        float progress = Math.abs(dateClock.getTranslationX()) / -toX;
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(dateClock, "translationX",
                dateClock.getTranslationX(), toX);
        animator2.setDuration(100);
        animator2.setStartDelay((long) ((1.0f - progress) * 50.0f));
        animator2.setInterpolator(new DecelerateInterpolator());

        progress = Math.abs(clockTimeBox.getTranslationX()) / -toX;
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(clockTimeBox, "translationX",
                clockTimeBox.getTranslationX(), toX - hPadding);
        animator3.setDuration(100);
        // A delay of 95 ms or less drops to 0. A box at −100 has progress 0.1, giving 90 ms and so
        // 0, while a box at 0 keeps the full 100 ms.
        long startDelay = (long) ((1.0f - progress) * 100.0f);
        startDelay = startDelay <= 95 ? 0 : startDelay;
        animator3.setStartDelay(startDelay);
        animator3.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3);

        if (outListener != null)
            animatorSet.addListener(outListener);
        weekClock.setTag(animatorSet);
        animatorSet.start();
    }

    @Override
    public void updateBattery(BatteryInfo info) {
        if (batteryText != null) {
            // A scale of 0 skips both the text and the charging state. Otherwise, for example,
            // level 80 of scale 100 shows "80%".
            if (info.scale != 0) {
                batteryText.setText(info.level * 100 / info.scale + "%");
                updateChargingState(info.status);
            }
        }
    }

    @Override
    public void resetToHidden() {
        // A zero time-box alpha marks the rows as already hidden, so the reset is skipped.
        // Otherwise the rows jump to the left offset and turn transparent, ready for
        // animateInDelayed.
        if (clockTimeBox.getAlpha() != 0.0f) {
            final int translateX = getDescriptionTranslationX();
            weekClock.setTranslationX(translateX);
            dateClock.setTranslationX(translateX);
            clockTimeBox.setTranslationX(translateX);
            weekClock.setAlpha(0.0f);
            clockTimeBox.setAlpha(0.0f);
            dateClock.setAlpha(0.0f);
        }
    }

    @Override
    public void cancelAnimation() {
        // Only the set kept in weekClock's tag is cancelled; weather-mode sets keep running.
        cancelAnimator(weekClock);
    }

    @Override
    public void hideChargingBox() {
        ViewAnimations.fadeOutWithListener(chargingBox, 260, null);
    }

    @Override
    public void showChargingBox() {
        ViewAnimations.fadeInWithListener(chargingBox, 260, null);
    }

    public List<View> getCanvasViewsForShare() {
        // Returns a new list whose only entry is the date container.
        List<View> views = new ArrayList<>();
        views.add(dateContainer);
        return views;
    }

    public String getImgDescForShare() {
        return "";
    }

    @Override
    public MusicControllerView getMusicControllerView() {
        return musicController;
    }

    @Override
    public void onScreenOn() {
        // Re-enables battery updates and reapplies BatteryReceiver's latest status, which restarts
        // the blink that onScreenOff cleared.
        batteryUpdateEnabled = true;
        updateChargingState(BatteryReceiver.batteryStatus);
        musicController.onPlayStarted();
    }

    @Override
    public void onScreenOff() {
        // Blocks updateChargingState until onScreenOn, then stops the blink.
        batteryUpdateEnabled = false;
        chargingImage.clearAnimation();
        musicController.onPlayStopped();
    }

    @Override
    public void enterWeatherMode() {
        animateDown();
    }

    @Override
    public void exitWeatherMode() {
        animateUp();
    }

    public void setClockFlipEnable(boolean status) {
        if (this.timeClock != null) {
            this.timeClock.setFilpEnabled(status);
        }
    }

    @Override
    public void setStartingDateTransAnimation(boolean status) {
        startingDateTrans = status;
    }

    /**
     * This theme ignores weather type, temperature and condition.
     */
    @Override
    public void setWeatherType(WeatherType weatherType) {}

    @Override
    public void setTemperature(String t) {}

    @Override
    public void setWeatherCondition(String weatherType) {}


    /**
     * Only stored in this class; it is protected so that subclasses can reach it.
     */
    protected WeatherClickListener2 weatherListener;

    @Override
    public void setWeatherOnclickListener(final WeatherClickListener2 listener) {
        this.weatherListener = listener;
    }
}
