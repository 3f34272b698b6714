/*
 * Stand-in for the swipelistview library (com.fortysevendeg, not served): only the members the app calls.
 */
package com.fortysevendeg.swipelistview;

import android.view.View;

/**
 * Stand-in for swipelistview (com.fortysevendeg, not served): the base listener of SwipeListView.
 * a(position, toRight) a row swiped out with the "open" action; a(positions, false) rows swiped
 * out with the dismiss action; a(row, position, drag, fraction) each move of a drag.
 */
public abstract class a_2 {
    public void a(int position, boolean toRight) {
    }

    public void a(int[] positions, boolean opened) {
    }

    public void a(View row, int position, float drag, float fraction) {
    }
}
