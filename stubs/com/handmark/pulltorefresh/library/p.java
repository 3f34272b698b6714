/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library, not served): the short name
 * the code imports for the two-way refresh listener; a = pulled down from the start, b = pulled up from the end.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface p<V extends View> {

    void a(g<V> refreshView);

    void b(g<V> refreshView);
}
