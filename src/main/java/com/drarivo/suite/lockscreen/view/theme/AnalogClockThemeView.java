/*
 * Lock-screen theme that shows the time, date, weekday and AM/PM views, and moves the date block
 * up and shrinks it while weather mode is on. configureViews looks up the child views and picks
 * date formats, typefaces and the time colon from the stored locale's language. It also hides
 * AM/PM when the 24-hour setting is on. enterWeatherMode and exitWeatherMode start opposite
 * animations on the date container, each beginning from its current translation.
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
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.view.custom.ClockView;

import java.util.List;
import java.util.Locale;

/**
 * 时间类型的UI
 */
public class AnalogClockThemeView extends BaseThemeView {

    private View dateContainer;
    private ClockView weekView;
    private ClockView amPmView;
    public AnalogClockThemeView(Context context) {
        super(context);
    }

    /**
     * Target translationY that puts the date container's top 75dp below the parent's top. getY()
     * is the top plus the current translation, so the target is measured from getTop(). Example: at
     * density 2.0, 75dp is 150px, so with getTop() at 400 this returns -250.
     */
    private float getTransY(){
        float transY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics());
        return transY- dateContainer.getTop();
    }

    private void initialize(){
        // Slides the container to the getTransY target and scales it to 70% over 450 ms,
        // decelerating; it starts from the current translationY rather than 0.
        ObjectAnimator dateTranslate = ObjectAnimator.ofFloat(dateContainer,"translationY",dateContainer.getTranslationY(),getTransY());
        PropertyValuesHolder scaleXHolder =  PropertyValuesHolder.ofFloat(SCALE_X,0.7f);
        PropertyValuesHolder scaleYHolder =  PropertyValuesHolder.ofFloat(SCALE_Y,0.7f);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(dateContainer,scaleXHolder,scaleYHolder);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(dateTranslate,scaleAnimator);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(450);
        set.start();
    }

    private void bindViews(){
        // Returns the container to translation 0 and full scale in 360 ms.
        ObjectAnimator dateTranslate = ObjectAnimator.ofFloat(dateContainer,"translationY",dateContainer.getTranslationY(), 0);
        PropertyValuesHolder scaleXHolder =  PropertyValuesHolder.ofFloat(SCALE_X,1f);
        PropertyValuesHolder scaleYHolder =  PropertyValuesHolder.ofFloat(SCALE_Y,1f);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(dateContainer,scaleXHolder,scaleYHolder);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(dateTranslate,scaleAnimator);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(360);
        set.start();
    }

    @Override
    protected void inflateLayout() {
            inflate(getContext(), R.layout.lock_screen_theme_view5,this);
    }

    @Override
    public void setDescriptionAlpha(float alpha) {
        // The alpha applies to the whole date container, not to each view inside it.
        dateContainer.setAlpha(alpha);
    }

    public List<View> getCanvasViewsForShare() {
        return null;
    }

    @Override
    protected void configureViews() {
        dateContainer = findViewById(R.id.box_date_container);
        weekView = (ClockView)findViewById(R.id.clock_week);
        amPmView = (ClockView)findViewById(R.id.clock_am_pm);

        // This is the default date pattern. Russian swaps it to day first, and the non-English
        // branch below may override it again for Chinese or Korean.
        clockDate.setFormat("MMMM. dd");
        weekView.setFormat("EEE");
        Locale locale = SettingsStore.getLocale();
        if(locale.getLanguage().equals("ru")){
            clockDate.setFormat("dd. MMMM");
        }
        // English gets the ultra-light font on all four clock views and the custom colon drawable
        // with 5dp padding on both sides. Other languages reset to the default typeface and colon,
        // and shift AM/PM 5dp down instead.
        if(locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            clockDate.setTypeface(FontCache.getUltraLightFont(getContext()));
            clockTime.setTypeface(FontCache.getUltraLightFont(getContext()));
            amPmView.setTypeface(FontCache.getUltraLightFont(getContext()));
            weekView.setTypeface(FontCache.getUltraLightFont(getContext()));
            int translation = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            clockTime.setTimeColon(R.drawable.time_colon_layout5_i18n);
            clockTime.setTimeColonPadding(translation, translation);
        }else {
            clockDate.setTypeface(null);
            weekView.setTypeface(null);
            amPmView.setTypeface(null);
            clockTime.setTypeface(null);
            clockTime.resetTimeColon();
            amPmView.setTranslationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            // Uses a contains test on the language code, not equals as the checks above do.
            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                clockDate.setFormat("M月d日");
            }else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())) {
                clockDate.setFormat("M월d일");
            }
        }
        clockTime.setLocal(locale);
        clockDate.setLocal(locale);
        weekView.setLocal(locale);
        amPmView.setLocal(locale);
        final boolean is24Hour = SettingsStore.isUse24HourFormat();
        // INVISIBLE, unlike GONE, keeps the AM/PM view's space in the layout.
        if(is24Hour){
            amPmView.setVisibility(INVISIBLE);
        }else {
            // Only the 12-hour branch sets the AM/PM view's format.
            amPmView.setFormat("a");
        }

        clockTime.setShowPrefixO(false);
        clockTime.set24HourModeEnabled(is24Hour);
        // With the pivot at the top-left corner, the 0.7 scale in weather mode shrinks the
        // container toward that corner. Its top edge therefore lands exactly at the position
        // getTransY targets.
        dateContainer.setPivotX(0);
        dateContainer.setPivotY(0);
    }

    @Override
    protected void onConfigured() {

    }

    @Override
    public void enterWeatherMode() {
        initialize();
    }

    @Override
    public void exitWeatherMode() {
        bindViews();
    }
    public String getImgDescForShare() {
        return null;
    }
}
