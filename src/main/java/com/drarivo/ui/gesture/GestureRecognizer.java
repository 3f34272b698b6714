/*
 * Turns the touch stream given to onTouchEvent into at most one drag or one long press per touch.
 * A down records the start point and schedules the long-press runnable. A move past the slop
 * cancels that runnable and starts the drag. If the runnable fires first, no drag can start for
 * the rest of the touch.
 */
package com.drarivo.ui.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tells a drag from a long press in the touch events fed to onTouchEvent. A finger that moves past
 * the touch slop starts a drag (reported once, where it started) and its lift ends it; a finger
 * held still for the long-press time is a long press, reported where it rests.
 */
public class GestureRecognizer {

    /**
     * The main looper runs the long-press runnable on the UI thread, the same thread that delivers
     * touch events and reads the flags.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final GestureCallback dragListener;
    private GestureCallback dragEndListener;
    private GestureCallback longPressListener;
    private final PointF down = new PointF();
    private boolean dragging;
    /**
     * Set by the runnable once the long-press time passes; while it is true, movement cannot start
     * a drag until the next down resets it.
     */
    private boolean longPressed;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (longPressListener != null) {
                longPressListener.onGesture(new PointF(down.x, down.y));
            }
        }
    };

    public GestureRecognizer(Context context, GestureCallback onDrag) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragListener = onDrag;
    }

    public void setDragEndListener(GestureCallback listener) {
        dragEndListener = listener;
    }

    public void setLongPressListener(GestureCallback listener) {
        longPressListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down.set(event.getX(), event.getY());
                dragging = false;
                longPressed = false;
                // Drops any runnable still pending from an earlier touch, so only this down's
                // timer can fire.
                handler.removeCallbacks(longPress);
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !longPressed
                        && Math.hypot(event.getX() - down.x, event.getY() - down.y) > touchSlop) {
                    dragging = true;
                    handler.removeCallbacks(longPress);
                    if (dragListener != null) {
                        dragListener.onGesture(new PointF(down.x, down.y));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting before the timeout cancels the long press, so a short tap reports
                // nothing.
                handler.removeCallbacks(longPress);
                if (dragging && dragEndListener != null) {
                    dragEndListener.onGesture(new PointF(event.getX(), event.getY()));
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }
}
