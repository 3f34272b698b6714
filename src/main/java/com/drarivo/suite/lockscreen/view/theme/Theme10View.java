/*
 * Lock-screen theme that shows a time clock, a date block with weekday and AM/PM clocks, and a
 * weather icon with temperature text. configureViews fills every view field and applies the stored
 * locale, the fonts, the date patterns and the 12/24-hour mode, so the other members assume it has
 * already run. It also registers Theme10PreDrawListener, which sizes the divider once the time box
 * is laid out. onConfigured routes icon taps through Theme10ClickListener. Entering weather mode
 * shrinks the date block to 70% and slides it so its top sits 75dp down; leaving weather mode
 * animates both values back.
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

public class Theme10View extends BaseThemeView{

    private View dateContainer;

    private ClockView weekClock;

    private ClockView amPmClock;

    /**
     * Package-private, like divider, so Theme10PreDrawListener can read its width and resize the
     * divider.
     */
    View timeBox;

    View divider;

    private ImageView weatherIcon;
    private TextView temperatureText;

    public Theme10View(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(this.getContext(), R.layout.lock_screen_theme_view10, this);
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
        timeBox = findViewById(R.id.time_box);
        divider = findViewById(R.id.line);
        weatherIcon = (ImageView) findViewById(R.id.weather_condition);
        temperatureText = (TextView) findViewById(R.id.temperature);

        // Defaults for English-style dates; the Russian check below puts the day first, and the
        // non-English branch may replace the date pattern again for Chinese or Korean.
        clockDate.setFormat("MMMM. dd");
        weekClock.setFormat("EEEE");
        Locale locale = SettingsStore.getLocale();
        // Exact match on the language code, so only Russian takes the day-first order.
        if (locale.getLanguage().equals("ru")) {
            clockDate.setFormat("dd. MMMM");
        }

        clockTime.setTimeColon(R.drawable.time_colon_layout10_i18n);
        clockTime.setTypeface(FontCache.getFont(getContext(), "fonts/Bebas_Neue.otf"));
        temperatureText.setTypeface(FontCache.getFont(getContext(), "fonts/Bebas_Neue.otf"));

        // English gets Bebas Neue on the date, weekday and AM/PM clocks; any other language passes
        // null for those three. The time clock and temperature get Bebas Neue in every language.
        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            clockDate.setTypeface(FontCache.getFont(getContext(), "fonts/Bebas_Neue.otf"));

            weekClock.setTypeface(FontCache.getFont(getContext(), "fonts/Bebas_Neue.otf"));
            amPmClock.setTypeface(FontCache.getFont(getContext(), "fonts/Bebas_Neue.otf"));
        } else {
            clockDate.setTypeface(null);

            weekClock.setTypeface(null);
            amPmClock.setTypeface(null);

            // Uses contains rather than equals, so any language code that includes the Chinese
            // code matches; the Korean check is reached only when that fails.
            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                clockDate.setFormat("M月d日");
            } else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())){
                clockDate.setFormat("M월d일");
            }
            // Non-English scripts use the system font, shrunk by 6sp
            amPmClock.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    amPmClock.getTextSize() - TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
            // The weekday gets the same reduction. At a scaled density of 2, 6sp is 12px, so 40px
            // text becomes 28px; the size is taken from the current value, so running
            // configureViews again would shrink it by another 6sp.
            weekClock.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    weekClock.getTextSize() - TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
        }

        // All four clocks get the same stored locale, including the AM/PM clock when it is hidden.
        clockTime.setLocal(locale);
        clockDate.setLocal(locale);
        weekClock.setLocal(locale);
        amPmClock.setLocal(locale);

        boolean is24Hour = SettingsStore.isUse24HourFormat();
        // In 24-hour mode the AM/PM clock is GONE, so the layout frees its space.
        if (is24Hour) {
            amPmClock.setVisibility(GONE);
        } else {
            amPmClock.setVisibility(VISIBLE);
        }

        clockTime.setShowPrefixO(false);
        clockTime.set24HourModeEnabled(is24Hour);

        // The top-left pivot makes the 0.7 scale in weather mode shrink the block toward that
        // corner and keep its left edge in place.
        dateContainer.setPivotX(0);
        dateContainer.setPivotY(0);
        // The divider depends on the laid-out width of the time box, which is not known at this
        // point, so the listener sets it just before the first draw.
        timeBox.getViewTreeObserver().addOnPreDrawListener(new Theme10PreDrawListener(this));
    }

    @Override
    protected void onConfigured() {
        weatherIcon.setOnClickListener(new Theme10ClickListener(this));
    }

    /**
     * Measured from getTop(), which leaves out the current translationY, so the block ends exactly
     * at 75dp wherever it starts. Example at 2x: 75dp is 150px, and a top of 400px gives -250.
     */
    private float getTransY() {
        float toYf = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75,
                getResources().getDisplayMetrics());
        return toYf - dateContainer.getTop();
    }

    private void initialize() {
        // Starts from the current translationY rather than 0, so the slide begins wherever the
        // block sits and does not jump.
        final ObjectAnimator trans = ObjectAnimator.ofFloat(dateContainer, "translationY",
                dateContainer.getTranslationY(), getTransY());

        // A single-value holder animates from the current scale to 0.7, around the top-left pivot.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(dateContainer, scaleX, scaleY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(trans, scale);
        // Both animators share this decelerating curve and the 450ms duration set on the
        // AnimatorSet.
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(450);
        animatorSet.start();
    }

    private void bindViews() {
        // Mirror of initialize: slides back to offset 0 and scale 1 over a shorter 360ms.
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
        // Takes the icon from the silhouette set and applies the resource id as the icon's
        // background, not as its image source.
        int weatherIconRes = WeatherIcons.getSilhouetteIcon(weatherType);
        weatherIcon.setBackground(getResources().getDrawable(weatherIconRes));
    }

    @Override
    public void enterWeatherMode() {
        // Moves only the date block; the weather views themselves are left as they are.
        initialize();
    }

    @Override
    public void exitWeatherMode() {
        bindViews();
    }
}
