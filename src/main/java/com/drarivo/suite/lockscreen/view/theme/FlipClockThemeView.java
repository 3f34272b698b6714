/*
 * Lock-screen theme that shows the time as four flip-digit views, with a date and a weekday, all
 * inside one box that slides and changes color. configureViews looks up the views and picks date
 * formats and fonts from the stored locale. It also builds timeFormat and fills the digits once.
 * onConfigured then gives the clock container a FlipTimeListener, which reuses timeFormat and
 * setFlipText so that only changed digits flip. enterWeatherMode and exitWeatherMode run mirrored
 * animator sets: one moves the box to a 105dp offset and shifts colors from the black to the white
 * resource shades, the other moves it back and reverses each color.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.view.custom.ClockContainer;
import com.drarivo.suite.lockscreen.view.custom.ClockView;
import com.drarivo.suite.lockscreen.view.custom.FlipTextView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FlipClockThemeView extends BaseThemeView {

    /**
     * Holds the date, the weekday and the digits; both mode animations translate it, and
     * setDescriptionAlpha fades it as a whole.
     */
    View dateTimeBox;
    private View dateBox;
    private ClockContainer clockContainer;

    /**
     * One view per digit of the formatted time, shared with FlipTimeListener and TextColorUpdater,
     * which is why these fields are package-private.
     */
    FlipTextView hourTenView;
    FlipTextView hourBasicView;
    FlipTextView minuteTenView;
    FlipTextView minuteBasicView;
    /**
     * Divider whose background the 30-alpha color animators set.
     */
    ImageView line;

    ClockView weekView;

    /**
     * True after enterWeatherMode and false after exitWeatherMode.
     */
    private boolean visible2 = false;

    /**
     * Built in configureViews and reused by FlipTimeListener on every tick, so it must exist
     * before the container's callback fires.
     */
    SimpleDateFormat timeFormat;
    private boolean is24Hour;

    public FlipClockThemeView(Context context) {
        super(context);
    }

    /**
     * A view that is still empty (the first fill) gets the text with no animation, a different
     * value flips, and an equal value is left alone, so a tick that changes only the last minute
     * digit flips just that view.
     */
    void setFlipText(FlipTextView textView, String newText) {
        if (TextUtils.isEmpty(textView.getText())) {
            textView.setText(newText);
        } else {
            if (!textView.getText().equals(newText)) {
                textView.setTextFlip(newText);
            }
        }
    }

    private void initialize() {
        // The box ends 105dp below its parent's untranslated top; for example, at density 2 that
        // is 210px, and with top = 300 and parent translationY = -50, dateY = 250, the target is
        // -40, and the box sits at 300 - 40 - 50 = 210px.
        float transY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105, getContext().getResources().getDisplayMetrics());
        float top = dateTimeBox.getTop();
        float dateY = top + ((View) dateTimeBox.getParent()).getTranslationY();

        ObjectAnimator dateAnimator = ObjectAnimator.ofFloat(dateTimeBox, "translationY", dateTimeBox.getTranslationY(), transY - dateY);
        // Counts 204 (255 - 51) down to 0; exitWeatherMode runs the same range upward.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(255 - 51, 0);
        valueAnimator.addUpdateListener(new ThemeOverlayAlphaListener(this));

        // Each pair below animates from the black to the white shade of one alpha level; bindViews
        // uses the same pairs reversed.
        int start = getResources().getColor(R.color.black_80_alpha);
        int end = getResources().getColor(R.color.white_80_alpha);
        ValueAnimator colorValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        colorValueAnimator.addUpdateListener(new ThemeSubtitleColorListener(this));

        int start60 = getResources().getColor(R.color.black_60_alpha);
        int end60 = getResources().getColor(R.color.white_60_alpha);
        ValueAnimator color60AlphaValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start60, end60);
        color60AlphaValueAnimator.addUpdateListener(new ThemeTitleColorListener(this));

        int start90 = getResources().getColor(R.color.black_90_alpha);
        int end90 = getResources().getColor(R.color.white_90_alpha);
        ValueAnimator color90AlphaValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start90, end90);
        color90AlphaValueAnimator.addUpdateListener(new ThemeInfoColorsListener(this));

        /**
         * 分割线
         * */
        int start30 = getResources().getColor(R.color.black_30_alpha);
        int end30 = getResources().getColor(R.color.white_30_alpha);
        ValueAnimator color30AlphaValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start30, end30);
        color30AlphaValueAnimator.addUpdateListener(new ThemeBackgroundColorListener(this));
        // Playing all six together keeps the motion and the color changes in step, and the set's
        // decelerate interpolator is applied to every child.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(dateAnimator, valueAnimator, colorValueAnimator, color60AlphaValueAnimator, color90AlphaValueAnimator, color30AlphaValueAnimator);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    private void bindViews() {
        // Returns the box to its laid-out position, undoing the translation from initialize.
        ObjectAnimator dateAnimator = ObjectAnimator.ofFloat(dateTimeBox, "translationY", dateTimeBox.getTranslationY(), 0);
        // Only this animator gets decelerate here; the other five keep their default interpolator,
        // because the set itself gets none.
        dateAnimator.setInterpolator(new DecelerateInterpolator());

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 255 - 51);
        valueAnimator.addUpdateListener(new ThemeOverlayAlphaFadeListener(this));

        int start = getResources().getColor(R.color.black_80_alpha);
        int end = getResources().getColor(R.color.white_80_alpha);
        ValueAnimator colorValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), end, start);
        colorValueAnimator.addUpdateListener(new ThemeSubtitleColorFadeListener(this));

        int start60 = getResources().getColor(R.color.black_60_alpha);
        int end60 = getResources().getColor(R.color.white_60_alpha);
        ValueAnimator color60AlphaValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), end60, start60);
        color60AlphaValueAnimator.addUpdateListener(new ThemeTitleColorFadeListener(this));

        int start90 = getResources().getColor(R.color.black_90_alpha);
        int end90 = getResources().getColor(R.color.white_90_alpha);
        ValueAnimator color90AlphaValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), end90, start90);
        color90AlphaValueAnimator.addUpdateListener(new TextColorUpdater(this));

        /**
         * 分割线
         * */
        int start30 = getResources().getColor(R.color.black_30_alpha);
        int end30 = getResources().getColor(R.color.white_30_alpha);
        ValueAnimator color30AlphaValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), end30, start30);
        color30AlphaValueAnimator.addUpdateListener(new BackgroundColorUpdater(this));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(dateAnimator, valueAnimator, colorValueAnimator, color60AlphaValueAnimator, color90AlphaValueAnimator, color30AlphaValueAnimator);
        set.start();
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.lock_screen_theme_view6, this);
    }

    @Override
    public void setDescriptionAlpha(float alpha) {
        // Fades the date, the weekday and the digits together, since they share this box.
        dateTimeBox.setAlpha(alpha);
    }

    /**
     * Returns null, so callers get no views for sharing from this theme and must handle null.
     */
    public List<View> getCanvasViewsForShare() {
        return null;
    }

    @Override
    protected void configureViews() {
        weekView = (ClockView) findViewById(R.id.clock_week);
        dateBox = findViewById(R.id.box_date);
        line = (ImageView) findViewById(R.id.line);
        dateTimeBox = findViewById(R.id.date_time_box);
        hourBasicView = (FlipTextView) findViewById(R.id.hour_basic_flip_view);
        hourTenView = (FlipTextView) findViewById(R.id.hour_ten_flip_view);
        minuteBasicView = (FlipTextView) findViewById(R.id.minute_basic_flip_view);
        minuteTenView = (FlipTextView) findViewById(R.id.minute_ten_flip_view);
        clockContainer = (ClockContainer) findViewById(R.id.clock_time_box);
        // All four digits use the same bundled number font, loaded through FontCache.
        hourBasicView.setTypeface(FontCache.getFont(getContext(), "fonts/cambria_number.ttf"));
        hourTenView.setTypeface(FontCache.getFont(getContext(), "fonts/cambria_number.ttf"));
        minuteBasicView.setTypeface(FontCache.getFont(getContext(), "fonts/cambria_number.ttf"));
        minuteTenView.setTypeface(FontCache.getFont(getContext(), "fonts/cambria_number.ttf"));

        // Default date pattern; the locale checks below may replace it.
        clockDate.setFormat("MMM. dd");
        weekView.setFormat("EEEE");
        weekView.setTextUpperCase(true);
        Locale locale = SettingsStore.getLocale();
        // Russian puts the day first, and it falls into the non-English branch below, so it also
        // gets the default typeface.
        if (locale.getLanguage().equals("ru")) {
            clockDate.setFormat("dd. MMM");
        }
        // Only English uses the VNANTIQ face; other languages clear the typeface, and Chinese or
        // Korean get a month/day pattern with their own characters.
        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            clockDate.setTypeface(FontCache.getFont(getContext(), "fonts/VNANTIQ.TTF"));
            weekView.setTypeface(FontCache.getFont(getContext(), "fonts/VNANTIQ.TTF"));
        } else {
            clockDate.setTypeface(null);
            weekView.setTypeface(null);
            if (locale.getLanguage().contains(Locale.CHINA.getLanguage())) {
                clockDate.setFormat("M月d日");
            }else if (locale.getLanguage().contains(Locale.KOREAN.getLanguage())) {
                clockDate.setFormat("M월d일");
            }
        }
        // Applied after the pattern is final, so both clock views format with the stored locale.
        clockDate.setLocal(locale);
        weekView.setLocal(locale);

        // Read only here, so the hour mode stays fixed until configureViews runs again.
        is24Hour = SettingsStore.isUse24HourFormat();
        if (is24Hour) {
            timeFormat = new SimpleDateFormat("HH:mm", locale);
        } else {
            timeFormat = new SimpleDateFormat("hh:mm a", locale);
        }
        // Both patterns place the hour digits at 0-1 and the minute digits at 3-4; 9:05 PM becomes
        // "09:05 PM" or "21:05", giving 0,9,0,5 or 2,1,0,5.
        String time = timeFormat.format(System.currentTimeMillis());

        // Guards against a short string before indexing, and plain setText fills the digits
        // without a flip, so later ticks flip only the digits that change.
        if (!TextUtils.isEmpty(time) && (time.length() >= 5)) {
            hourTenView.setText(String.valueOf(time.charAt(0)));
            hourBasicView.setText(String.valueOf(time.charAt(1)));
            minuteTenView.setText(String.valueOf(time.charAt(3)));
            minuteBasicView.setText(String.valueOf(time.charAt(4)));
        }
    }

    @Override
    protected void onConfigured() {
        // From here on, every time change from the container goes to FlipTimeListener.
        clockContainer.setOnTimeChangeCallback(new FlipTimeListener(this));
    }

    @Override
    public void enterWeatherMode() {
        visible2 = true;
        initialize();
    }

    @Override
    public void exitWeatherMode() {
        visible2 = false;
        bindViews();
    }

    public String getImgDescForShare() {
        return null;
    }
}
