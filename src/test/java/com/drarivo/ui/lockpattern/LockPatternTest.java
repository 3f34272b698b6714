/*
 * Tests LockPatternView and LockNumberView through one shared listener. The listener adds "start"
 * and "cell" to events and keeps the last detected pattern. laidOut sizes a view exactly, so touch
 * coordinates fall on 100 px cells. The pattern test checks both string forms PatternUtils makes
 * from a drawn path, and that a different path matches neither. The pad test checks that a code
 * completes at four digits, the delete key, the restart after a code, taps while disabled, and
 * cancel.
 */
package com.drarivo.ui.lockpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules the lock rests on: what a drawn pattern or a typed code is stored and compared as. */
@RunWith(RobolectricTestRunner.class)
public class LockPatternTest {

    /**
     * JUnit creates a new test instance per test method, so the event log starts empty in each
     * test.
     */
    private final List<String> events = new ArrayList<String>();
    /**
     * Stays null until the first pattern is reported; the pad test relies on that before its
     * fourth digit.
     */
    private List<? extends PatternCell> detected;

    private final OnPatternListener recorder = new OnPatternListener() {
        @Override
        public void onPatternStart() {
            events.add("start");
        }

        // Clearing adds nothing to events, so the counts in the pad test cover only starts and
        // added cells.
        @Override
        public void onPatternCleared() {
        }

        @Override
        public <T extends PatternCell> void onPatternCellAdded(List<T> pattern) {
            events.add("cell");
        }

        @Override
        public <T extends PatternCell> void onPatternDetected(List<T> pattern) {
            detected = pattern;
        }
    };

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Returns the same view with its own type, so the constructor call can be wrapped inline.
     */
    private static <V extends View> V laidOut(V view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void drawnPatternEncodesToTheComparedStringAndAnotherDoesNotMatch() {
        // 300 by 300 gives a 3 by 3 grid of cells numbered row by row from 0 to 8. (50,50) is 0,
        // (250,50) is 2, (250,150) is 5 and (250,250) is 8.
        LockPatternView view = laidOut(new LockPatternView(RuntimeEnvironment.getApplication()), 300, 300);
        view.setOnPatternListener(recorder);
        // Cells are 100 px: top-left to top-right takes the middle cell too, then down the right.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 250, 50);
        touch(view, MotionEvent.ACTION_MOVE, 250, 150);
        touch(view, MotionEvent.ACTION_MOVE, 250, 250);
        touch(view, MotionEvent.ACTION_UP, 250, 250);
        // Each cell index becomes one digit, so the path 0, 1, 2, 5, 8 encodes as "01258".
        String stored = PatternUtils.patternToString(detected);
        assertEquals("01258", stored);
        // The legacy form holds the same indices as raw char values 0, 1, 2, 5 and 8, not as the
        // digit characters.
        assertEquals(new String(new char[]{0, 1, 2, 5, 8}), PatternUtils.patternToLegacyString(detected));

        // A short pattern down the left side is reported with its 3 cells and matches neither form.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        // The path from cell 0 to cell 6 passes cell 3, which is added on the way, giving 0, 3, 6.
        touch(view, MotionEvent.ACTION_MOVE, 50, 250);
        touch(view, MotionEvent.ACTION_UP, 50, 250);
        assertEquals(3, detected.size());
        assertNotEquals(stored, PatternUtils.patternToString(detected));
        assertNotEquals(stored, PatternUtils.patternToLegacyString(detected));
    }

    @Test
    public void numberPadCompletesAfterFourDigitsAndDeletesTheLast() {
        // 300 by 400 gives 3 columns and 4 rows of 100 px keys.
        final LockNumberView pad = laidOut(new LockNumberView(RuntimeEnvironment.getApplication()), 300, 400);
        pad.setOnPatternListener(recorder);
        pad.setOnActionButtonClickListener(new OnActionButtonClickListener() {
            @Override
            public void onCancel() {
                events.add("cancel");
            }

            @Override
            public <T extends PatternCell> void onClear(List<T> pattern) {
                // The clear button removes only the last digit here, through deleteLast.
                pad.deleteLast();
            }
        });
        // Keys are 100 px: 1 at (50,50), 9 at (250,250), 8 at (150,250), 4 at (50,150), delete at
        // (250,350), cancel at (50,350).
        tap(pad, 50, 50);
        tap(pad, 250, 250);
        tap(pad, 150, 250);
        // The delete key drops the 8, so the code is back to 1, 9 before the 8 is typed again.
        tap(pad, 250, 350);
        tap(pad, 150, 250);
        // Only three digits, 1, 9 and 8, are in, so nothing has been reported yet.
        assertEquals(null, detected);
        tap(pad, 50, 150);
        // The fourth digit completes the code, and the earlier delete leaves "1984".
        assertEquals("1984", PatternUtils.patternToString(detected));

        // The pad starts over after a complete code, ignores taps while disabled, and cancels.
        tap(pad, 50, 50);
        pad.setEnabled(false);
        // Ignored while disabled, so it adds no event.
        tap(pad, 50, 50);
        pad.setEnabled(true);
        tap(pad, 50, 350);
        // The starts are the first tap and the tap after completion, which makes 2. The cells are
        // the five digits 1, 9, 8, 8 and 4 plus that tap, which makes 6. Neither the delete key
        // nor the disabled tap counts.
        assertEquals(2, java.util.Collections.frequency(events, "start"));
        assertEquals(6, java.util.Collections.frequency(events, "cell"));
        // The cancel key is the last thing reported.
        assertTrue(events.get(events.size() - 1).equals("cancel"));
    }
}
