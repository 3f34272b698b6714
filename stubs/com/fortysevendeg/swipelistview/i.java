/*
 * Stand-in for the swipelistview library (com.fortysevendeg, not served): only the members the app calls.
 */
package com.fortysevendeg.swipelistview;

/**
 * Stand-in for swipelistview (com.fortysevendeg, not served): a change that inserts a row;
 * SwipeListView.a(i) runs a() to apply it to the adapter's data.
 */
public abstract class i {
    public abstract void a();
}
