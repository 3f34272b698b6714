/*
 * Theme 8 of the lock screen: a time box, a date clock, and separate weekday and AM/PM clocks.
 * configureViews picks formats and fonts from the locale and shrinks the smaller labels for
 * non-English languages. It hides the AM/PM clock in 24-hour mode, pins the pivots at the
 * top-left, and widens the date to match the time row. Weather mode moves the date and time box up
 * by one shared offset and scales them to 0.9. It also fades the white overlay behind clockDate
 * and fades the date text in. Exiting moves both back.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.ClockView;
import com.garvinex.suite.utils.log.Logger;

import java.util.List;
import java.util.Locale;

public class Theme8View extends BaseThemeView {
    private View timeBox;
    private ClockView clockWeek;
    private ClockView clockAmPm;

    public Theme8View(Context context) {
        super(context);
    }

    /**
     * For weather mode: one offset, taken from timeBox's position, moves both clockDate and
     * timeBox so their top edge lands 66dp from the top. The time is placed a further 12dp lower.
     * This uses getTop, so it needs a completed layout.
     */
    private void shrinkClockBoxes() {
        float targetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66, getResources().getDisplayMetrics());

        //translate Y
        float offsetY = targetY - timeBox.getTop();

        // Example: at density 2 the target is 132px, so a timeBox top of 400 gives an offsetY of
        // -268. clockDate then ends at -268 and timeBox at -268 + 24 = -244.
        ObjectAnimator animYDate = ObjectAnimator.ofFloat(clockDate, "translationY",
                clockDate.getTranslationY(), offsetY);
        ObjectAnimator animYTime = ObjectAnimator.ofFloat(timeBox, "translationY",
                timeBox.getTranslationY(), offsetY + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));

        //alpha
        ValueAnimator valueAnimAlpha = ValueAnimator.ofInt(140, 0);
        // 140 is about 55% of 255 opaque white.
        valueAnimAlpha.addUpdateListener(new Theme8OverlayAlphaOutListener(this));

        int startColor = 0;
        int endColor = getResources().getColor(R.color.white_55_alpha);

        // Hollow mode is switched off at once, not from an animator listener, so the colour fade
        // shows on a solid date from the first frame.
        clockDate.setHollowModeEnabled(false);
        ValueAnimator valueAnimColorOn = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        valueAnimColorOn.addUpdateListener(new Theme8TextColorOutListener(this));

        //scale
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f);
        // The same holders drive both views. With pivots at 0,0, each view shrinks toward its
        // top-left corner.
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f);
        ObjectAnimator animScaleDate = ObjectAnimator.ofPropertyValuesHolder(clockDate, pvhScaleX, pvhScaleY);
        ObjectAnimator animScaleWeek = ObjectAnimator.ofPropertyValuesHolder(timeBox, pvhScaleX, pvhScaleY);

        //set together
        AnimatorSet builder = new AnimatorSet();
        builder.playTogether(animYDate, animYTime, valueAnimAlpha, valueAnimColorOn, animScaleDate, animScaleWeek);
        builder.setInterpolator(new DecelerateInterpolator());
        builder.start();
    }

    private void restoreClockBoxes() {
        //translate Y
        ObjectAnimator animYDate = ObjectAnimator.ofFloat(clockDate, "translationY",
                clockDate.getTranslationY(), 0f);
        ObjectAnimator animYTime = ObjectAnimator.ofFloat(timeBox, "translationY",
                timeBox.getTranslationY(), 0f);

        //alpha
        ValueAnimator valueAnimAlpha = ValueAnimator.ofInt(0, 140);
        valueAnimAlpha.addUpdateListener(new BackgroundAlphaListener(this));

        // Hollow mode is restored immediately, before the overlay animation begins.
        clockDate.setHollowModeEnabled(true);

        //scale
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
        ObjectAnimator animScaleDate = ObjectAnimator.ofPropertyValuesHolder(clockDate, pvhScaleX, pvhScaleY);
        ObjectAnimator animScaleTime = ObjectAnimator.ofPropertyValuesHolder(timeBox, pvhScaleX, pvhScaleY);

        //set together
        AnimatorSet builder = new AnimatorSet();
        builder.playTogether(animYDate, animYTime, valueAnimAlpha, animScaleDate, animScaleTime);
        builder.setInterpolator(new DecelerateInterpolator());
        builder.start();
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.lock_screen_theme_view8, this);
    }

    @Override
    public void setDescriptionAlpha(float alpha) {
        // clockDate is not faded here; only the time box and the two small labels are.
        timeBox.setAlpha(alpha);
        clockWeek.setAlpha(alpha);
        clockAmPm.setAlpha(alpha);
    }

    @Override
    protected void configureViews() {
        timeBox = findViewById(R.id.time_box);
        clockWeek = (ClockView) findViewById(R.id.clock_week);
        clockAmPm = (ClockView) findViewById(R.id.clock_am_pm);

        int leading = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5, getResources().getDisplayMetrics());

        clockTime.setTimeColon(R.drawable.time_colon_layout8_i18n);
        clockTime.setTimeColonPadding(leading, leading);

        clockDate.setFormat("MMMM.dd");
        clockWeek.setFormat("EEE");
        // The AM/PM clock starts with a date format, which is replaced by "a" in 12-hour mode
        // below; in 24-hour mode the clock is hidden.
        clockAmPm.setFormat("MMMM.dd");
        clockDate.setHollowModeEnabled(true);

        Locale locale = SettingsStore.getLocale();

        if (locale.getLanguage().equals("ru")) {
            clockDate.setFormat("dd.MMMM");
        }

        clockTime.setLocal(locale);
        clockDate.setLocal(locale);
        clockWeek.setLocal(locale);
        clockAmPm.setLocal(locale);

        clockTime.setTypeface(FontCache.getFont(getContext(), "fonts/Bebas_Neue.otf"));

        // Only English gets the custom font on the labels; other languages fall back to the system
        // typeface.
        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            clockDate.setTypeface(FontCache.getFont(getContext(), "fonts/Bebas_Neue.otf"));
            clockWeek.setTypeface(FontCache.getFont(getContext(), "fonts/Bebas_Neue.otf"));
            clockAmPm.setTypeface(FontCache.getFont(getContext(), "fonts/Bebas_Neue.otf"));
        } else {
            clockDate.setTypeface(null);
            clockWeek.setTypeface(null);
            clockAmPm.setTypeface(null);

            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                clockDate.setFormat("M月d日");
            } else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())) {
                clockDate.setFormat("M월d일");
            }

            // getTextSize is in pixels, so 6sp is converted before subtracting: at scaled density
            // 2, 24px becomes 12px.
            clockAmPm.setTextSize(TypedValue.COMPLEX_UNIT_PX, clockAmPm.getTextSize() - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));

            clockWeek.setTextSize(TypedValue.COMPLEX_UNIT_PX, clockWeek.getTextSize() - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
        }

        boolean is24Time = SettingsStore.isUse24HourFormat();
        if (is24Time) {
            clockAmPm.setVisibility(GONE);
        } else {
            clockAmPm.setVisibility(VISIBLE);
            clockAmPm.setFormat("a");
        }

        clockTime.setShowPrefixO(false);
        clockTime.set24HourModeEnabled(is24Time);

        // The zero pivots make the weather-mode scale keep the date and time aligned to their left
        // edges.
        clockDate.setPivotX(0);
        clockDate.setPivotY(0);
        timeBox.setPivotX(0);
        timeBox.setPivotY(0);

        // A zero MeasureSpec is UNSPECIFIED, so each view reports its natural width before the
        // first layout.
        clockTime.measure(0, 0);
        clockWeek.measure(0, 0);
        clockDate.measure(0, 0);

        // Example: a time width of 300, margins of 10 and 8, and a week width of 80 give 398.
        float timeBoxWidth = clockTime.getMeasuredWidth() + getResources().getDimension(R.dimen.layout_8_time_layout_marginLeft)
                + clockWeek.getMeasuredWidth() + getResources().getDimension(R.dimen.layout_8_week_layout_marginLeft);

        Logger.debug("onPreDraw", "mClockDate time box width = " + timeBoxWidth);

        int clockDateWidth = clockDate.getMeasuredWidth();
        Logger.debug("onPreDraw", "mClockDate clockDateWidth = " + clockDateWidth);

        // When the date is narrower than the row, its layout width is set to the row width,
        // truncated to int, so a 250px date becomes 398. This runs before the first layout pass,
        // which then uses the new width.
        if (clockDateWidth < timeBoxWidth) {
            clockDate.getLayoutParams().width = (int) timeBoxWidth;
        }
    }

    @Override
    protected void onConfigured() {

    }

    public List<View> getCanvasViewsForShare() {
        return null;
    }

    public String getImgDescForShare() {
        return null;
    }

    @Override
    public void enterWeatherMode() {
        shrinkClockBoxes();
    }

    @Override
    public void exitWeatherMode() {
        restoreClockBoxes();
    }
}
