/*
 * Abstract lock-screen theme view that builds itself in its constructor. The subclass inflates its
 * layout, this class binds the shared date clock, flip clock, music controller and battery views,
 * and then the subclass configures them. Battery text and the blinking charging icon are filled
 * from BatteryReceiver's static fields at construction and from updateBattery afterwards.
 * onScreenOn and onScreenOff set the visible flag, which gates every charging-icon change, and
 * they also start and stop the music controller. enterWeatherMode and exitWeatherMode are empty
 * here; Theme7View and Theme8View override both.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;
import android.content.Context;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.battery.BatteryInfo;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.receiver.BatteryReceiver;
import com.drarivo.suite.lockscreen.view.custom.ClockView;
import com.drarivo.suite.lockscreen.view.custom.FlipClockView;
import com.drarivo.suite.lockscreen.view.musiccontroller.MusicControllerView;

import weather.core.model.WeatherType;

/**
 * Base clock view theme.
 */
public abstract class BaseThemeView extends AbstractThemeView {
    protected MusicControllerView musicControllerView;

    protected ClockView clockDate;
    protected FlipClockView clockTime;

    protected WeatherClickListener2 weatherListener;

    private ImageView chargingImage;
    private TextView batteryText;
    private View chargingBox;

    /**
     * Stays false between onScreenOff and onScreenOn, and while false updateChargingState changes
     * nothing, so battery updates cannot restart the blink on a dark screen. It starts true so the
     * update in bindViews applies.
     */
    private boolean visible = true;

    public BaseThemeView(Context context) {
        super(context);
        initialize();
    }

    /**
     * This runs inside the constructor, so the abstract steps run before any subclass field
     * initializer, and an initializer would overwrite a field that configureViews set.
     * inflateLayout must come first because bindViews searches the inflated tree, and
     * configureViews needs clockDate and clockTime already bound.
     */
    private void initialize() {
        inflateLayout();
        bindViews();
        configureViews();
        onLayoutReady();
        onConfigured();
    }

    private void bindViews() {
        clockDate = (ClockView) findViewById(R.id.clock_date);
        clockTime = (FlipClockView) findViewById(R.id.clock_time);
        musicControllerView = (MusicControllerView) findViewById(R.id.view_music_controller);

        addOnAttachStateChangeListener(new ViewAttachListener(this));

        chargingBox = findViewById(R.id.box_charging);
        chargingImage = (ImageView) findViewById(R.id.img_charging);
        batteryText = (TextView) findViewById(R.id.txt_battery);

        updateChargingState(BatteryReceiver.batteryStatus);

        // The level is multiplied before dividing so integer division keeps the percentage: level
        // 45 of scale 200 gives 4500 / 200 = 22, while 45 / 200 * 100 would give 0. A zero scale
        // skips the division and leaves the layout's text.
        if (BatteryReceiver.batteryScale != 0) {
            int level = BatteryReceiver.batteryLevel * 100 / BatteryReceiver.batteryScale;
            batteryText.setText(level + "%");
        }
    }

    private void onLayoutReady() {}

    @Override
    public void setDescriptionAlpha(float alpha) {

    }

    @Override
    public void updateScrollProgress(float abs, float alpha, boolean isMoveUp) {
        this.setAlpha(alpha);
    }

    @Override
    public void animateIn(int delay) {

    }

    @Override
    public void animateInDelayed(int delay, Animator.AnimatorListener listener) {

    }

    @Override
    public void animateOut(Animator.AnimatorListener listener) {
        // The animation finishes at once: onAnimationEnd is called synchronously with a null
        // Animator, so listeners must not read their argument.
        if (listener != null) {
            listener.onAnimationEnd(null);
        }
    }

    protected void cancelTagAnimation(View view) {
        if (view != null) {
            // The tag, when set, must be an Animator; any other tag type throws
            // ClassCastException. Clearing the tag makes a second call do nothing.
            Animator anim = (Animator) view.getTag();
            if (anim != null) {
                anim.cancel();
                view.setTag(null);
            }
        }
    }

    @Override
    public void updateBattery(BatteryInfo info) {
        if (batteryText != null) {
            // A zero scale skips both the text and the charging state, so the last shown values
            // stay.
            if (info.scale != 0) {
                int level = info.level * 100 / info.scale;
                batteryText.setText(level + "%");
                updateChargingState(info.status);
            }
        }
    }

    protected abstract void inflateLayout();

    protected abstract void configureViews();

    protected abstract void onConfigured();

    private void updateChargingState(int batteryStatus) {
        if (!visible) {
            return;
        }

        // Every status other than charging, including full, hides the icon and dims the text.
        if (batteryStatus != BatteryManager.BATTERY_STATUS_CHARGING) {
            if (chargingImage != null) {
                chargingImage.setVisibility(View.GONE);
                batteryText.setTextColor(getContext().getResources().getColor(R.color.white_50_alpha));
                chargingImage.clearAnimation();
            }

            return;
        }

        // The blink starts only when no view Animation is attached, so repeated charging updates
        // do not restart it. onScreenOff and the non-charging branch clear it, so the next
        // charging update starts it again.
        if (chargingImage != null && chargingImage.getAnimation() == null) {
            batteryText.setTextColor(getContext().getResources().getColor(R.color.white));
            chargingImage.setVisibility(View.VISIBLE);
            ViewAnimations.blink(chargingImage);
        }
    }

    @Override
    public void resetToHidden() {

    }

    @Override
    public void cancelAnimation() {

    }

    @Override
    public void hideChargingBox() {

    }

    @Override
    public void showChargingBox() {

    }

    @Override
    public void onScreenOn() {
        // The flag must be set before the update, or updateChargingState would return early.
        visible = true;
        updateChargingState(BatteryReceiver.batteryStatus);
        musicControllerView.onPlayStarted();
    }

    @Override
    public void onScreenOff() {
        visible = false;
        chargingImage.clearAnimation();
        musicControllerView.onPlayStopped();
    }

    @Override
    public void enterWeatherMode() {

    }

    @Override
    public void exitWeatherMode() {

    }

    @Override
    public void setWeatherCondition(String condition) {

    }

    @Override
    public MusicControllerView getMusicControllerView() {
        return musicControllerView;
    }

    @Override
    public void setWeatherType(WeatherType weatherType) {

    }

    @Override
    public void setTemperature(String temperature) {

    }

    public void setClockFlipEnable(boolean enable) {
        if (clockTime != null) {
            clockTime.setFilpEnabled(enable);
        }
    }

    @Override
    public void setWeatherOnclickListener(WeatherClickListener2 listener) {
        weatherListener = listener;
    }

    @Override
    public void setStartingDateTransAnimation(boolean flag) {

    }
}
