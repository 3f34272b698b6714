/*
 * Maps vertical touches on a strip of evenly spaced rows to groups of the ExpandableListView given
 * through setData, and draws those rows. Touch and drawing share rowHeight, so the row a label is
 * drawn in is the row that selects its group. The touched row stays highlighted until the finger
 * lifts or the touch is cancelled.
 */
package com.drarivo.ui.indexscroller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of section labels beside an ExpandableListView, one per group, top to bottom. Touching
 * or sliding over a label scrolls the list to that group. A label longer than one character (such
 * as a named group before the letters) is drawn as the icon given.
 */
public class IndexScroller extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF iconRect = new RectF();
    private ExpandableListView listView;
    private final List<String> sections = new ArrayList<String>();
    private Bitmap icon;
    /**
     * Index of the row under the finger, or -1 when no touch is active; this row is drawn black
     * and the others grey.
     */
    private int current = -1;

    public IndexScroller(Context context) {
        this(context, null);
    }

    public IndexScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
    }

    public void setData(ExpandableListView listView, List<String> sections, Bitmap icon) {
        this.listView = listView;
        this.sections.clear();
        // Copies the entries, so later changes to the caller's list do not reach this view until
        // setData is called again.
        this.sections.addAll(sections);
        this.icon = icon;
        invalidate();
    }

    private float rowHeight() {
        // Zero when there are no sections, which onDraw treats as nothing to draw.
        return sections.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) sections.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections.isEmpty() || listView == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
        } else {
            // With a padded height of 260 and 26 sections each row is 10 px, so y = 45 gives row
            // 4.
            int index = (int) ((event.getY() - getPaddingTop()) / rowHeight());
            // Clamping keeps a finger slid above or below the strip on the first or last group
            // instead of going out of range.
            index = Math.max(0, Math.min(sections.size() - 1, index));
            // The list is scrolled only when the row changes, not on every move within the same
            // row.
            if (index != current) {
                current = index;
                listView.setSelectedGroup(index);
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = rowHeight();
        if (h <= 0) {
            return;
        }
        // Text fits the smaller of 70% of the row height and 60% of the width, so a narrow strip
        // shrinks it too.
        paint.setTextSize(Math.min(h * 0.7f, getWidth() * 0.6f));
        float cx = getWidth() / 2f;
        for (int i = 0; i < sections.size(); i++) {
            String label = sections.get(i);
            float top = getPaddingTop() + i * h;
            // Without an icon, a long label falls through to plain text; the icon is not
            // recoloured for the current row.
            if (label != null && label.length() > 1 && icon != null) {
                float size = Math.min(h, getWidth()) * 0.7f;
                iconRect.set(cx - size / 2, top + (h - size) / 2, cx + size / 2, top + (h + size) / 2);
                canvas.drawBitmap(icon, null, iconRect, paint);
            } else if (label != null) {
                paint.setColor(i == current ? Color.BLACK : Color.GRAY);
                // Subtracting half the sum of ascent (negative) and descent puts the vertical
                // middle of the text on the row's centre.
                canvas.drawText(label, cx, top + h / 2 - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }
}
