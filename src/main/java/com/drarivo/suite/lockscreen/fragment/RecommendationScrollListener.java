/*
 * Turns scroll callbacks of the recommendation list into ScrollDirectionEvent posts on the bus,
 * posting only when the direction differs from the last one posted. The state lives on
 * RecommendationFragment: scrollIndex is the last first-visible position and scrollTop the last
 * recorded top of the first child, in pixels. A change of position decides the direction at once.
 * While the position stays the same, only a move of more than 20 px in the first child's top can
 * change it.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.AbsListView;

import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.bus.event.ScrollDirectionEvent;
import com.drarivo.ui.view.ScrollDirection;

class RecommendationScrollListener implements AbsListView.OnScrollListener {
    final RecommendationFragment fragment;

    RecommendationScrollListener(RecommendationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A new first visible position decides at once: higher means UP and lower means DOWN. The
        // stored top becomes the first visible child's top, or 0 when the list has no child.
        if (firstVisibleItem > this.fragment.scrollIndex) {
            // The new position becomes the baseline, and the pixel checks later on measure from
            // this child's top.
            this.fragment.scrollIndex = firstVisibleItem;
            if (listView.getChildCount() > 0) {
                this.fragment.scrollTop = listView.getChildAt(0).getTop();
            } else {
                this.fragment.scrollTop = 0;
            }
            // The post is guarded by the stored direction, so a steady scroll one way sends a
            // single event.
            if (this.fragment.scrollDirection != ScrollDirection.UP) {
                this.fragment.scrollDirection = ScrollDirection.UP;
                BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
            }
        } else if (firstVisibleItem < this.fragment.scrollIndex) {
            // Moving back to an earlier position resets the baseline the same way and means DOWN.
            this.fragment.scrollIndex = firstVisibleItem;
            if (listView.getChildCount() > 0) {
                this.fragment.scrollTop = listView.getChildAt(0).getTop();
            } else {
                this.fragment.scrollTop = 0;
            }
            if (this.fragment.scrollDirection != ScrollDirection.DOWN) {
                this.fragment.scrollDirection = ScrollDirection.DOWN;
                BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
            }
        } else if (listView.getChildCount() > 0) {
            // from here on holds the top of the first visible child
            firstVisibleItem = listView.getChildAt(0).getTop();
            // A child top that fell by more than 20 px counts as UP. E.g. a stored top of -10 and
            // a new top of -35 differ by 25, so UP is chosen and -35 is stored.
            if (firstVisibleItem < this.fragment.scrollTop && Math.abs((int)(firstVisibleItem - this.fragment.scrollTop)) > 20) {
                if (this.fragment.scrollDirection != ScrollDirection.UP) {
                    this.fragment.scrollDirection = ScrollDirection.UP;
                    BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
                }
                this.fragment.scrollTop = firstVisibleItem;
            } else if (Math.abs((int)(firstVisibleItem - this.fragment.scrollTop)) > 20) {
                // Any other move beyond 20 px can only be a rise and counts as DOWN. Moves of 20
                // px or less change nothing, scrollTop included, so slow drags add up until they
                // pass the threshold.
                if (this.fragment.scrollDirection != ScrollDirection.DOWN) {
                    this.fragment.scrollDirection = ScrollDirection.DOWN;
                    BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
                }
                this.fragment.scrollTop = firstVisibleItem;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}
