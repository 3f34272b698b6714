/*
 * Stand-in for the swipelistview library (com.fortysevendeg, not served): only the members the app calls.
 */
package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Stand-in for swipelistview (com.fortysevendeg, not served): a ListView whose rows can be dragged
 * sideways. The top-most child of a row (its front) follows the finger; released past a third of
 * the width, the row is swiped out: with the dismiss action (1) the listener's a(int[], false) is
 * called, with any other action a(position, toRight). Otherwise the front slides back.
 */
public class SwipeListView extends ListView {
    public static final int SWIPE_ACTION_DISMISS = 1;

    private int swipeActionLeft = SWIPE_ACTION_DISMISS;
    private int swipeActionRight = SWIPE_ACTION_DISMISS;
    private a_2 listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private View downRow;
    private boolean swiping;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeActionLeft(int action) {
        swipeActionLeft = action;
    }

    public void setSwipeActionRight(int action) {
        swipeActionRight = action;
    }

    public void setSwipeListViewListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Inserts a row: the change is applied at once.
     */
    public void a(i insert) {
        insert.a();
    }

    /**
     * Moves the row at index to k.b(): the change is applied at once.
     */
    public void a(int index, k move) {
        move.a();
    }

    /**
     * Slides every dragged row back.
     */
    public void g() {
        for (int n = 0; n < getChildCount(); n++) {
            front(getChildAt(n)).setTranslationX(0);
        }
        swiping = false;
        downRow = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return swiping || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (track(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Follows one gesture; returns true while it is a sideways swipe of a row.
     */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                downRow = downPosition == INVALID_POSITION ? null
                        : getChildAt(downPosition - getFirstVisiblePosition());
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (downRow == null) {
                    return false;
                }
                float dx = ev.getX() - downX;
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    requestDisallowInterceptTouchEvent(true);
                    // The list stops its own scroll and tap handling for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    front(downRow).setTranslationX(dx);
                    if (listener != null) {
                        listener.a(downRow, downPosition, dx, Math.abs(dx) / Math.max(1, getWidth()));
                    }
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasSwiping = swiping;
                if (swiping && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    finishSwipe(ev.getX() - downX);
                }
                if (downRow != null) {
                    front(downRow).setTranslationX(0);
                }
                swiping = false;
                downRow = null;
                return wasSwiping;
            default:
                return swiping;
        }
    }

    private void finishSwipe(float dx) {
        if (listener == null || Math.abs(dx) < getWidth() / 3f) {
            return;
        }
        boolean toRight = dx > 0;
        int action = toRight ? swipeActionRight : swipeActionLeft;
        if (action == SWIPE_ACTION_DISMISS) {
            listener.a(new int[]{downPosition}, false);
        } else {
            listener.a(downPosition, toRight);
        }
    }

    /**
     * The view drawn on top in a row: its last child, or the row itself.
     */
    private static View front(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) row;
            return group.getChildAt(group.getChildCount() - 1);
        }
        return row;
    }
}
