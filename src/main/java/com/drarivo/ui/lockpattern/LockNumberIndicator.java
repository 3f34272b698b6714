package com.drarivo.ui.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A row of coloured dots, one for each digit typed on the number pad, centred in the view.
 */
public class LockNumberIndicator extends View {

    private final ArrayList<Integer> dots = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockNumberIndicator(Context context) {
        this(context, null);
    }

    public LockNumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDot(int color) {
        dots.add(color);
        invalidate();
    }

    /** Removes the last dot; nothing happens when there is none. */
    public void deleteLast() {
        if (!dots.isEmpty()) {
            dots.remove(dots.size() - 1);
            invalidate();
        }
    }

    public void reset() {
        dots.clear();
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.max(4f, (getHeight() - getPaddingTop() - getPaddingBottom()) / 4f);
        float step = r * 3;
        float x = getWidth() / 2f - step * (dots.size() - 1) / 2f;
        float y = getHeight() / 2f;
        for (int color : dots) {
            paint.setColor(color);
            canvas.drawCircle(x, y, r, paint);
            x += step;
        }
    }
}
