/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library, not served): the short name
 * the code imports for a refreshable view, the type its refresh listeners (p) receive. PullToRefreshBase is it.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface g<T extends View> {

    T getRefreshableView();
}
