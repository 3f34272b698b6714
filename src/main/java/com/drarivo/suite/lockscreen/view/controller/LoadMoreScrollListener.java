/*
 * Watches scrolling on the wallpaper list. It maps the first visible row to a wallpaper position
 * and calls setRefreshing(false) on the owner's list once that position falls just short of the
 * end of the loaded wallpapers.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.widget.AbsListView;
import android.widget.ListView;

import com.garvinex.suite.utils.net.NetworkUtils;

final class LoadMoreScrollListener implements android.widget.AbsListView.OnScrollListener{

    LoadMoreScrollListener(WallpaperViewController wallpaperViewController) {
        owner = wallpaperViewController;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Rows are counted after the header views and then doubled. For example, firstVisibleItem
        // 17 with 1 header gives 32. With 40 wallpapers, 30 < 32 < 34, so the call fires. Results
        // made negative by header rows are clamped to 0.
        int offset = (firstVisibleItem - ((ListView)owner.listView.getRefreshableView()).getHeaderViewsCount()) * 2;
        int position = offset >= 0?offset:0;
        if(owner.loading && owner.wallpapers.size() > 0 && position > owner.wallpapers.size() - 10 && position < owner.wallpapers.size() - 6 && !owner.listView.i() && NetworkUtils.isNetworkAvailable(owner.getContext())) {
            owner.listView.setRefreshing(false);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    final  WallpaperViewController owner;
}
