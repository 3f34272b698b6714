/*
 * Shows a pull-to-refresh list of wallpapers backed by the packages list and PictureGridAdapter.
 * initData reads arguments, creates the REST client, list and adapter, and starts reading stored
 * wallpapers on a single background executor. Results come back through the UI handler. lastDate
 * is the shared paging cursor: stored rows set it and pull-up paging sends it. createContentView
 * uses adapter and topMargin, so initData must run before it.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.garvinex.suite.utils.net.NetworkUtils;
import com.drarivo.suite.lockscreen.adapter.PictureGridAdapter;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.restful.RestClient;
import com.drarivo.suite.lockscreen.restful.RestfulRequest;
import com.drarivo.suite.lockscreen.utils.DateUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;
import com.drarivo.suite.lockscreen.utils.WallpaperDownloader;
import com.drarivo.ui.view.ScrollDirection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WallpaperListFragment extends BaseFragment {

    PullToRefreshListView listView;
    PictureGridAdapter adapter;
    private SwingBottomInAnimationAdapter animationAdapter;
    List<Wallpaper> packages;
    boolean loaded = true;
    /**
     * Cursor in milliseconds, from the last stored wallpaper's publish time; loadWallpapers
     * converts it to seconds.
     */
    long lastDate;
    private Executor executor = Executors.newSingleThreadExecutor();
    OffsetListener offsetListener;
    View headerView;
    int scrollTop;
    int scrollIndex;
    private int topMargin;
    private RestfulRequest restfulRequest;
    ScrollDirection scrollDirection = ScrollDirection.DOWN;

    public static WallpaperListFragment newInstance(Bundle args) {
        WallpaperListFragment fragment = new WallpaperListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    void loadWallpapers(long modDate){
        // Without a network, a toast is shown and WallpaperRefreshTask is posted instead of
        // querying.
        if (!NetworkUtils.isNetworkAvailable(getActivity())){
            Toaster.showToast(R.string.no_network);
            getHandler().post(new WallpaperRefreshTask(this));
            return;
        }
        // The query takes seconds, so 123456 ms becomes 123. It asks for 20 items and passes the
        // timezone offset in hours.
        long modTimestamp = modDate / 1000;
        int nextDays = DateUtils.getTimezoneOffsetHours();
        restfulRequest.queryImages(modTimestamp, 20, nextDays, new WallpaperPageCallback(this, modDate, true));
    }

    void downloadWallpaper(final Wallpaper info) {
        String url = info.getOriginUrl();
        // The url marks the item as loading; the mark is reset to an empty string when the network
        // check fails.
        adapter.setLoadingTag(url, listView);
        // A cached original skips the download and goes straight to the executor.
        if (WallpaperCache.hasOriginWallpaper(getActivity(), url)) {
            executor.execute(new WallpaperSaveTask(this, url, info));
        } else {
            if (!NetworkUtils.isNetworkAvailable(getActivity())){
                Toaster.showToast(R.string.no_network);
                adapter.setLoadingTag("", listView);
                return;
            }
            WallpaperDownloader downloader = new WallpaperDownloader();
            downloader.download(getActivity(), url, new WallpaperLoadCallback(this, url, info));
        }
    }

    private void loadLocalWallpapers(){
        executor.execute(new LoadLocalWallpapersTask(this));
    }

    private void bindAdapter(){
        adapter.setListener(new WallpaperSelectionListener(this));
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallpaper_fragment, null);
        listView = (PullToRefreshListView) view.findViewById(R.id.list_view);
        headerView = new FrameLayout(getActivity());
        // -1 is MATCH_PARENT, and the header's height is the TopMargin argument, so rows start
        // below that gap.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1, topMargin);
        headerView.setLayoutParams(lp);
        ((ListView)listView.getRefreshableView()).addHeaderView(headerView);
        ((ListView)listView.getRefreshableView()).setSelector(R.color.transparent);
        ((ListView)listView.getRefreshableView()).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The swing-in adapter wraps the data adapter from initData, and its first animations wait
        // 300 ms.
        animationAdapter = new SwingBottomInAnimationAdapter(adapter);
        animationAdapter.setAbsListView((AbsListView) listView.getRefreshableView());
        animationAdapter.getViewAnimator().setInitialDelayMillis(300);
        listView.setAdapter(animationAdapter);

        return view;
    }

    @Override
    protected void initData() {
        // The arguments from newInstance must be present; getInt returns 0 when TopMargin is
        // absent.
        topMargin = getArguments().getInt("TopMargin");
        restfulRequest = RestClient.createAdapter(getActivity()).create(RestfulRequest.class);
        packages = new ArrayList<Wallpaper>();
        adapter = new PictureGridAdapter(getActivity(), packages);
        // Loading starts before any view exists; rows reach the adapter through the UI handler.
        loadLocalWallpapers();
    }

    @Override
    protected void setupViews(View view) {
        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnScrollListener(new WallpaperScrollListener(this));
        bindAdapter();
    }

    public void setOffsetListener(OffsetListener offsetListener) {
        this.offsetListener = offsetListener;
    }

    /**
     * Shutting the executor down lets queued tasks finish but refuses new ones; the cast holds
     * because newSingleThreadExecutor made it.
     */
    @Override
    public void onDestroy() {
        ((ExecutorService) executor).shutdown();
        super.onDestroy();
    }
}
