/*
 * Lays the twelve keys on a 3-by-4 grid inside the padding and turns taps into key presses. A key
 * counts only if the finger goes down and up on it without sliding onto another key. pressKey
 * sends cancel and delete to the action listener and appends digits to the pattern list, firing
 * the pattern listener's start, added and detected callbacks. After the fourth digit the list is
 * emptied before onPatternDetected is called. Key colours come from the theme colours by digit,
 * both for drawing and for the colour stored in each cell.
 */
package com.drarivo.ui.lockpattern;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.drarivo.ui.DimenIds;
import com.drarivo.ui.DrawableIds;
import com.drarivo.ui.StyleableIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A number pad: keys 1 to 9 in three rows, then cancel, 0 and delete. Each digit typed is
 * reported with onPatternCellAdded; the fourth completes the code, which is reported with
 * onPatternDetected and then cleared from the pad. Cancel and delete go to the
 * OnActionButtonClickListener. While disabled the pad takes no input.
 */
public class LockNumberView extends View {

    /**
     * Number of digits that completes a code and empties the pad.
     */
    static final int CODE_LENGTH = 4;
    private static final int COLUMNS = 3;
    private static final int ROWS = 4;
    /**
     * Sentinels in KEYS; they are negative so onDraw can tell the drawable keys from the digits.
     */
    private static final int CANCEL = -1;
    private static final int DELETE = -2;
    /** Key at each pad position, row by row. */
    private static final int[] KEYS = {1, 2, 3, 4, 5, 6, 7, 8, 9, CANCEL, 0, DELETE};

    /**
     * Digits typed so far, in order; between presses it holds at most CODE_LENGTH - 1, since
     * reaching CODE_LENGTH clears it.
     */
    private final ArrayList<PatternCell> pattern = new ArrayList<PatternCell>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable cancelDrawable;
    private final Drawable deleteDrawable;
    private OnPatternListener patternListener;
    private OnActionButtonClickListener actionListener;
    private boolean tactileFeedbackEnabled = true;
    private int[] themeColors;
    /**
     * Index into KEYS of the key held down, or -1; this key is drawn pressed and must match again
     * on release.
     */
    private int pressedIndex = -1;

    public LockNumberView(Context context) {
        this(context, null);
    }

    public LockNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.LockPatternView);
        Drawable cancel = a.getDrawable(StyleableIds.LockPatternView_cancelDrawable);
        Drawable delete = a.getDrawable(StyleableIds.LockPatternView_deleteDrawable);
        a.recycle();
        // Style attributes win; the packaged drawables are used only when an attribute is unset.
        cancelDrawable = cancel != null ? cancel : context.getResources().getDrawable(DrawableIds.keypad_back);
        deleteDrawable = delete != null ? delete : context.getResources().getDrawable(DrawableIds.keypad_delete);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(context.getResources().getDimension(DimenIds.number_text_size));
        setClickable(true);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        patternListener = listener;
    }

    public void setOnActionButtonClickListener(OnActionButtonClickListener listener) {
        actionListener = listener;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    /** Colours the digit keys take in turn; null or empty gives white keys. */
    public void setThemeColors(int[] colors) {
        themeColors = colors;
        invalidate();
    }

    /** Drops every digit typed so far. */
    public void clearPattern() {
        pattern.clear();
        pressedIndex = -1;
        invalidate();
    }

    /** Drops the last digit typed; nothing happens when none is. */
    public void deleteLast() {
        if (!pattern.isEmpty()) {
            // Only the list changes; onDraw does not read it, so the pad looks the same either
            // way.
            pattern.remove(pattern.size() - 1);
        }
    }

    private int colorOf(int digit) {
        // With six colours, digit 7 takes themeColors[1] and digit 0 takes themeColors[0], so the
        // colour follows the digit, not its place in the code.
        return themeColors == null || themeColors.length == 0 ? Color.WHITE
                : themeColors[digit % themeColors.length];
    }

    private int keyIndexAt(float x, float y) {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
        // With 300 px of padded width each column is 100 px wide, so x = 250 falls in column 2.
        int col = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        // The casts truncate toward zero, so a point just left of or above the padding would land
        // in column or row 0. The explicit check rejects such points, and the upper bounds reject
        // points in the right or bottom padding.
        if (x < getPaddingLeft() || y < getPaddingTop() || col >= COLUMNS || row >= ROWS) {
            return -1;
        }
        return row * COLUMNS + col;
    }

    private List<PatternCell> snapshot() {
        // A copy, so listeners keep what was entered at that moment even after the pad clears or
        // changes the list.
        return Collections.unmodifiableList(new ArrayList<PatternCell>(pattern));
    }

    private void pressKey(int index) {
        int key = KEYS[index];
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (key == CANCEL) {
            if (actionListener != null) {
                actionListener.onCancel();
            }
        } else if (key == DELETE) {
            if (actionListener != null) {
                // The pad does not drop a digit itself; removing one is left to the listener,
                // which may call deleteLast.
                actionListener.onClear(snapshot());
            }
        } else {
            if (pattern.isEmpty() && patternListener != null) {
                patternListener.onPatternStart();
            }
            // Row and column come from the key's pad position, so 0 is stored as row 3, column 1,
            // with id 0.
            pattern.add(new PatternCell(key, index / COLUMNS, index % COLUMNS, colorOf(key)));
            if (patternListener != null) {
                patternListener.onPatternCellAdded(snapshot());
            }
            if (pattern.size() == CODE_LENGTH) {
                // The snapshot is taken before clearing, so the listener gets all four digits
                // while the pad is already empty and ready for the next code.
                List<PatternCell> code = snapshot();
                pattern.clear();
                if (patternListener != null) {
                    patternListener.onPatternDetected(code);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false while disabled lets the touch pass on to other views.
            return false;
        }
        int index = keyIndexAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedIndex = index;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger leaves the key the press is lost; sliding back does not restore
                // it, so the release will not count.
                if (index != pressedIndex) {
                    pressedIndex = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                // index >= 0 excludes releases in the padding, and matching pressedIndex requires
                // that the down was on the same key.
                if (index >= 0 && index == pressedIndex) {
                    pressedIndex = -1;
                    pressKey(index);
                }
                pressedIndex = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                pressedIndex = -1;
                break;
            default:
                // Other actions, such as a second pointer, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
        // Key circles span 80% of the smaller cell side, so 100 by 120 px cells give a 40 px
        // radius.
        float r = Math.min(w, h) * 0.4f;
        for (int i = 0; i < KEYS.length; i++) {
            float cx = getPaddingLeft() + (i % COLUMNS) * w + w / 2;
            float cy = getPaddingTop() + (i / COLUMNS) * h + h / 2;
            int key = KEYS[i];
            if (key < 0) {
                Drawable d = key == CANCEL ? cancelDrawable : deleteDrawable;
                // The icon box is r wide and high, half the key circle's diameter, and centred on
                // the cell.
                int half = (int) (r / 2);
                d.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
                d.setState(i == pressedIndex ? PRESSED_ENABLED_STATE_SET : ENABLED_STATE_SET);
                d.draw(canvas);
                continue;
            }
            int color = colorOf(key);
            paint.setColor(color);
            // A pressed digit is a filled disc with its number in black; the other digits are
            // outlined, with the number in the key colour.
            paint.setStyle(i == pressedIndex ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(2f, r / 20));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == pressedIndex ? Color.BLACK : color);
            canvas.drawText(String.valueOf(key), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
