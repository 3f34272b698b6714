/*
 * Tests DraggableGridView's edit-mode dragging. The first test lays four items out as one row of
 * 100 px cells with the last one fixed. It drags item 0 to cell 2 and checks the single rearrange
 * callback and the new child order, then checks that a drop on the fixed cell changes nothing. The
 * second test long-presses a clickable item in a live activity, lifts without moving and checks
 * that its scale is back to 1. touch builds one event at the given point, dispatches it and
 * recycles it.
 */
package com.drarivo.ui.draggablegridview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DraggableGridViewTest {

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0, since only the action and position matter to these
        // checks.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycled after dispatch to return the event to MotionEvent's pool.
        event.recycle();
    }

    @Test
    public void dragRearrangesTheGridAndReportsFromAndToButNeverPassesTheFixedView() {
        DraggableGridView grid = new DraggableGridView(RuntimeEnvironment.getApplication());
        View[] items = new View[4];
        for (int i = 0; i < items.length; i++) {
            items[i] = new View(RuntimeEnvironment.getApplication());
            grid.addView(items[i]);
        }
        // items[3], the last cell, is the one that must not move.
        grid.setFixedView(items[3]);
        // Four columns over 400 px give 100 px cells: x 50, 150, 250 and 350 fall in cells 0 to 3.
        grid.setColCount(4);
        grid.setEditMode(true);
        // Records each (from, to) pair passed to onRearrange.
        final List<int[]> moves = new ArrayList<int[]>();
        grid.setOnRearrangeListener(new OnRearrangeListener() {
            @Override
            public void onRearrange(int from, int to) {
                moves.add(new int[]{from, to});
            }
        });
        // Exactly 400 by 100, so all four cells fit in a single row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 100);

        // The first item is carried over the second and the third cell and dropped there.
        touch(grid, MotionEvent.ACTION_DOWN, 50, 50);
        touch(grid, MotionEvent.ACTION_MOVE, 150, 50);
        touch(grid, MotionEvent.ACTION_MOVE, 250, 50);
        touch(grid, MotionEvent.ACTION_UP, 250, 50);
        // Two cells are crossed, but only one callback is made for the whole drag, and it gives
        // the pick-up and drop cells.
        assertEquals(1, moves.size());
        assertEquals(0, moves.get(0)[0]);
        assertEquals(2, moves.get(0)[1]);
        // [0, 1, 2, 3] becomes [1, 2, 0, 3]: the items between shift left one place.
        assertSame(items[1], grid.getChildAt(0));
        assertSame(items[0], grid.getChildAt(2));

        // Dropping on the fixed last cell keeps the item where it was picked up.
        touch(grid, MotionEvent.ACTION_DOWN, 50, 50);
        // x 350 is cell 3, the fixed view's cell. The item picked up at cell 0 is now items[1].
        touch(grid, MotionEvent.ACTION_MOVE, 350, 50);
        touch(grid, MotionEvent.ACTION_UP, 350, 50);
        // Still one entry, so the blocked drop made no callback.
        assertEquals(1, moves.size());
        assertSame(items[3], grid.getChildAt(3));
    }

    /** A long press on an app that takes clicks, lifted without a move, puts the app back. */
    @Test
    public void longPressLiftedWithoutMovingPutsTheItemBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DraggableGridView grid = new DraggableGridView(activity);
        View item = new View(activity);
        // Clickable, so the item itself takes the touch as well as the grid.
        item.setClickable(true);
        grid.addView(item);
        grid.setColCount(4);
        grid.setEditMode(true);
        // Unlike the first test, the grid is attached to an activity at 400 by 100 and the looper
        // is idled, so it is laid out before the touch.
        activity.setContentView(grid, new ViewGroup.LayoutParams(400, 100));
        ShadowLooper.idleMainLooper();

        touch(grid, MotionEvent.ACTION_DOWN, 50, 50);
        // Idles past the long-press timeout, plus 300 ms, so the long press fires while the finger
        // is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 300, TimeUnit.MILLISECONDS);
        touch(grid, MotionEvent.ACTION_UP, 50, 50);
        // 300 ms for the item to settle after the lift.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // A scale of 1 means the item is back at its normal size.
        assertEquals(1f, item.getScaleX(), 0f);
    }
}
