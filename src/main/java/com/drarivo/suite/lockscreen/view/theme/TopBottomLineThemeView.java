/*
 * Lock-screen theme with the time between a top line and a bottom line, plus a weekday view and a
 * date box. The top line slides out to the left and the bottom line to the right. This happens in
 * step with the unlock scroll in updateScrollProgress, in reverse on animateIn and
 * animateInDelayed, and when weather mode is entered or left. Weather mode also moves the clock,
 * the weekday and the date box to a spot 45dp below the parent's top and back. topLine's tag holds
 * the entrance AnimatorSet, and each line animation first calls cancelTagAnimation(topLine).
 * startingDateTransAnimating keeps scroll updates from overwriting the lines during an entrance.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.ClockView;
import com.garvinex.suite.utils.log.Logger;

import java.util.List;
import java.util.Locale;

public class TopBottomLineThemeView extends BaseThemeView {

    private ClockView weekView;
    ImageView topLine;
    ImageView bottomLine;
    private View dateBox;

    private boolean isShowing = false;
    /**
     * True while an entrance slide owns the lines. It is set through setStartingDateTransAnimation
     * and cleared by StartingDateAnimationListener when animateIn finishes.
     */
    boolean startingDateTransAnimating = false;

    public TopBottomLineThemeView(Context context) {
        super(context);
    }

    /**
     * Gives the start point for sliding the bottom line in. A line at rest (translation 0) is
     * placed just past the right screen edge, at screen width minus x. A line already moved keeps
     * its translation, so the slide continues from there. For example, width 1080 and x 100 give
     * 980.
     */
    private float getBottomLineTargetTrans() {
        float bottomTransX = bottomLine.getTranslationX();

        if (bottomTransX == 0) {
            bottomTransX = getContext().getResources().getDisplayMetrics().widthPixels - bottomLine.getX();
        }

        return bottomTransX;
    }

    /**
     * Same rule for the top line, placing its right edge on the screen's left edge. For example, x
     * 100 and width 600 give -700.
     */
    private float getTopLineTargetTrans() {
        float topTransX = topLine.getTranslationX();
        if (topTransX == 0) {
            topTransX = -(topLine.getX() + topLine.getWidth());
        }

        return topTransX;
    }

    private void initialize() {
        // Entering weather mode: the lines fade and slide off while the clock, the weekday and the
        // date box all rise by one shared offset.
        cancelTagAnimation(topLine);
        ViewAnimations.fadeOut(topLine);
        ViewAnimations.fadeOut(bottomLine);

        float transY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getContext().getResources().getDisplayMetrics());

        float marginTop = clockTime.getTop();

        View parent = (View) clockTime.getParent();
        // Subtracts the parent's translation too, so the clock lands 45dp below the parent's
        // untranslated top. For example, at density 3: 135 - (400 + 20) = -285.
        transY = transY - (marginTop + parent.getTranslationY());

        Logger.debug("animShowNotifications", "transY = " + transY);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(clockTime, "translationY", clockTime.getTranslationY(), transY);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(weekView, "translationY", weekView.getTranslationY(), transY);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(dateBox, "translationY", dateBox.getTranslationY(), transY);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(topLine, "translationX", topLine.getTranslationX(), -(topLine.getX() + topLine.getWidth()));
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(bottomLine, "translationX", bottomLine.getTranslationX(), getContext().getResources().getDisplayMetrics().widthPixels - bottomLine.getX());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator3, animator2, animator4, animator5);

        animatorSet.setInterpolator(new DecelerateInterpolator());
        animator4.setInterpolator(new OvershootInterpolator());
        animator5.setInterpolator(new OvershootInterpolator());

        animatorSet.start();


    }

    private void bindViews() {
        // Leaving weather mode: the lines fade in over 450ms and slide back, while the clock, the
        // weekday and the date box return to translation 0 from wherever they are.
        cancelTagAnimation(topLine);
        ViewAnimations.fadeInWithListener(topLine, 450, null);
        ViewAnimations.fadeInWithListener(bottomLine, 450, null);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(clockTime, "translationY", clockTime.getTranslationY(), 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(weekView, "translationY", weekView.getTranslationY(), 0);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(dateBox, "translationY", dateBox.getTranslationY(), 0);

        animator3.setInterpolator(new DecelerateInterpolator());
        animator1.setInterpolator(new DecelerateInterpolator());
        animator2.setInterpolator(new DecelerateInterpolator());

        // A line still at rest starts from off-screen; one left partway out starts where it is.
        float topTransX = getTopLineTargetTrans();
        float bottomTransX = getBottomLineTargetTrans();

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(topLine, "translationX", topTransX, 0);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(bottomLine, "translationX", bottomTransX, 0);

        animator4.setDuration(450);
        animator5.setDuration(450);

        // An overshoot tension of 1 lets the lines pass 0 slightly and then settle back.
        animator4.setInterpolator(new OvershootInterpolator(1f));
        animator5.setInterpolator(new OvershootInterpolator(1f));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator4, animator5, animator2, animator3);

        animatorSet.start();
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.lock_screen_theme_view4, this);
    }

    @Override
    public void setDescriptionAlpha(float alpha) {
        // Fades the lines and the clock; the weekday and the date box keep their alpha.
        topLine.setAlpha(alpha);
        bottomLine.setAlpha(alpha);
        clockTime.setAlpha(alpha);
    }

    @Override
    public void updateScrollProgress(float progress, float progressRate, boolean showingTip) {
        super.updateScrollProgress(progress, progressRate, showingTip);
        // Unless an entrance slide is running, each line moves off-screen in proportion to the
        // absolute value of progress, so scrolling either way pushes the lines out. getLeft
        // ignores translation, so the result does not depend on the value being overwritten. For
        // example, left 100, width 600 and progress -0.5 give -350 for the top line.
        if (!startingDateTransAnimating) {
            float progressValue = Math.abs(progress);
            topLine.setTranslationX(-(topLine.getLeft() + topLine.getWidth()) * progressValue);
            bottomLine.setTranslationX((getContext().getResources().getDisplayMetrics().widthPixels - bottomLine.getLeft()) * progressValue);
        }
    }

    @Override
    public void animateIn(int durationMillis) {
        // Slides both lines from their current translation to 0 with a strong overshoot. The set
        // is stored in topLine's tag, and its listener clears startingDateTransAnimating when the
        // set ends.
        cancelTagAnimation(topLine);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(topLine, "translationX", topLine.getTranslationX(), 0);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(bottomLine, "translationX", bottomLine.getTranslationX(), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(durationMillis);

        animatorSet.playTogether(animator4, animator5);

        animatorSet.setInterpolator(new OvershootInterpolator(1.5f));

        animatorSet.addListener(new StartingDateAnimationListener(this));

        topLine.setTag(animatorSet);
        animatorSet.start();
    }

    @Override
    public void animateInDelayed(int delayMillis, Animator.AnimatorListener listener) {

        super.animateInDelayed(delayMillis, listener);
        // The lines are hidden and placed off-screen right away, before the delay, so they do not
        // show at rest while waiting.
        cancelTagAnimation(topLine);

        topLine.setAlpha(0);
        bottomLine.setAlpha(0);

        float topTransX = getTopLineTargetTrans();
        float bottomTransX = getBottomLineTargetTrans();

        topLine.setTranslationX(topTransX);
        bottomLine.setTranslationX(bottomTransX);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(topLine, "translationX", topLine.getTranslationX(), 0);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(bottomLine, "translationX", bottomLine.getTranslationX(), 0);

        animator4.setInterpolator(new OvershootInterpolator(1f));
        animator5.setInterpolator(new OvershootInterpolator(1f));


        // fromAlpha is the 0 just set, so the lines fade in. In weather mode (isShowing) the
        // target is also 0, so the lines slide back but stay hidden.
        float fromAlpha = topLine.getAlpha();
        float toAlpha = 1f;

        float fromBottomAlpha = bottomLine.getAlpha();
        float toBottomAlpha = 1f;

        if (isShowing) {
            toAlpha = 0f;
            toBottomAlpha = 0f;
        }

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(topLine, "alpha", fromAlpha, toAlpha);
        ObjectAnimator alphaBottomAnimation = ObjectAnimator.ofFloat(bottomLine, "alpha", fromBottomAlpha, toBottomAlpha);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(animator4, animator5, alphaAnimation, alphaBottomAnimation);

        animatorSet.setInterpolator(new OvershootInterpolator(1f));

        // After delayMillis, the four animators run together for 560ms. The caller's listener,
        // which may be null, receives every callback through ChainedAnimatorListener.
        animatorSet.setStartDelay(delayMillis);
        animatorSet.setDuration(560);

        ChainedAnimatorListener chainedAnimatorListener = new ChainedAnimatorListener(this, listener);

        animatorSet.addListener(chainedAnimatorListener);

        topLine.setTag(animatorSet);

        animatorSet.start();

    }


    @Override
    protected void configureViews() {
        weekView = (ClockView) findViewById(R.id.clock_week);
        topLine = (ImageView) findViewById(R.id.img_top_line);
        bottomLine = (ImageView) findViewById(R.id.img_bottom_line);
        dateBox = findViewById(R.id.box_date);

        // 5dp truncated to pixels is used as the colon's padding on both sides, for example 15px
        // at density 3.
        int unit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        clockTime.setTimeColon(R.drawable.time_colon_layout4_i18n);
        clockTime.setTimeColonPadding(unit, unit);

        clockTime.setTypeface(FontCache.getFont(getContext(), "fonts/ITC_Avant_Garde_CE_Gothic_Book.ttf"));

        clockDate.setFormat("MMMM dd");
        weekView.setFormat("EEEE");

        Locale locale = SettingsStore.getLocale();

        // Russian puts the day before the month. Non-English languages drop the bundled fonts, and
        // Chinese and Korean get month-day patterns with their own literal characters.
        if (locale.getLanguage().equals("ru")) {
            clockDate.setFormat("dd MMMM");
        }

        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            clockDate.setTypeface(FontCache.getFont(getContext(), "fonts/ITC_Avant_Garde_CE_Gothic_Book.ttf"));
            weekView.setTypeface(FontCache.getFont(getContext(), "fonts/ITC_Avant_Garde_CE_Gothic_Book.ttf"));
        } else {
            clockDate.setTypeface(null);
            weekView.setTypeface(null);

            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                clockDate.setFormat("M月d日");
            } else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())) {
                clockDate.setFormat("M월d일");
            }
        }

        clockTime.setLocal(locale);
        clockDate.setLocal(locale);
        weekView.setLocal(locale);


        // The setting only switches the clock's hour mode; no am/pm view is looked up here.
        boolean formatIs24Hour = SettingsStore.isUse24HourFormat();

        clockTime.setShowPrefixO(false);

        clockTime.set24HourModeEnabled(formatIs24Hour);

    }

    @Override
    protected void onConfigured() {
        // Size both lines to the clock once it has been laid out
        ViewTreeObserver treeObserver = clockTime.getViewTreeObserver();
        treeObserver.addOnPreDrawListener(new TopBottomLinePreDrawListener(this));
    }

    public List<View> getCanvasViewsForShare() {
        return null;
    }

    public String getImgDescForShare() {
        return null;
    }

    @Override
    public void enterWeatherMode() {

        isShowing = true;
        initialize();
    }

    @Override
    public void exitWeatherMode() {
        isShowing = false;
        bindViews();
    }

    @Override
    public void setStartingDateTransAnimation(boolean startingDateTransAnimation) {
        // Set from outside to keep updateScrollProgress off the lines. animateIn's listener resets
        // it to false when the set ends.
        startingDateTransAnimating = startingDateTransAnimation;
    }
}
