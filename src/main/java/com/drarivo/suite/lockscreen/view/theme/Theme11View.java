/*
 * Lock-screen theme with a time clock, a date block with weekday and AM/PM clocks, and a weather
 * box holding an icon and a temperature. configureViews fills every view field and applies the
 * stored locale, the fonts, the time colon and the 12/24-hour mode, so the other members assume it
 * has already run. onConfigured makes the whole weather box the tap target. Entering weather mode
 * shrinks the date block to 70% and slides its top to 60dp; leaving weather mode animates both
 * values back.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.ClockView;
import com.garvinex.sdk.weather.WeatherIcons;

import weather.core.model.WeatherType;

import java.util.List;
import java.util.Locale;

public class Theme11View extends BaseThemeView{
    private View dateContainer;

    private ClockView weekClock;

    private ClockView amPmClock;

    /**
     * The whole box is the tap target here, where Theme10 and Theme12 use only the icon.
     */
    private View weatherBox;

    private ImageView weatherIcon;
    private TextView temperatureText;

    public Theme11View(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(this.getContext(), R.layout.lock_screen_theme_view11, this);
    }

    @Override
    public void setDescriptionAlpha(float v) {
        // Fades only the date block; dateContainer is null until configureViews has run.
        dateContainer.setAlpha(v);
    }

    @Override
    protected void configureViews() {
        dateContainer = findViewById(R.id.box_date_container);
        weekClock = (ClockView) findViewById(R.id.clock_week);
        amPmClock = (ClockView) findViewById(R.id.clock_am_pm);
        weatherBox = findViewById(R.id.weather_box);
        weatherIcon = (ImageView) findViewById(R.id.weather_condition);
        temperatureText = (TextView) findViewById(R.id.temperature);

        clockDate.setFormat("MMMM. dd");
        // EEE, one E fewer than the EEEE used by Theme10 and Theme12.
        weekClock.setFormat("EEE");
        Locale locale = SettingsStore.getLocale();
        if (locale.getLanguage().equals("ru")) {
            clockDate.setFormat("dd. MMMM");
        }

        // English sets the ultra-light font on all four clocks and sets a colon drawable. It
        // passes a 5dp offset for both colon padding arguments; the int cast truncates it, so at a
        // density of 1.5 the 7.5px becomes 7px.
        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            clockDate.setTypeface(FontCache.getUltraLightFont(getContext()));
            clockTime.setTypeface(FontCache.getUltraLightFont(getContext()));
            amPmClock.setTypeface(FontCache.getUltraLightFont(getContext()));
            weekClock.setTypeface(FontCache.getUltraLightFont(getContext()));
            int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    getResources().getDisplayMetrics());
            clockTime.setTimeColon(R.drawable.time_colon_layout5_i18n);
            clockTime.setTimeColonPadding(offset, offset);
        } else {
            // Every other language passes null for all four typefaces, the time clock included,
            // and calls resetTimeColon instead of setting the colon drawable.
            clockDate.setTypeface(null);

            weekClock.setTypeface(null);
            amPmClock.setTypeface(null);
            
            clockTime.setTypeface(null);
            clockTime.resetTimeColon();

            // The 5dp drop of the AM/PM clock applies only to non-English languages. It is a
            // translation, so the space the clock takes in the layout does not change.
            amPmClock.setTranslationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    getResources().getDisplayMetrics()));

            // Uses contains rather than equals, so any language code that includes the Chinese
            // code matches; the Korean check runs only when that fails.
            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                clockDate.setFormat("M月d日");
            } else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())){
                clockDate.setFormat("M월d일");
            }
        }

        clockTime.setLocal(locale);
        clockDate.setLocal(locale);
        weekClock.setLocal(locale);
        amPmClock.setLocal(locale);

        boolean is24Hour = SettingsStore.isUse24HourFormat();
        // INVISIBLE keeps the AM/PM clock's space in the layout, where Theme10 uses GONE. The "a"
        // pattern is set only in 12-hour mode.
        if (is24Hour) {
            amPmClock.setVisibility(INVISIBLE);
        } else {
            amPmClock.setFormat("a");
        }

        clockTime.setShowPrefixO(false);
        clockTime.set24HourModeEnabled(is24Hour);

        // The top-left pivot makes the 0.7 scale shrink the block toward that corner.
        dateContainer.setPivotX(0);
        dateContainer.setPivotY(0);
    }

    @Override
    protected void onConfigured() {
        // Taps anywhere in the weather box reach weatherListener through Theme11ClickListener.
        weatherBox.setOnClickListener(new Theme11ClickListener(this));
    }

    /**
     * Same rule as Theme10 with a 60dp target.
     */
    private float getTransY() {
        // Example at a density of 3: 60dp is 180px, so a top of 500px gives -320.
        float toYf = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        return toYf - dateContainer.getTop();
    }

    private void initialize() {
        // Starts from the current translationY, so the slide begins wherever the block sits and
        // does not jump.
        final ObjectAnimator trans = ObjectAnimator.ofFloat(dateContainer, "translationY",
                dateContainer.getTranslationY(), getTransY());

        // Scales from the current value to 0.7 over 450ms with a decelerating curve.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(dateContainer, scaleX, scaleY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(trans, scale);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(450);
        animatorSet.start();
    }

    private void bindViews() {
        // Mirror of initialize: back to offset 0 and scale 1 over a shorter 360ms.
        final ObjectAnimator trans = ObjectAnimator.ofFloat(dateContainer, "translationY",
                dateContainer.getTranslationY(), 0);

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(dateContainer, scaleX, scaleY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(trans, scale);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(360);
        animatorSet.start();
    }

    public List<View> getCanvasViewsForShare() {
        // Returns null rather than an empty list, so anything iterating the result must check for
        // null first.
        return null;
    }

    public String getImgDescForShare() {
        return null;
    }

    @Override
    public void setTemperature(String temperature) {
        // The base class gets the value first, then the same string is shown in the temperature
        // text.
        super.setTemperature(temperature);
        temperatureText.setText(temperature);
    }

    @Override
    public void setWeatherType(WeatherType weatherType) {
        super.setWeatherType(weatherType);
        // Picks the icon with getSmartistsIcon rather than the getSilhouetteIcon used by Theme10
        // and Theme12, and applies the id as the icon's background.
        int weatherIconRes = WeatherIcons.getSmartistsIcon(weatherType);
        weatherIcon.setBackground(getResources().getDrawable(weatherIconRes));
    }

    @Override
    public void enterWeatherMode() {
        // Moves only the date block; the weather views are left as they are.
        initialize();
    }

    @Override
    public void exitWeatherMode() {
        bindViews();
    }
}
