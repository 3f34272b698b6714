/*
 * Shows a time as an hour view, a colon and a minute view in a horizontal row. onTimeChanged
 * formats the hour with a pattern chosen from the 24-hour and leading-zero settings and the
 * minutes as two digits. show() then writes each value only if its text differs, flipping it in
 * when flipping is on and the view already had text. The locale, leading-zero and 24-hour setters
 * store their value and then call updateClock. The colon is either the text view or the image,
 * with the other one gone.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The time as hours, a colon and minutes. The colon is a drawable when a theme sets one, else a
 * ":" in the text's font. A changed hour or minute flips in while flipping is enabled.
 */
public class FlipClockView extends ClockContainer implements OnTimeChangedListener {

    private final FlipTextView hourView;
    private final TextView colonText;
    private final ImageView colonImage;
    private final FlipTextView minuteView;

    private Locale locale = Locale.getDefault();
    private boolean use24Hour;
    private boolean showPrefixO = true;
    private boolean flipEnabled;

    public FlipClockView(Context context) {
        this(context, null);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Without attributes the size is 80 pixels. With attributes, a throwaway TextView reads
        // the XML text size so all three text views share it.
        float size = attrs == null ? 80 : new TextView(context, attrs).getTextSize();
        hourView = new FlipTextView(context);
        colonText = new TextView(context);
        colonText.setText(":");
        colonImage = new ImageView(context);
        colonImage.setVisibility(View.GONE);
        minuteView = new FlipTextView(context);
        // Only the text views get this colour, size and font padding; the colon image keeps its
        // own look.
        for (TextView view : new TextView[]{hourView, colonText, minuteView}) {
            view.setTextColor(0xFFFFFFFF);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            view.setIncludeFontPadding(false);
        }
        // The order of the addView calls sets the left-to-right order: hour, text colon, image
        // colon, minutes.
        addView(hourView);
        addView(colonText);
        addView(colonImage);
        addView(minuteView);
        // Hands itself to setOnTimeChangeCallback, which is how onTimeChanged below is reached.
        setOnTimeChangeCallback(this);
    }

    public void setTypeface(Typeface typeface) {
        hourView.setTypeface(typeface);
        colonText.setTypeface(typeface);
        minuteView.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        hourView.setTextColor(color);
        colonText.setTextColor(color);
        minuteView.setTextColor(color);
    }

    public void setTimeColon(int drawableRes) {
        colonImage.setImageResource(drawableRes);
        colonImage.setVisibility(View.VISIBLE);
        colonText.setVisibility(View.GONE);
    }

    /** Space left and right of the colon, in pixels. */
    public void setTimeColonPadding(int left, int right) {
        // Both colons get the same padding, so switching between the text and the image keeps the
        // spacing.
        colonImage.setPadding(left, 0, right, 0);
        colonText.setPadding(left, 0, right, 0);
    }

    /** Back to the text colon with no padding. */
    public void resetTimeColon() {
        setTimeColonPadding(0, 0);
        colonImage.setVisibility(View.GONE);
        colonText.setVisibility(View.VISIBLE);
    }

    public void setLocal(Locale locale) {
        this.locale = locale;
        updateClock();
    }

    /** Whether a one-digit hour shows a leading zero. */
    public void setShowPrefixO(boolean showPrefixO) {
        this.showPrefixO = showPrefixO;
        updateClock();
    }

    public void set24HourModeEnabled(boolean enabled) {
        this.use24Hour = enabled;
        updateClock();
    }

    public void setFilpEnabled(boolean enabled) {
        // Only stores the flag; text already shown is not redrawn.
        this.flipEnabled = enabled;
    }

    @Override
    public void onTimeChanged(Calendar time) {
        // Example: at 09:05 in 12-hour mode, "h" gives "9" and "hh" gives "09". At 21:05 in
        // 24-hour mode, "H" and "HH" both give "21".
        String hourPattern = use24Hour ? (showPrefixO ? "HH" : "H") : (showPrefixO ? "hh" : "h");
        show(hourView, new SimpleDateFormat(hourPattern, locale).format(time.getTime()));
        show(minuteView, new SimpleDateFormat("mm", locale).format(time.getTime()));
    }

    private void show(FlipTextView view, String text) {
        // Returning on equal text keeps an unchanged hour from flipping again when only the
        // minutes change.
        if (text.contentEquals(view.getText())) {
            return;
        }
        // An empty view, as on the first call, is set directly, so the first time shown does not
        // flip in.
        if (flipEnabled && view.getText().length() > 0) {
            view.setTextFlip(text);
        } else {
            view.setText(text);
        }
    }
}
