/*
 * Theme 7 of the lock screen. Its layout has a date container, and the date clock's format and
 * font are chosen from the saved locale. Entering weather mode animates that container up to a
 * fixed height and to 0.8 scale. At the same time it fades out the white overlay behind clockDate
 * and fades the date text in from transparent, with hollow mode switched off. Exiting runs the
 * reverse. The Theme7 listener classes apply each animation frame to clockDate.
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

import java.util.List;
import java.util.Locale;

public class Theme7View extends BaseThemeView {
    private View dateContainer;

    public Theme7View(Context context) {
        super(context);
    }

    /**
     * Returns the translation that puts the date container 60dp from the top. At density 2 that is
     * 120px, so a container at y=300 gets -180. This uses getTop, so it needs a completed layout.
     */
    private float getTransY() {
        float targetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                60, getResources().getDisplayMetrics());
        return targetY - dateContainer.getTop();
    }

    /**
     * Every animator starts from the current value, so a call made mid-animation continues from
     * wherever the container is. The overlay alpha runs from 153, which is 60% of 255, down to 0.
     */
    private void shrinkDateContainer() {
        //translate Y
        ObjectAnimator animY = ObjectAnimator.ofFloat(dateContainer, "translationY",
                dateContainer.getTranslationY(), getTransY());

        //scale
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f);
        // A holder given only an end value takes its start from the view's current scale.
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f);
        ObjectAnimator animScale = ObjectAnimator.ofPropertyValuesHolder(dateContainer, pvhScaleX, pvhScaleY);

        //alpha
        ValueAnimator valueAnimAlpha = ValueAnimator.ofInt(153, 0);
        valueAnimAlpha.addUpdateListener(new Theme7OverlayAlphaOutListener(this));

        // Colour 0 is fully transparent black. ArgbEvaluator interpolates the alpha channel too,
        // so the date text fades in from nothing.
        int startColor = 0;
        int endColor = getResources().getColor(R.color.white_60_alpha);
        ValueAnimator valueAnimColorOn = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        valueAnimColorOn.addListener(new Theme7HollowOffListener(this));
        valueAnimColorOn.addUpdateListener(new Theme7TextColorOutListener(this));

        //set together
        AnimatorSet builder = new AnimatorSet();
        // The set's DecelerateInterpolator is applied to all four children. None of them sets a
        // duration, so each uses the ValueAnimator default of 300 ms.
        builder.playTogether(animY, animScale, valueAnimAlpha, valueAnimColorOn);
        builder.setInterpolator(new DecelerateInterpolator());
        builder.start();
    }

    private void restoreDateContainer() {
        //translate Y
        ObjectAnimator animY = ObjectAnimator.ofFloat(dateContainer, "translationY",
                dateContainer.getTranslationY(), 0f);

        //scale
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
        ObjectAnimator animScale = ObjectAnimator.ofPropertyValuesHolder(dateContainer, pvhScaleX, pvhScaleY);

        //alpha
        ValueAnimator valueAnimAlpha = ValueAnimator.ofInt(0, 153);
        valueAnimAlpha.addUpdateListener(new Theme7OverlayAlphaInListener(this));

        // This mirrors the shrink: the overlay returns to 153, the text fades to transparent, and
        // hollow mode is turned back on when the colour fade starts.
        int startColor = getResources().getColor(R.color.white_60_alpha);
        int endColor = 0;
        ValueAnimator valueAnimColorOn = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        valueAnimColorOn.addListener(new Theme7HollowOnListener(this));
        valueAnimColorOn.addUpdateListener(new Theme7TextColorInListener(this));

        //set together
        AnimatorSet builder = new AnimatorSet();
        builder.playTogether(animY, animScale, valueAnimAlpha, valueAnimColorOn);
        builder.setInterpolator(new DecelerateInterpolator());
        builder.start();
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.lock_screen_theme_view7, this);
    }

    @Override
    public void setDescriptionAlpha(float alpha) {
        dateContainer.setAlpha(alpha);
    }

    @Override
    protected void configureViews() {
        dateContainer = findViewById(R.id.box_date_container);

        // 5dp converted to pixels and cast down: 10px at density 2, and 7.5 truncated to 7 at
        // density 1.5.
        int leading = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5, getResources().getDisplayMetrics());

        clockTime.setTimeColon(R.drawable.time_colon_layout7_i18n);
        clockTime.setTimeColonPadding(leading, leading);

        // This is the default format, replaced below for Russian, Chinese and Korean.
        clockDate.setFormat("EEE MMM.dd");
        clockDate.setHollowModeEnabled(true);

        clockTime.setTypeface(FontCache.getFont(getContext(), "fonts/Haettenschweiler_number_with_am_pm.ttf"));

        Locale locale = SettingsStore.getLocale();

        // Russian fails the English check below, so it keeps this format and gets the system
        // typeface.
        if (locale.getLanguage().equals("ru")) {
            clockDate.setFormat("EEE dd.MMM");
        }


        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            clockDate.setTypeface(FontCache.getFont(getContext(), "fonts/ITCAvantGardeStd-Md.otf"));
        } else {
            clockDate.setTypeface(null);
            // These checks use contains on the language code, "zh" for CHINA and "ko" for KOREAN,
            // and they run only in the non-English branch.
            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                clockDate.setFormat("EEEE M月d日");
            } else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())) {
                clockDate.setFormat("EEEE M월d일");
            }
        }

        clockTime.setLocal(locale);
        clockDate.setLocal(locale);

        boolean is24Time = SettingsStore.isUse24HourFormat();

        clockTime.setShowPrefixO(false);
        clockTime.set24HourModeEnabled(is24Time);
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
        shrinkDateContainer();
    }

    @Override
    public void exitWeatherMode() {
        restoreDateContainer();
    }
}
