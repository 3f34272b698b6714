/*
 * Connects the pull-to-refresh list to paging. Pulling up calls loadWallpapers with the fragment's
 * lastDate cursor; pulling down does nothing.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final WallpaperListFragment owner;

    PullRefreshListener(WallpaperListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.loadWallpapers(owner.lastDate);
    }

}
