package com.drarivo.suite.lockscreen.fragment;

import android.widget.AbsListView;

import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.bus.event.ScrollDirectionEvent;
import com.drarivo.ui.view.ScrollDirection;

/**
 * Turns list scroll callbacks into ScrollDirectionEvent posts on the bus, and posts only when the
 * direction changes. The state lives on the fragment: scrollIndex holds the last first visible
 * position and scrollTop holds the last recorded child top in pixels.
 */
class ScrollDirectionListener implements AbsListView.OnScrollListener {
    final LayoutSettingsFragment fragment;

    ScrollDirectionListener(LayoutSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A change of first visible position decides the direction at once. The stored top is
        // reset to the first visible child's top, or to 0 when the list has no child.
        if (firstVisibleItem > fragment.scrollIndex) {
            fragment.scrollIndex = firstVisibleItem;
            if (listView.getChildCount() > 0) {
                fragment.scrollTop = listView.getChildAt(0).getTop();
            } else {
                fragment.scrollTop = 0;
            }
            if (fragment.scrollDirection != ScrollDirection.UP) {
                fragment.scrollDirection = ScrollDirection.UP;
                BusProvider.getInstance().post(new ScrollDirectionEvent(fragment.scrollDirection));
            }
        } else if (firstVisibleItem < fragment.scrollIndex) {
            fragment.scrollIndex = firstVisibleItem;
            if (listView.getChildCount() > 0) {
                fragment.scrollTop = listView.getChildAt(0).getTop();
            } else {
                fragment.scrollTop = 0;
            }
            if (fragment.scrollDirection != ScrollDirection.DOWN) {
                fragment.scrollDirection = ScrollDirection.DOWN;
                BusProvider.getInstance().post(new ScrollDirectionEvent(fragment.scrollDirection));
            }
        } else if (fragment.scrollDirection != ScrollDirection.DOWN && fragment.footerView.getBottom() == fragment.listView.getBottom()) {
            // On the same position, a footer bottom level with the list bottom forces DOWN.
            fragment.scrollDirection = ScrollDirection.DOWN;
            BusProvider.getInstance().post(new ScrollDirectionEvent(fragment.scrollDirection));
        } else if (listView.getChildCount() > 0) {
            // from here on holds the top of the first visible child
            firstVisibleItem = listView.getChildAt(0).getTop();
            // Within one position, only a move of more than 20 px counts. Smaller moves leave the
            // stored top alone, so they add up. For example, stored -5 and now -30 differ by 25,
            // which gives UP and stores -30.
            if (firstVisibleItem < fragment.scrollTop && Math.abs((int)(firstVisibleItem - fragment.scrollTop)) > 20) {
                if (fragment.scrollDirection != ScrollDirection.UP) {
                    fragment.scrollDirection = ScrollDirection.UP;
                    BusProvider.getInstance().post(new ScrollDirectionEvent(fragment.scrollDirection));
                }
                fragment.scrollTop = firstVisibleItem;
            } else if (Math.abs((int)(firstVisibleItem - fragment.scrollTop)) > 20) {
                if (fragment.scrollDirection != ScrollDirection.DOWN) {
                    fragment.scrollDirection = ScrollDirection.DOWN;
                    BusProvider.getInstance().post(new ScrollDirectionEvent(fragment.scrollDirection));
                }
                fragment.scrollTop = firstVisibleItem;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}
