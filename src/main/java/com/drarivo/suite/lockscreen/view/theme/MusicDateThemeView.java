/*
 * Lock-screen theme with a time box, a date box, a line sized to the date box, and a music note
 * icon. configureViews picks date formats and fonts from the stored locale and hour setting. It
 * also queues MusicDatePreDrawListener to size the line once the date box is laid out.
 * onConfigured hooks up the music controller so that the note is shown on its signal and blinks
 * while playback runs. Entering weather mode slides the time box, the date box and the line up by
 * one shared offset; leaving it slides them back to 0.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.ClockView;

import java.util.List;
import java.util.Locale;

public class MusicDateThemeView extends BaseThemeView {

    private ClockView amPmView;
    ImageView lineView;


    ImageView musicNoteView;
    View dateBox;
    private View timeBox;

    private boolean isShowing = false;

    public MusicDateThemeView(Context context) {
        super(context);
    }

    /**
     * Starts an endless blink only when the view has no animation, or has one that has not
     * started, so repeated calls during playback do not restart it. Alpha goes from 1 to 0.1 in
     * 1000ms and back, a 2s cycle.
     */
    final void startBlink(View view) {
        Animation animation = view.getAnimation();

        if (animation == null || !animation.hasStarted()) {
            AlphaAnimation blink = new AlphaAnimation(1, 0.1f);
            blink.setDuration(1000);
            blink.setRepeatMode(Animation.REVERSE);
            blink.setRepeatCount(Animation.INFINITE);
            blink.setInterpolator(new AccelerateDecelerateInterpolator());

            view.startAnimation(blink);
        }
    }

    /**
     * Cancels and clears whatever view animation is attached, not only the blink. A view with no
     * animation is left alone.
     */
    final void stopBlink(View view) {
        Animation animation = view.getAnimation();

        if (animation != null) {
            animation.cancel();
            view.clearAnimation();
        }
    }

    private void initialize() {
        // All three views get the same absolute translation, derived from clockTime's y rather
        // than from each view's own position, so their spacing holds. For example, at density 2
        // the 95dp is 190px, and a clock at y=500 gives -310.
        float transY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, getResources().getDisplayMetrics()) - clockTime.getY();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(dateBox, "translationY", dateBox.getTranslationY(), transY);
        ObjectAnimator animator1y = ObjectAnimator.ofFloat(lineView, "translationY", lineView.getTranslationY(), transY);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(timeBox, "translationY", timeBox.getTranslationY(), transY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator1y, animator3);

        animatorSet.setInterpolator(new DecelerateInterpolator());

        // No duration is set, so each animator keeps its default.
        animatorSet.start();
    }

    private void bindViews() {
        // Returns all three views to translation 0 from wherever they are now, so leaving weather
        // mode mid-slide reverses without a jump.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(dateBox, "translationY", dateBox.getTranslationY(), 0);
        ObjectAnimator animator1y = ObjectAnimator.ofFloat(lineView, "translationY", lineView.getTranslationY(), 0);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(timeBox, "translationY", timeBox.getTranslationY(), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator1y, animator3);

        animatorSet.setInterpolator(new DecelerateInterpolator());

        animatorSet.start();
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.lock_screen_theme_view3, this);
    }

    @Override
    public void setDescriptionAlpha(float alpha) {
        // Fades the time and date boxes only; the line and the music note keep their alpha.
        timeBox.setAlpha(alpha);
        dateBox.setAlpha(alpha);
    }

    @Override
    protected void configureViews() {

        amPmView = (ClockView) findViewById(R.id.clock_am_pm);
        musicNoteView = (ImageView) findViewById(R.id.img_theme_music_note);

        timeBox = findViewById(R.id.time_box);
        dateBox = findViewById(R.id.date_box);

        lineView = (ImageView) findViewById(R.id.line);

        int unit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        clockTime.setTimeColon(R.drawable.time_colon_layout2_i18n);
        clockTime.setTimeColonPadding(unit, unit);

        clockTime.setTypeface(FontCache.getFont(getContext(), "fonts/Haettenschweiler_number_with_am_pm.ttf"));

        clockDate.setFormat("EEEE MMM.dd");
        Locale locale = SettingsStore.getLocale();

        // Russian puts the day before the month, so the pattern becomes dd.MMM instead of MMM.dd.
        if (locale.getLanguage().equals("ru")) {
            clockDate.setFormat("EEEE dd.MMM");
        }

        clockTime.setLocal(locale);
        clockDate.setLocal(locale);
        amPmView.setLocal(locale);



        // Only English keeps the bundled fonts. Other languages reset the date and am/pm views to
        // the default typeface while the time keeps its font. Chinese and Korean also get a
        // month-day pattern with their own literal characters.
        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {

            clockDate.setTypeface(FontCache.getDefaultFont(getContext()));
            clockTime.setTypeface(FontCache.getFont(getContext(), "fonts/Haettenschweiler_number_with_am_pm.ttf"));
            amPmView.setTypeface(FontCache.getFont(getContext(), "fonts/Haettenschweiler_number_with_am_pm.ttf"));

        } else {
            clockDate.setTypeface(null);
            amPmView.setTypeface(null);

            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                clockDate.setFormat("EEEE M月d日");
            } else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())) {
                clockDate.setFormat("EEEE M월d일");
            }
        }

        boolean formatIs24Hour = SettingsStore.isUse24HourFormat();

        // In 12-hour mode the view is made VISIBLE explicitly and shows the marker using the
        // pattern "a". In 24-hour mode, GONE frees its space.
        if (formatIs24Hour) {
            amPmView.setVisibility(GONE);
        } else {
            amPmView.setVisibility(VISIBLE);
            amPmView.setFormat("a");
        }

        clockTime.setShowPrefixO(false);

        clockTime.set24HourModeEnabled(formatIs24Hour);

        musicControllerView.setShowingMusicInfo(false);

        // Size the line to the date box once it has been laid out
        dateBox.getViewTreeObserver().addOnPreDrawListener(new MusicDatePreDrawListener(this));

    }

    @Override
    protected void onConfigured() {

        // Adds two listeners on the controller: ShowingChangeListener toggles the note's
        // visibility, and PlaybackChangeListener starts or stops its blink.
        musicControllerView.addPlayStateListener(new ShowingChangeListener(this));

        musicControllerView.setOnMusicPlayStateChangeListener(new PlaybackChangeListener(this));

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
}
