/*
 * Stand-in for the swipelistview library (com.fortysevendeg, not served): only the members the app calls.
 */
package com.fortysevendeg.swipelistview;

/**
 * Stand-in for swipelistview (com.fortysevendeg, not served): a change that moves a row;
 * SwipeListView.a(int, k) runs a() to apply it, b() is the row's index after the change.
 */
public abstract class k {
    public abstract void a();

    public abstract int b();
}
