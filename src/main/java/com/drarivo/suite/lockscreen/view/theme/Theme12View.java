/*
 * Lock-screen theme with a time clock, a date block that includes the year, a weekday clock, and a
 * weather icon with temperature and condition texts. It has no AM/PM clock. configureViews fills
 * every view field, applies the locale, fonts and 12/24-hour mode, then measures the time box
 * right away to size the divider, so the other members assume it has already run. Entering weather
 * mode shrinks the date block to 80% and slides its top to 60dp; leaving weather mode animates
 * both values back.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.ClockView;
import com.garvinex.sdk.weather.WeatherIcons;
import com.garvinex.suite.utils.log.Logger;

import weather.core.model.WeatherType;

import java.util.List;
import java.util.Locale;

public class Theme12View extends BaseThemeView{

    private View dateContainer;

    private ClockView weekClock;

    private View timeBox;

    private View divider;

    private ImageView weatherIcon;
    private TextView temperatureText;
    /**
     * Shows the string passed to setWeatherCondition; Theme12 is the only one of these three
     * themes that overrides that setter.
     */
    private TextView weatherConditionText;

    public Theme12View(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(this.getContext(), R.layout.lock_screen_theme_view12, this);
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
        timeBox = findViewById(R.id.time_box);
        divider = findViewById(R.id.line);
        weatherIcon = (ImageView) findViewById(R.id.weather_condition);
        weatherConditionText = (TextView) findViewById(R.id.weather_condition_txt);
        temperatureText = (TextView) findViewById(R.id.temperature);

        // The default and Russian patterns include yyyy. The Chinese and Korean patterns set below
        // have no year field, so the year is dropped for those languages.
        clockDate.setFormat("MMMM. dd. yyyy");
        weekClock.setFormat("EEEE");
        Locale locale = SettingsStore.getLocale();
        if (locale.getLanguage().equals("ru")) {
            clockDate.setFormat("dd. MMMM. yyyy");
        }
        // Sets the same colon drawable as Theme10 for every language, before the font is chosen.
        clockTime.setTimeColon(R.drawable.time_colon_layout10_i18n);

        // English sets one Helvetica font on five views. The non-English branch passes null for
        // four of them but never touches clockTime, so the time keeps whatever typeface it already
        // had.
        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            clockDate.setTypeface(FontCache.getFont(getContext(), "fonts/Helvetica_LT_43_Light_Extended.ttf"));

            weekClock.setTypeface(FontCache.getFont(getContext(), "fonts/Helvetica_LT_43_Light_Extended.ttf"));
            clockTime.setTypeface(FontCache.getFont(getContext(),
                    "fonts/Helvetica_LT_43_Light_Extended.ttf"));
            temperatureText.setTypeface(FontCache.getFont(getContext(),
                    "fonts/Helvetica_LT_43_Light_Extended.ttf"));
            weatherConditionText.setTypeface(FontCache.getFont(getContext(),
                    "fonts/Helvetica_LT_43_Light_Extended.ttf"));
        } else {
            clockDate.setTypeface(null);

            weekClock.setTypeface(null);
            temperatureText.setTypeface(null);
            weatherConditionText.setTypeface(null);

            // Uses contains rather than equals, so any language code that includes the Chinese
            // code matches; the Korean check runs only when that fails.
            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                clockDate.setFormat("M月d日");
            } else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())){
                clockDate.setFormat("M월d일");
            }
        }

        // Used only for the time clock's mode, since this theme has no AM/PM clock to hide.
        boolean is24Hour = SettingsStore.isUse24HourFormat();

        clockTime.setLocal(locale);
        clockDate.setLocal(locale);
        weekClock.setLocal(locale);

        clockTime.setShowPrefixO(false);
        clockTime.set24HourModeEnabled(is24Hour);

        // Measure the time box up front so the divider can match its width plus 31dp
        int unSpecWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int unSpecHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the box report its full content width whatever the parent's size. The
        // measurement runs after the fonts, patterns and hour mode are set, so those count toward
        // the width.
        timeBox.measure(unSpecWidth, unSpecHeight);

        int timeBoxWidth = timeBox.getMeasuredWidth();
        Logger.debug("mTimeContainer.width = " + timeBoxWidth);
        ViewGroup.LayoutParams lineParams = divider.getLayoutParams();
        // Example at a density of 2: 31dp is 62px, so a box measured at 280px gives a 342px
        // divider. Only the params object is edited, so the width is applied when layout next
        // runs.
        lineParams.width = timeBoxWidth + (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31,
                getResources().getDisplayMetrics());
        Logger.debug("lineParams.width = " + lineParams.width);
    }

    @Override
    protected void onConfigured() {
        // Taps on the weather icon reach weatherListener through Theme12ClickListener.
        weatherIcon.setOnClickListener(new Theme12ClickListener(this));
    }

    /**
     * Same rule as Theme11: getTop ignores translationY, so the block always ends 60dp down. At a
     * density of 2, a top of 300px gives 120 - 300 = -180.
     */
    private float getTransY() {
        float toYf = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        return toYf - dateContainer.getTop();
    }

    private void initialize() {
        // Starts from the current translationY, so the slide begins wherever the block sits and
        // does not jump.
        final ObjectAnimator trans = ObjectAnimator.ofFloat(dateContainer, "translationY",
                dateContainer.getTranslationY(), getTransY());

        // Shrinks to 0.8, less than the 0.7 used by the other two themes, around the top-left
        // corner over 450ms.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f);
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
    public void setWeatherCondition(String condition) {
        // Same pattern for the condition: the base class first, then the condition text view.
        super.setWeatherCondition(condition);
        weatherConditionText.setText(condition);
    }

    @Override
    public void setWeatherType(WeatherType weatherType) {
        super.setWeatherType(weatherType);
        // Takes the icon from the silhouette set and applies the resource id as the icon's
        // background, not as its image source.
        int weatherIconRes = WeatherIcons.getSilhouetteIcon(weatherType);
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
