/*
 * Lock-screen clock panel that inflates its layout, sets up the week, date, AM/PM and flip-time
 * clocks for the current locale and hour format, and moves them. Scroll progress slides the three
 * rows left at staggered rates. animateIn, animateInDelayed and animateOut play AnimatorSets that
 * are stored in weekClock's tag, so cancelAnimator can stop whichever one is running before the
 * next begins. The startingDateTrans flag makes updateScrollProgress skip translation until the
 * animateIn set ends. Weather mode collapses and expands the content, and battery and screen state
 * drive a charging indicator that changes only while the view is marked visible.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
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
import com.garvinex.sdk.weather.WeatherIcons;
import weather.core.model.WeatherType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LockScreenThemeView extends AbstractThemeView implements ThemeView {

    View contentView;
    MusicControllerView musicController;

    /**
     * Set by onScreenOn and onScreenOff; updateChargingIcon does nothing while it is false.
     */
    private boolean visible = true;

    private View dateContainer;
    private ClockView weekClock;
    private ClockView dateClock;
    private ClockView amPmClock;
    private FlipClockView timeClock;
    private View clockTimeBox;
    private ImageView weatherIcon;
    private View dateBox;
    private View dividerLine;
    private View chargingBox;
    private ImageView chargingIcon;
    private TextView batteryText;
    private TextView temperatureText;
    /**
     * Read by LockTextTouchListener to decide whether touches on the date container are consumed
     * and pulse the content.
     */
    boolean touchEnabled = true;

    /**
     * While true, updateScrollProgress only updates alpha and leaves translations alone;
     * StartingDateResetListener resets it when the animateIn set ends.
     */
    boolean startingDateTrans = false;

    private boolean isCollapsed = false;

    /**
     * One interpolator shared by all instances; AccelerateInterpolator with its default factor
     * maps t to t*t, so early scroll moves the rows only slightly.
     */
    private static final Interpolator accelerator = new AccelerateInterpolator();


    public LockScreenThemeView(final Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.lock_screen_theme_view_9, this);
        findViews();
        bindListeners();
    }

    /**
     * The tag is expected to hold only an Animator. weekClock's tag is the single slot for the
     * current slide set, so cancelling it here stops whichever of animateIn, animateInDelayed or
     * animateOut started last. Clearing the tag keeps a later call from cancelling the same set
     * again.
     */
    private void cancelAnimator(final View view) {
        if (view == null) {
            return;
        }

        final Animator animator = (Animator) view.getTag();
        if (animator != null) {
            animator.cancel();
            view.setTag(null);
        }
    }

    private void findViews() {
        contentView = findViewById(R.id.content);
        dateContainer = findViewById(R.id.date_container);
        weekClock = (ClockView) findViewById(R.id.clock_week);
        dateClock = (ClockView) findViewById(R.id.clock_date);
        amPmClock = (ClockView) findViewById(R.id.clock_am_pm);
        timeClock = (FlipClockView) findViewById(R.id.clock_time);
        clockTimeBox = findViewById(R.id.box_clock_time);
        dateBox = findViewById(R.id.date_box);
        dividerLine = findViewById(R.id.line);
        weatherIcon = (ImageView) findViewById(R.id.weather_condition);
        temperatureText = (TextView) findViewById(R.id.temperature);
        temperatureText.setTypeface(FontCache.getDefaultFont(getContext()));
        timeClock.setTypeface(FontCache.getDefaultFont(getContext()));
        dateClock.setFormat("MMMM dd");
        weekClock.setFormat("EEEE");


        final Locale locale = SettingsStore.getLocale();

        // 如果是俄文系统的话，日期显示顺序为 日 月
        if (locale.getLanguage().equals("ru")) {
            dateClock.setFormat("dd MMMM");
        }

        // 如果不是英文系统的话，月份和周都显示当地语言
        if (!locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            dateClock.setTypeface(null);
            weekClock.setTypeface(null);
            amPmClock.setTypeface(null);
            // Chinese and Korean get numeric month and day formats with their own unit characters;
            // other non-English languages keep the month-name format chosen above.
            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                dateClock.setFormat("M月d日");
            } else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())) {
                dateClock.setFormat("M월d일");
            }
        }

        timeClock.setLocal(locale);
        dateClock.setLocal(locale);
        weekClock.setLocal(locale);
        amPmClock.setLocal(locale);

        // In 24-hour mode the AM/PM clock is removed from layout; otherwise it shows the marker
        // with pattern a.
        final boolean use24Hour = SettingsStore.isUse24HourFormat();
        if (use24Hour) {
            amPmClock.setVisibility(GONE);
        } else {
            amPmClock.setFormat("a");
        }

        timeClock.setShowPrefixO(false);
        timeClock.set24HourModeEnabled(use24Hour);

        musicController = (MusicControllerView) findViewById(R.id.view_music_controller);
        addOnAttachStateChangeListener(new MusicAttachListener(this));

        chargingBox = findViewById(R.id.box_charging);
        chargingIcon = (ImageView) findViewById(R.id.img_charging);
        batteryText = (TextView) findViewById(R.id.txt_battery);
        // Initial battery state comes from BatteryReceiver's static fields. The percent uses
        // integer division, so level 45 of scale 50 gives 90%, and a zero scale leaves the text
        // unset rather than dividing by zero.
        updateChargingIcon(BatteryReceiver.batteryStatus);
        if (BatteryReceiver.batteryScale != 0) {
            batteryText.setText(BatteryReceiver.batteryLevel * 100 / BatteryReceiver.batteryScale + "%");
        }

    }

    /**
     * Shows a blinking charging icon with full-white text while charging, and hides it with dimmed
     * text otherwise. The early return when the icon already has an animation keeps a running
     * blink from being restarted on every battery update.
     */
    private void updateChargingIcon(int status) {
        if (visible) {
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                if (chargingIcon == null || chargingIcon.getAnimation() != null) return;
                batteryText.setTextColor(getContext().getResources().getColor(R.color.white));
                chargingIcon.setVisibility(VISIBLE);
                ViewAnimations.blink(chargingIcon);
            } else {
                if (chargingIcon != null) {
                    chargingIcon.setVisibility(GONE);
                    batteryText.setTextColor(getContext().getResources().getColor(R.color.white_50_alpha));
                    chargingIcon.clearAnimation();
                }
            }
        }
    }

    private void bindListeners() {
        dateContainer.setOnTouchListener(new LockTextTouchListener(this));

        weatherIcon.setOnClickListener(new WeatherClickListener(this));

    }

    /**
     * Returns the negative X offset that moves the description rows off to the left: the larger of
     * the usable screen width and the left padding plus weekClock's width. For example, width
     * 1080, padding 48 and margin 32 give 1000; with a 400-pixel weekClock the other term is 448,
     * so the result is -1000. weekClock must already be measured for its width to count.
     */
    private int getDescriptionTranslationX() {
        final int padding = getContext().getResources().getDimensionPixelSize(R.dimen.lock_screen_padding_left);
        final int descriptionMarginRight = getContext().getResources()
                .getDimensionPixelSize(R.dimen.lock_screen_description_margin_right);

        final int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        final int offset = screenWidth - padding - descriptionMarginRight;

        final int padding2 = padding + weekClock.getWidth();
        return -Math.max(Math.abs(-offset), padding2);
    }


    /**
     * Returns 65dp in pixels minus the date container's current Y. At density 3 with Y at 600 this
     * gives 195 - 600 = -405, an upward shift.
     */
    private float getTransY() {
        final float dateContainerHeight = dateContainer.getY();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65.0f, getContext().
                getResources().getDisplayMetrics()) - dateContainerHeight;
    }

    /**
     * Slides the content by getTransY while shrinking the week clock to 0.8 about its bottom-left
     * corner and the time box to 0.6 about its top-left corner, all in one set. The set is not
     * stored in a tag, so cancelAnimation does not stop it.
     */
    private void animateCollapse() {
        isCollapsed = true;

        final ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), getTransY());

        animator.setInterpolator(new DecelerateInterpolator());

        PropertyValuesHolder bigPvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f);
        PropertyValuesHolder bigPvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f);
        PropertyValuesHolder smallPvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f);
        PropertyValuesHolder smallPvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f);


        weekClock.setPivotX(0);
        weekClock.setPivotY(weekClock.getHeight());
        clockTimeBox.setPivotX(0);
        clockTimeBox.setPivotY(0);
        final ObjectAnimator scaleBigAnimator = ObjectAnimator.ofPropertyValuesHolder(weekClock, bigPvhX, bigPvhY);
        final ObjectAnimator scaleSmallAnimator = ObjectAnimator.ofPropertyValuesHolder(clockTimeBox, smallPvhX, smallPvhY);

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, scaleBigAnimator, scaleSmallAnimator);
        set.start();


    }


    /**
     * Reverses animateCollapse from the current values back to zero translation and full scale,
     * using the same pivots so the views grow back in place.
     */
    private void animateExpand() {
        isCollapsed = false;

        final ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), 0);

        animator.setInterpolator(new DecelerateInterpolator());

        PropertyValuesHolder bigPvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1);
        PropertyValuesHolder bigPvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1);
        PropertyValuesHolder smallPvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1);
        PropertyValuesHolder smallPvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1);


        weekClock.setPivotX(0);
        weekClock.setPivotY(weekClock.getHeight());
        clockTimeBox.setPivotX(0);
        clockTimeBox.setPivotY(0);
        final ObjectAnimator scaleBigAnimator = ObjectAnimator.ofPropertyValuesHolder(weekClock, bigPvhX, bigPvhY);
        final ObjectAnimator scaleSmallAnimator = ObjectAnimator.ofPropertyValuesHolder(clockTimeBox, smallPvhX, smallPvhY);


        final AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, scaleBigAnimator, scaleSmallAnimator);
        set.start();



    }

    @Override
    public void setDescriptionAlpha(float alpha) {
        dateContainer.setAlpha(alpha);
    }

    /**
     * desFontAlpha is applied before the early return, so alpha changes even when onlyAlpha is set
     * or the slide-in is running. Each row lags the previous one by 0.1 of progress before
     * squaring: at progress 0.5 the factors are 0.25, 0.16 and 0.09. With an offset of -1000 and
     * the 1.5 multiplier, the week, date and time rows move to -375, -240 and -135. Negative
     * progress acts like positive because of Math.abs.
     */
    @Override
    public void updateScrollProgress(final float progress, final float desFontAlpha, final boolean onlyAlpha) {
        chargingBox.setAlpha(desFontAlpha);
        if (musicController.getVisibility() == VISIBLE) {
            musicController.setAlpha(desFontAlpha);
        }
        if (onlyAlpha || startingDateTrans) {
            return;
        }
        final int maxTranslationX = getDescriptionTranslationX();
        final float weekClocktXProgress = accelerator.getInterpolation(Math.abs(progress));
        final float dateClockTxProgress = accelerator.getInterpolation(Math.max(0.0f, Math.abs(progress) - 0.1f));
        final float timeClockTxProgress = accelerator.getInterpolation(Math.max(0.0f, Math.abs(progress) - 0.2f));
        final float weekClockTrans = maxTranslationX * weekClocktXProgress;
        final float dateClockTrans = maxTranslationX * dateClockTxProgress;
        final float clockTimeTrans = maxTranslationX * timeClockTxProgress;
        weekClock.setTranslationX(weekClockTrans * 1.5f);
        dateBox.setTranslationX(dateClockTrans * 1.5f);
        clockTimeBox.setTranslationX(clockTimeTrans * 1.5f);
    }

    @Override
    public void animateIn(final int glitterPathLength) {
        // If the time box is already fully off screen to the left, the full staggered slide-in is
        // played with no delay instead of easing back from the current offsets.
        if (clockTimeBox.getTranslationX() < -clockTimeBox.getWidth()) {
            final int glitterPathStartOffset = 0;
            animateInDelayed(glitterPathStartOffset, null);
            return;
        }
        // From wherever scrolling left them, the three rows ease back to zero together over
        // glitterPathLength milliseconds with an overshoot; the end listener clears
        // startingDateTrans.
        cancelAnimator(weekClock);
        final ObjectAnimator weekCardAnimator = ObjectAnimator.ofFloat(weekClock, "translationX", weekClock.getTranslationX(), 0.0f);
        final ObjectAnimator dateCardAnimator = ObjectAnimator.ofFloat(dateBox, "translationX", dateBox.getTranslationX(), 0.0f);
        final ObjectAnimator timeCardAnimator = ObjectAnimator.ofFloat(clockTimeBox, "translationX", clockTimeBox.getTranslationX(), 0.0f);

        final AnimatorSet set = new AnimatorSet();
        set.setDuration(glitterPathLength);
        set.playTogether(weekCardAnimator, dateCardAnimator, timeCardAnimator);
        set.setInterpolator(new OvershootInterpolator(1.5f));
        set.addListener(new StartingDateResetListener(this));
        weekClock.setTag(set);
        set.start();
    }


    @Override
    public void animateInDelayed(final int glitterPathStartOffset, final Animator.AnimatorListener listener) {
        cancelAnimator(weekClock);
        weekClock.setAlpha(1.0f);
        dateBox.setAlpha(1.0f);
        clockTimeBox.setAlpha(1.0f);

        final int startTx = getDescriptionTranslationX();
        weekClock.setTranslationX(startTx);
        dateBox.setTranslationX(startTx);
        clockTimeBox.setTranslationX(startTx);

        final long animDuration = 560;
        final long delayOffset = 100;
        final long animDelay = 50;
        final ObjectAnimator weekAnim = ObjectAnimator.ofFloat(weekClock, "translationX", weekClock.getTranslationX(), 0.0f);
        final ObjectAnimator dateAnim = ObjectAnimator.ofFloat(dateBox, "translationX", weekClock.getTranslationX(), 0.0f);
        dateAnim.setStartDelay(animDelay);
        final ObjectAnimator timeAnim = ObjectAnimator.ofFloat(clockTimeBox, "translationX", weekClock.getTranslationX(), 0.0f);
        timeAnim.setStartDelay(delayOffset);

        final AnimatorSet set = new AnimatorSet();
        set.setDuration(animDuration);
        set.playTogether(weekAnim, dateAnim, timeAnim);
        set.setInterpolator(new OvershootInterpolator(1.5f));
        set.setStartDelay(glitterPathStartOffset);

        set.addListener(new ForwardingAnimatorListener(this, listener));


        weekClock.setTag(set);
        set.start();

    }

    @Override
    public void animateOut(Animator.AnimatorListener callback) {

        // Slides the rows back off to the left. The week row goes to the description offset over
        // 200 ms; the date row goes to 1.25 times the time box width, and the time box to that
        // plus the left padding, each over 100 ms. The set has no duration of its own, so these
        // durations are kept.
        cancelAnimator(weekClock);

        final int padding = getContext().getResources().getDimensionPixelSize(R.dimen.lock_screen_padding_left);
        final int rightDescMaxBoundary = getDescriptionTranslationX();
        final int maxXOffset = clockTimeBox.getWidth() * 5 / 4;

        final ObjectAnimator lifeTxAnim = ObjectAnimator.ofFloat(weekClock, "translationX", weekClock.getTranslationX(), rightDescMaxBoundary);
        lifeTxAnim.setDuration(200);
        lifeTxAnim.setInterpolator(new DecelerateInterpolator());
        final ObjectAnimator promoteAnim = ObjectAnimator.ofFloat(dateBox, "translationX", dateBox.getTranslationX(), -maxXOffset);
        promoteAnim.setDuration(100);

        // The delay shrinks the further the date row is already displaced: with a 400-pixel time
        // box the target is 500, so the delay is 50 ms at rest and 25 ms at -250.
        final long alphaAnimDelay = (long) ((1 - Math.abs(dateBox.getTranslationX()) / maxXOffset) * 50);
        promoteAnim.setStartDelay(alphaAnimDelay);

        promoteAnim.setInterpolator(new DecelerateInterpolator());
        final ObjectAnimator priceAnim = ObjectAnimator.ofFloat(clockTimeBox, "translationX", clockTimeBox.getTranslationX(), -(maxXOffset + padding));
        priceAnim.setDuration(100);

        // Same ratio scaled to 100 ms, but any value up to 95 becomes zero, so only a time box
        // almost at rest waits. At rest it waits 100 ms; at -100 of 500 it computes 80 and starts
        // at once.
        final long alpahPriceDelay = (long) ((1 - Math.abs(clockTimeBox.getTranslationX()) / maxXOffset) * 100);
        priceAnim.setStartDelay(alpahPriceDelay <= 95 ? 0 : alpahPriceDelay);

        priceAnim.setInterpolator(new DecelerateInterpolator());

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(lifeTxAnim, promoteAnim, priceAnim);
        if (callback != null) {
            set.addListener(callback);
        }
        weekClock.setTag(set);
        set.start();

    }

    @Override
    public void updateBattery(final BatteryInfo info) {
        // A null batteryText or a zero scale skips both the text and the icon update; otherwise
        // the percent uses the same integer division as at setup.
        if (batteryText == null || info.scale == 0) return;
        batteryText.setText(info.level * 100 / info.scale + "%");
        updateChargingIcon(info.status);
    }

    @Override
    public void resetToHidden() {
        // A transparent time box is taken to mean the rows are already hidden, so nothing is
        // reset.
        if (clockTimeBox.getAlpha() == 0.0f) {
            return;
        }
        // Parks the rows at the off-screen offset with zero alpha; animateInDelayed later restores
        // full alpha.
        final int maxTranslationX = getDescriptionTranslationX();
        weekClock.setTranslationX(maxTranslationX);
        dateBox.setTranslationX(maxTranslationX);
        clockTimeBox.setTranslationX(maxTranslationX);
        weekClock.setAlpha(0.0f);
        clockTimeBox.setAlpha(0.0f);
        dateBox.setAlpha(0.0f);
    }

    @Override
    public void cancelAnimation() {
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

    @Override
    public void enterWeatherMode() {
        animateCollapse();
    }

    @Override
    public void exitWeatherMode() {
        animateExpand();
    }

    @Override
    public void onScreenOn() {
        visible = true;
        updateChargingIcon(BatteryReceiver.batteryStatus);
        musicController.onPlayStarted();
    }

    /**
     * Clearing the icon's animation stops the blink; with visible false, battery updates leave the
     * icon unchanged until onScreenOn.
     */
    @Override
    public void onScreenOff() {
        visible = false;
        chargingIcon.clearAnimation();
        musicController.onPlayStopped();
    }


    public List<View> getCanvasViewsForShare() {
        List<View> viewList = new ArrayList<>();
        viewList.add(dateContainer);
        return viewList;
    }

    public String getImgDescForShare() {
        return "";
    }

    @Override
    public MusicControllerView getMusicControllerView() {
        return musicController;
    }

    public void setClockFlipEnable(boolean enable) {
        if (timeClock != null) {
            timeClock.setFilpEnabled(enable);
        }
    }

    /**
     * Invoked by WeatherClickListener when the weather icon is tapped; while it is null, taps do
     * nothing.
     */
    protected WeatherClickListener2 weatherListener;

    @Override
    public void setWeatherOnclickListener(WeatherClickListener2 mListener) {
        this.weatherListener = mListener;
    }

    @Override
    public void setStartingDateTransAnimation(boolean startingTrans) {
        this.startingDateTrans = startingTrans;
    }

    @Override
    public void setTemperature(String temperature) {
        temperatureText.setText(temperature);
    }

    @Override
    public void setWeatherType(WeatherType type) {
        final int weatherImgResId = WeatherIcons.getSmartistsIcon(type);
        weatherIcon.setBackground(getResources().getDrawable(weatherImgResId));
    }

    @Override
    public void setWeatherCondition(String weatherCondition) {

    }

}
