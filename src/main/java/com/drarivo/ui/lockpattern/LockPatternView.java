/*
 * Lays nine fixed cells on a grid inside the padding and builds the pattern from the touch stream.
 * Each down clears the previous pattern, every historical and current move point is hit-tested,
 * and up reports the list through onPatternDetected. The cells are shared objects, so entering one
 * stamps it with a theme colour chosen by its place in the pattern. onDraw reads the pattern, the
 * display mode, the stealth flag and the last finger position.
 */
package com.drarivo.ui.lockpattern;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.drarivo.ui.StyleableIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 3x3 lock pattern. A finger drags through the cells; a cell passed over between two chosen
 * cells in a straight line is taken too. On release the pattern is reported whole and stays shown
 * until clearPattern(). Cells take the theme colours in turn; a Wrong pattern is drawn red. In
 * stealth mode the chosen cells and the path are hidden unless the pattern is Wrong.
 */
public class LockPatternView extends View {

    /**
     * Cells per side; cell ids run from 0 to SIZE * SIZE - 1, row by row.
     */
    static final int SIZE = 3;
    private static final int DEFAULT_COLOR = Color.WHITE;
    private static final int WRONG_COLOR = 0xFFE53935;

    /**
     * The cells are built once and reused for every pattern, so pattern.contains compares these
     * same objects.
     */
    private final PatternCell[] cells = new PatternCell[SIZE * SIZE];
    private final ArrayList<PatternCell> pattern = new ArrayList<PatternCell>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    /**
     * True from a down until up, cancel or clearPattern; only then do moves add cells and the path
     * extend to the finger.
     */
    private boolean inProgress;
    /**
     * Last touch position, used to draw the trailing line from the last chosen cell while a
     * pattern is in progress.
     */
    private float fingerX;
    private float fingerY;
    private int[] themeColors;
    /** "square" (default), "lock_width" or "lock_height": which side sets the other. */
    private String aspect;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new PatternCell(i, i / SIZE, i % SIZE, DEFAULT_COLOR);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.LockPatternView);
        aspect = a.getString(StyleableIds.LockPatternView_aspect);
        a.recycle();
        setClickable(true);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        inProgress = false;
        // The display mode is reset too, so the next pattern starts drawn in normal colours.
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    /** Colours the cells take in turn; null or empty gives the default white. */
    public void setThemeColors(int[] colors) {
        themeColors = colors;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // For a 900 by 600 measurement, lock_width keeps 900 by 600, lock_height caps the width to
        // give 600 by 600, and the default gives 600 by 600.
        if ("lock_width".equals(aspect)) {
            h = Math.min(w, h);
        } else if ("lock_height".equals(aspect)) {
            w = Math.min(w, h);
        } else {
            w = h = Math.min(w, h);
        }
        setMeasuredDimension(w, h);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(PatternCell cell) {
        return getPaddingLeft() + cell.column * cellWidth() + cellWidth() / 2;
    }

    private float centerY(PatternCell cell) {
        return getPaddingTop() + cell.row * cellHeight() + cellHeight() / 2;
    }

    private float radius() {
        // Circles take 30% of the smaller cell side, so 100 px cells give a 30 px radius.
        return Math.min(cellWidth(), cellHeight()) * 0.3f;
    }

    private PatternCell hitCell(float x, float y) {
        for (PatternCell cell : cells) {
            float dx = x - centerX(cell);
            float dy = y - centerY(cell);
            // The hit area is wider than the drawn circle: radius squared times 1.5 is about 1.22
            // times the radius, so with r = 30 a point about 36 px from the centre still hits.
            if (dx * dx + dy * dy <= radius() * radius() * 1.5f) {
                return cell;
            }
        }
        return null;
    }

    private void addCell(PatternCell cell) {
        // The colour index is the cell's place in the pattern before it is added, so the first
        // cell takes themeColors[0]. The colour is written into the shared cell and stays there
        // until the cell is chosen again.
        cell.color = themeColors == null || themeColors.length == 0 ? DEFAULT_COLOR
                : themeColors[pattern.size() % themeColors.length];
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (listener != null) {
            // Fired for each cell, including a middle cell that detectAndAdd adds before the one
            // touched.
            listener.onPatternCellAdded(snapshot());
        }
    }

    private void detectAndAdd(float x, float y) {
        PatternCell cell = hitCell(x, y);
        // A cell already in the pattern is skipped, so each cell appears at most once and passing
        // back over it does nothing.
        if (cell == null || pattern.contains(cell)) {
            return;
        }
        if (!pattern.isEmpty()) {
            PatternCell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dCol = cell.column - last.column;
            // A straight jump over one cell (row, column or diagonal) takes the cell in between.
            if (dRow % 2 == 0 && dCol % 2 == 0) {
                // From last (0, 0) to (2, 2) both steps are 2, so the middle is row 1, column 1,
                // index 4; a step of 1 in either direction is odd and adds nothing in between.
                PatternCell middle = cells[(last.row + dRow / 2) * SIZE + last.column + dCol / 2];
                // The middle may already be chosen, in which case only the new cell is added.
                if (!pattern.contains(middle)) {
                    addCell(middle);
                }
            }
        }
        addCell(cell);
    }

    private List<PatternCell> snapshot() {
        return Collections.unmodifiableList(new ArrayList<PatternCell>(pattern));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Checked before clearPattern empties the list, so onPatternCleared fires only
                // when a previous pattern was actually removed.
                boolean hadPattern = !pattern.isEmpty();
                clearPattern();
                if (hadPattern && listener != null) {
                    listener.onPatternCleared();
                }
                inProgress = true;
                if (listener != null) {
                    listener.onPatternStart();
                }
                // The down point itself may land on a cell, which then starts the pattern.
                detectAndAdd(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    // Batched intermediate points are checked too, so a fast swipe does not skip
                    // cells between two delivered events.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        detectAndAdd(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    detectAndAdd(fingerX, fingerY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    inProgress = false;
                    // A touch that never hit a cell reports nothing, and the pattern stays on
                    // screen after release until the next down or clearPattern.
                    if (!pattern.isEmpty() && listener != null) {
                        listener.onPatternDetected(snapshot());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Unlike down, cancel always fires onPatternCleared, even when nothing was
                // entered.
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean wrong = displayMode == DisplayMode.Wrong;
        // In stealth mode a Wrong pattern is still drawn in full.
        boolean showPath = !inStealthMode || wrong;
        float r = radius();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, r / 10));
        for (PatternCell cell : cells) {
            boolean chosen = showPath && pattern.contains(cell);
            // Cells that are not chosen, or are hidden, get a translucent white outline.
            paint.setColor(chosen ? (wrong ? WRONG_COLOR : cell.color) : 0x99FFFFFF);
            canvas.drawCircle(centerX(cell), centerY(cell), r, paint);
        }
        if (!showPath || pattern.isEmpty()) {
            return;
        }
        path.rewind();
        for (int i = 0; i < pattern.size(); i++) {
            PatternCell cell = pattern.get(i);
            if (i == 0) {
                path.moveTo(centerX(cell), centerY(cell));
            } else {
                path.lineTo(centerX(cell), centerY(cell));
            }
        }
        if (inProgress) {
            // While the finger is down, the path runs on from the last cell to the finger.
            path.lineTo(fingerX, fingerY);
        }
        paint.setStrokeWidth(r / 4);
        // The path takes the first cell's colour. setAlpha must come after setColor, because
        // setColor replaces the alpha; this makes the path half transparent without changing its
        // colour.
        paint.setColor(wrong ? WRONG_COLOR : pattern.get(0).color);
        paint.setAlpha(128);
        canvas.drawPath(path, paint);
        // Each chosen cell gets a filled dot a third of the circle's radius, in its own colour or
        // in red when the pattern is Wrong.
        paint.setStyle(Paint.Style.FILL);
        for (PatternCell cell : pattern) {
            paint.setColor(wrong ? WRONG_COLOR : cell.color);
            canvas.drawCircle(centerX(cell), centerY(cell), r / 3, paint);
        }
    }
}
