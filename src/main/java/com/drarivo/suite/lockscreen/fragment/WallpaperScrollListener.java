/*
 * Watches scrolling of the wallpaper list for three purposes. It reports the header's top offset
 * to the fragment's offset listener, posts a ScrollDirectionEvent on the bus when the direction
 * flips, and starts a pull-to-refresh load near the end of the loaded items. Direction state lives
 * on the fragment in scrollIndex, scrollTop and scrollDirection. A change of first visible item
 * sets the direction at once, while movement within one item must exceed 20 px.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.AbsListView;
import android.widget.ListView;

import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.bus.event.ScrollDirectionEvent;
import com.drarivo.ui.view.ScrollDirection;
import com.garvinex.suite.utils.net.NetworkUtils;

class WallpaperScrollListener
implements AbsListView.OnScrollListener {

    final WallpaperListFragment fragment;

    WallpaperScrollListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Header rows are included in firstVisibleItem, so this count is subtracted below to get a
        // data row index.
        int headerCount = ((ListView) this.fragment.listView.getRefreshableView()).getHeaderViewsCount();

        if (this.fragment.offsetListener != null) {
            // The flag is true while a header row is still the first visible item.
            this.fragment.offsetListener.onOffsetChanged(this.fragment.headerView.getTop(), firstVisibleItem < headerCount);
        }

        // A later first item counts as UP and an earlier one as DOWN; in both cases scrollIndex
        // follows firstVisibleItem, and an event is posted only on a change.
        if (firstVisibleItem > this.fragment.scrollIndex) {
            this.fragment.scrollIndex = firstVisibleItem;
            // The pixel baseline is the first visible child's top, or 0 when the list has no child.
            if (view.getChildCount() > 0) {
                this.fragment.scrollTop = view.getChildAt(0).getTop();
            } else {
                this.fragment.scrollTop = 0;
            }
            if (this.fragment.scrollDirection != ScrollDirection.UP) {
                this.fragment.scrollDirection = ScrollDirection.UP;
                BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
            }
        } else if (firstVisibleItem < this.fragment.scrollIndex) {
            this.fragment.scrollIndex = firstVisibleItem;
            if (view.getChildCount() > 0) {
                this.fragment.scrollTop = view.getChildAt(0).getTop();
            } else {
                this.fragment.scrollTop = 0;
            }
            if (this.fragment.scrollDirection != ScrollDirection.DOWN) {
                this.fragment.scrollDirection = ScrollDirection.DOWN;
                BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
            }
        } else if (view.getChildCount() > 0){
            // Same first item, so the first child's top is compared with the baseline. With
            // baseline 0, a top of -25 gives UP, a top of 15 stays within 20 px and changes
            // nothing, and a top of 30 gives DOWN.
            int scrollY = view.getChildAt(0).getTop();

            // Within the same item the direction only changes after moving more than 20px
            if(scrollY < this.fragment.scrollTop && Math.abs(scrollY - this.fragment.scrollTop) > 20){
                if (this.fragment.scrollDirection != ScrollDirection.UP) {
                    this.fragment.scrollDirection = ScrollDirection.UP;
                    BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
                }

                // The baseline moves only after the 20 px threshold is passed, so small moves add
                // up across callbacks.
                this.fragment.scrollTop = scrollY;

            }else if (Math.abs(scrollY - this.fragment.scrollTop) > 20) {

                if (this.fragment.scrollDirection != ScrollDirection.DOWN) {
                    this.fragment.scrollDirection = ScrollDirection.DOWN;
                    BusProvider.getInstance().post(new ScrollDirectionEvent(this.fragment.scrollDirection));
                }

                this.fragment.scrollTop = scrollY;
            }
        }

        // The data row index is doubled. For example, firstVisibleItem 12 with 1 header gives 22.
        int curLoadedPosition = (firstVisibleItem - headerCount) * 2;
        // Negative while headers lead. For example, firstVisibleItem 0 with 1 header gives -2,
        // which is clamped to 0.
        if (curLoadedPosition < 0) {
            curLoadedPosition = 0;
        }

        // No load starts until the fragment's loaded flag is set.
        if (this.fragment.loaded) {
            if (this.fragment.packages.size() > 0) {
                // A narrow band: with 30 items, positions above 20 and below 24 qualify, and since
                // positions are even, only 22 does. With fewer than 7 items no position qualifies.
                if (curLoadedPosition > (this.fragment.packages.size() - 10) && curLoadedPosition < (this.fragment.packages.size() - 6) && !this.fragment.listView.isRefreshing()) {
                    // The refresh starts only when a network is available, and never while a
                    // refresh is already running.
                    if ((NetworkUtils.isNetworkAvailable(this.fragment.getActivity()))) {
                        this.fragment.listView.setRefreshing(false);

                    }

                }

            }

        }

    }

    /**
     * Scroll state changes are not used; all tracking happens in onScroll.
     */
    @Override
    public void onScrollStateChanged(AbsListView aListView, int scrollState) {

    }

}
