/*
 * Lock-screen theme that shows the time above a date block holding the day number, the short
 * month, the weekday and an optional am/pm marker. configureViews looks up the child views, picks
 * formats and fonts from the stored locale and the 24-hour setting, and pins the date block's
 * pivot to its top-left corner. enterWeatherMode and exitWeatherMode then animate that block
 * between its laid-out place and a smaller copy 95dp below the parent's top. Each run starts from
 * the current translation, so a reversal partway through does not jump.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.ClockView;

import java.util.List;
import java.util.Locale;

public class DateClockThemeView extends BaseThemeView {

    private ClockView weekView;
    private ClockView amPmView;
    private View dateContainer;

    public DateClockThemeView(Context context) {
        super(context);
    }

    /**
     * Measured from getTop(), which leaves out the current translation, so the container lands
     * exactly 95dp from the parent's top wherever it starts. E.g. at density 3 the target is 285px,
     * and a top of 600 gives -315.
     */
    private float getTransY() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, getResources().getDisplayMetrics()) - dateContainer.getTop();
    }

    private void initialize() {
        // The move and the scale run together for 360ms. The scale uses the pivot set in
        // configureViews, so the block shrinks to 80% toward its top-left corner rather than its
        // centre.
        ObjectAnimator animationY = ObjectAnimator.ofFloat(dateContainer, "translationY",
                dateContainer.getTranslationY(),
                getTransY());

        PropertyValuesHolder propertyX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f);
        PropertyValuesHolder propertyY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f);
        ObjectAnimator scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(dateContainer, propertyX, propertyY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animationY, scaleAnimation);

        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(360);
        animatorSet.start();

    }

    private void bindViews() {
        // Undoes initialize over the same 360ms, returning translation to 0 and scale to 1. It
        // starts from whatever translation the block holds at that moment, so an unfinished entry
        // reverses smoothly.
        ObjectAnimator animationY = ObjectAnimator.ofFloat(dateContainer, "translationY", dateContainer.getTranslationY(), 0);

        PropertyValuesHolder propertyX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
        PropertyValuesHolder propertyY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
        ObjectAnimator scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(dateContainer, propertyX, propertyY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animationY, scaleAnimation);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(360);
        animatorSet.start();
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.lock_screen_theme_view2, this);
    }

    @Override
    public void setDescriptionAlpha(float alpha) {
        // Only the date block fades; the time keeps its full opacity.
        dateContainer.setAlpha(alpha);
    }

    @Override
    protected void configureViews() {

        dateContainer = findViewById(R.id.box_date_container);
        ClockView dateMonthView = (ClockView) findViewById(R.id.clock_date_month);
        weekView = (ClockView) findViewById(R.id.clock_week);
        amPmView = (ClockView) findViewById(R.id.clock_am_pm);

        // 5dp in pixels, truncated, is used as the colon's padding on both sides. At density 3 it
        // is 15px, and at density 1.5 it is 7 (7.5 cut down).
        int unit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        clockTime.setTimeColon(R.drawable.time_colon_layout2_i18n);
        clockTime.setTimeColonPadding(unit, unit);

        clockTime.setTypeface(FontCache.getFont(getContext(), "fonts/ITC_Avant_Garde_by_BT-Book.otf"));

        clockDate.setFormat("d");
        dateMonthView.setFormat("MMM");
        weekView.setFormat("EEEE");

        Locale locale = SettingsStore.getLocale();

        // Only English keeps the bundled fonts. For any other language the typefaces are reset to
        // null, and the weekday and month are nudged up by 14dp and 4dp.
        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            dateMonthView.setTypeface(FontCache.getFont(getContext(), "fonts/CODE_Bold.otf"));
            clockDate.setTypeface(FontCache.getFont(getContext(), "fonts/ITC_Avant_Garde_by_BT-Book.otf"));
            amPmView.setTypeface(FontCache.getFont(getContext(), "fonts/ITC_Avant_Garde_by_BT-Book.otf"));
            weekView.setTypeface(FontCache.getFont(getContext(), "fonts/CODE_Bold.otf"));
        } else {
            clockDate.setTypeface(null);
            weekView.setTypeface(null);
            amPmView.setTypeface(null);
            dateMonthView.setTypeface(null);

            weekView.setTranslationY(-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
            dateMonthView.setTranslationY(-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        }

        clockTime.setLocal(locale);
        clockDate.setLocal(locale);
        weekView.setLocal(locale);
        amPmView.setLocal(locale);
        dateMonthView.setLocal(locale);

        boolean formatIs24Hour = SettingsStore.isUse24HourFormat();

        // In 24-hour mode the am/pm view is GONE, so it also gives up its layout space; otherwise
        // it shows the marker using the pattern "a".
        if (formatIs24Hour) {
            amPmView.setVisibility(GONE);
        } else {
            amPmView.setFormat("a");
        }

        clockTime.setShowPrefixO(false);

        clockTime.set24HourModeEnabled(formatIs24Hour);

        // With the pivot at (0,0), scaling to 0.8 keeps the top-left corner fixed. For example, a
        // 200px-wide block ends up 160px wide with the same left edge.
        dateContainer.setPivotX(0);
        dateContainer.setPivotY(0);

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
        initialize();
    }

    @Override
    public void exitWeatherMode() {
        bindViews();
    }
}
