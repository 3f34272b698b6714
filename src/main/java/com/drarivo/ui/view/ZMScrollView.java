/*
 * Extends ScrollView to report scrolls: onScrollChanged turns each vertical offset change into a
 * direction and tells the direction listener only when it differs from the last one, then passes
 * every call on to the scroll listener.
 */
package com.drarivo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll and each turn of the scroll direction.
 */
public class ZMScrollView extends ScrollView {

    private ScrollDirectionListener directionListener;
    private OnScrollChangedListener scrollListener;
    /**
     * Last reported direction; null until the first vertical scroll, so that scroll is always
     * reported.
     */
    private ScrollDirection direction;

    public ZMScrollView(Context context) {
        super(context);
    }

    public ZMScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollDirectionChangedListener(ScrollDirectionListener listener) {
        directionListener = listener;
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal-only changes leave the direction as it is; e.g. oldt 0 and t 40 gives UP.
        if (t != oldt) {
            ScrollDirection now = t > oldt ? ScrollDirection.UP : ScrollDirection.DOWN;
            if (now != direction) {
                direction = now;
                if (directionListener != null) {
                    directionListener.onScrollDirection(now);
                }
            }
        }
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
