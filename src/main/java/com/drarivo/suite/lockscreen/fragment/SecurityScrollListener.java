/*
 * Turns scroll callbacks of the security list into ScrollDirectionEvent posts on the bus, posting
 * only when the direction changes. The state lives on SecurityFragment as scrollIndex, scrollTop
 * and scrollDirection. A change of first-visible position decides the direction at once. If the
 * position stays the same, the footer check comes next, then a pixel check on the first child's
 * top with a 20 px threshold.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.AbsListView;

import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.bus.event.ScrollDirectionEvent;
import com.drarivo.ui.view.ScrollDirection;

class SecurityScrollListener implements AbsListView.OnScrollListener {
    final SecurityFragment fragment;

    SecurityScrollListener(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A new first visible position decides at once: UP when larger and DOWN when smaller. The
        // stored top is reset to the first visible child's top, or to 0 if the list has no child.
        if (firstVisibleItem > this.fragment.scrollIndex) {
            // The new position becomes the baseline, and later pixel checks measure from this
            // child's top.
            this.fragment.scrollIndex = firstVisibleItem;
            if (listView.getChildCount() > 0) {
                this.fragment.scrollTop = listView.getChildAt(0).getTop();
            } else {
                this.fragment.scrollTop = 0;
            }
            // The post is guarded by the stored direction, so a steady scroll one way sends only
            // one event.
            if (this.fragment.scrollDirection != ScrollDirection.UP) {
                this.fragment.scrollDirection = ScrollDirection.UP;
                BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
            }
        } else if (firstVisibleItem < this.fragment.scrollIndex) {
            // Returning to an earlier position resets the baseline the same way and means DOWN.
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
        } else if (this.fragment.scrollDirection != ScrollDirection.DOWN && this.fragment.footerView.getBottom() == this.fragment.listView.getBottom()) {
            // When the position is unchanged and the footer's bottom equals the list's bottom,
            // DOWN is posted unless already current. The pixel check is skipped and scrollTop is
            // left as it was.
            this.fragment.scrollDirection = ScrollDirection.DOWN;
            BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
        } else if (listView.getChildCount() > 0) {
            // from here on holds the top of the first visible child
            firstVisibleItem = listView.getChildAt(0).getTop();
            // A child top that fell by more than 20 px means UP. E.g. stored 0 and new -25 differ
            // by 25, so UP is chosen and -25 stored.
            if (firstVisibleItem < this.fragment.scrollTop && Math.abs((int)(firstVisibleItem - this.fragment.scrollTop)) > 20) {
                if (this.fragment.scrollDirection != ScrollDirection.UP) {
                    this.fragment.scrollDirection = ScrollDirection.UP;
                    BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
                }
                this.fragment.scrollTop = firstVisibleItem;
            } else if (Math.abs((int)(firstVisibleItem - this.fragment.scrollTop)) > 20) {
                // Any other move beyond 20 px is a rise and means DOWN. Moves of 20 px or less
                // leave scrollTop unchanged, so small steps add up until they pass the threshold.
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
