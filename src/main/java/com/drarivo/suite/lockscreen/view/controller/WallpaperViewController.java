/*
 * Controls the wallpaper picker page on the lock screen. It builds its view lazily on first show,
 * fills the list from stored wallpapers and then from the network, and applies a tapped wallpaper
 * from cache or after a download. Slow work runs on AsyncTask's serial executor and results return
 * through the host handler. The adapter's loading tag marks which URL is in flight. Actions that
 * need an unlock go through a popup, and popupShowing tells the swipe handler that the page open
 * it causes is not a dismissal.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.garvinex.suite.utils.log.Logger;
import com.garvinex.suite.utils.net.NetworkUtils;
import com.drarivo.suite.lockscreen.ObserveType;
import com.drarivo.suite.lockscreen.adapter.PictureGridAdapter;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.restful.RestClient;
import com.drarivo.suite.lockscreen.restful.RestfulRequest;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.DateUtils;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;
import com.drarivo.suite.lockscreen.utils.WallpaperDownloader;
import com.drarivo.suite.lockscreen.view.custom.BaseLockView;
import com.drarivo.suite.lockscreen.view.custom.SwipeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class WallpaperViewController extends BasePage {
    View wallpaperView;
    View header;
    View backgroundImage;
    PullToRefreshListView listView;
    PictureGridAdapter adapter;
    /**
     * The adapter wraps this list. AddFirstPageTask and AddWallpapersTask change it, both running
     * through the handler.
     */
    List<Wallpaper> wallpapers;
    SwipeView swipeView;
    SmartStartController popup;
    /**
     * True from showPopup until the next side-page open or a popup cancel.
     */
    boolean popupShowing;
    /**
     * Row to restore on the next show. It is set by a success task or by hide, and reset to 0 once
     * show has used it.
     */
    int scrollPosition;

    /**
     * Publish time in milliseconds of the last wallpaper in the list, set by the first-page and
     * page-add tasks.
     */
    long lastDate;
    boolean loading;
    private RestfulRequest restfulRequest;
    private View backImage;
    private Button feedbackButton;
    private Button downloadButton;

    private SwingBottomInAnimationAdapter animationAdapter;

    /**
     * LoadFirstPageTask and LoadWallpaperTask run here one at a time, in submission order.
     */
    private Executor executor = AsyncTask.SERIAL_EXECUTOR;

    final void onBackPressed() {
        // swipeView is null until the first show inflates the views, so back does nothing before
        // then.
        if (swipeView != null) {
            swipeView.showSidePage();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Network fetching
    ///////////////////////////////////////////////////////////////////////////
    void loadWallpapers(long date) {
        // Offline, it shows a toast and still posts CompleteRefreshTask, so the list view gets its
        // j call just as after a request.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            Toaster.showToast(R.string.no_network);
            getHost().getHandler().post(new CompleteRefreshTask(this));
            return;
        }

        // Converts milliseconds to seconds for the request; for example, 90500 becomes 90. Pages
        // hold 20 items, as in the local first-page query.
        long time = date / 1000;
        restfulRequest.queryImages(time, 20, DateUtils.getTimezoneOffsetHours(), new WallpaperPageCallback(this, date, true));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Wallpaper applying
    ///////////////////////////////////////////////////////////////////////////
    void applyWallpaper(final Wallpaper wallpaper) {
        String wurl = wallpaper.getOriginUrl();
        // Set before any work, so further taps are ignored and the background steps can check
        // whether this URL is still wanted.
        adapter.setLoadingTag(wurl, listView);

        if (WallpaperCache.hasOriginWallpaper(getContext(), wurl)) {
            executor.execute(new LoadWallpaperTask(this, wurl, wallpaper));
        } else {
            // Offline with nothing cached, no task will run to undo the loading state, so it is
            // undone here.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                Toaster.showToast(R.string.no_network);
                adapter.setLoadingTag("", listView);
                setButtonsEnabled(true);
                return;
            }

            new WallpaperDownloader().download(getContext(), wurl, new WallpaperDownloadCallback(this, wurl, wallpaper));
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Smart
    ///////////////////////////////////////////////////////////////////////////
    void showPopup(UnlockCallback callback) {
        // Opens only when no popup is attached, so a second request while one is up is ignored.
        // popupShowing is set before showSidePage, so the open that call causes is not treated as
        // a dismissal.
        if (popup == null || !popup.isAttached()) {
            popupShowing = true;
            swipeView.showSidePage();

            // The popup is created once and then reused, with its listener swapped for the new
            // callback.
            if (popup == null) {
                popup = new SmartStartController(getHost(), callback);
            } else {
                popup.setListener(callback);
            }
            popup.show();
        }
    }

    /**
     * Requires the views to be inflated, since both buttons come from inflateViews.
     */
    void setButtonsEnabled(boolean flag) {
        feedbackButton.setEnabled(flag);
        downloadButton.setEnabled(flag);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Initializing
    ///////////////////////////////////////////////////////////////////////////
    private void initialize() {
        // The first call builds data, views and listeners, and initData starts the first fetch
        // itself. Later calls only fetch again.
        if (wallpaperView == null) {
            initData();
            inflateViews();
            bindListeners();
        } else {
            fetchWallpapers();
        }
    }

    private void fetchWallpapers() {
        executor.execute(new LoadFirstPageTask(this));
    }

    /**
     * Restores the opacity the swipe handler lowered during a drag, then resets the adapter.
     */
    final void resetAlpha() {
        // Reset alpha
        header.setAlpha(1f);
        backgroundImage.setAlpha(1f);
        adapter.reset();
    }

    private void initData() {
        restfulRequest = RestClient.createAdapter(getContext()).create(RestfulRequest.class);
        wallpapers = new ArrayList<Wallpaper>();
        // The adapter wraps this same list instance, so the tasks that add to it only need to
        // notify the adapter.
        adapter = new PictureGridAdapter(getContext(), wallpapers);
        fetchWallpapers();
    }

    private void inflateViews() {
        wallpaperView = View.inflate(getContext(), R.layout.wallpapers_view, null);
        backgroundImage = wallpaperView.findViewById(R.id.img_bg);
        swipeView = (SwipeView) wallpaperView.findViewById(R.id.swipe_view);
        header = wallpaperView.findViewById(R.id.header);
        backImage = wallpaperView.findViewById(R.id.img_back);
        feedbackButton = (Button) wallpaperView.findViewById(R.id.btn_feedback);
        downloadButton = (Button) wallpaperView.findViewById(R.id.btn_download_wallpaper);
        listView = (PullToRefreshListView) wallpaperView.findViewById(R.id.list_view);
        FrameLayout frameLayout = new FrameLayout(getContext());
        // A transparent spacer whose height is the wallpaper_padding_top dimension pushes the
        // first row down. The success tasks include it in getHeaderViewsCount.
        frameLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.wallpaper_padding_top)));
        ((ListView)listView.getRefreshableView()).addHeaderView(frameLayout);
        ((ListView)listView.getRefreshableView()).setSelector(R.color.transparent);
        ((ListView)listView.getRefreshableView()).setOverScrollMode(ListView.OVER_SCROLL_NEVER);

        // The list shows this animated wrapper around the picture adapter, with a 300 ms initial
        // delay.
        animationAdapter = new SwingBottomInAnimationAdapter(adapter);
        animationAdapter.setAbsListView( (AbsListView)listView.getRefreshableView());
        animationAdapter.getViewAnimator().setInitialDelayMillis(300);
        listView.setAdapter(animationAdapter);

        swipeView.setMode(1);

        hideDownloadButton();
    }

    private void bindListeners() {
        // The view must hold focus for its key listener to receive the back key.
        wallpaperView.setFocusable(true);
        wallpaperView.setFocusableInTouchMode(true);
        wallpaperView.requestFocus();
        wallpaperView.setOnKeyListener(new BackKeyListener2(this));
        backImage.setOnClickListener(new BackButtonListener(this));
        feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        swipeView.setSwipeViewListener(new WallpaperSwipeHandler(this));
        wallpaperView.setOnTouchListener(new ConsumeTouchListener2(this));
        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnScrollListener(new LoadMoreScrollListener(this));

        bindAdapterListener();
    }

    private void bindAdapterListener() {
        adapter.setListener(new AdapterWallpaperListener(this));
    }

    private void hideDownloadButton() {
        downloadButton.setVisibility(View.GONE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interfaces implementation
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public boolean handleEvent(BaseLockView baseLockView, Bundle data) {
        // Only POWER_KEY_LONG_CLICK is handled. It returns true even when no password is needed
        // and no popup appears. Null data, a missing type or any other type gives false.
        if (data != null) {
            ObserveType type = (ObserveType) data.getSerializable("extra_observe_type");
            if (type != null) {
                switch (type) {
                    case POWER_KEY_LONG_CLICK: {
                        if (LockPolicy.needsPassword()) {
                            showPopup(new PowerKeyCallback(this));
                        }
                        return true;
                    }
                    default:
                        break;
                }
            }
        }
        return false;
    }

    @Override
    public void show() {
        initialize();
        // Runs only when the view is not already attached, so repeated calls never add it twice.
        // initialize still runs on each call and fetches again.
        if (wallpaperView.getParent() == null) {
            Analytics.trackEvent("EnterWallpaperPage");
            header.setVisibility(View.VISIBLE);
            getContainer().addView(wallpaperView, getDefaultLayoutParams());
            getHost().addView(this);
            swipeView.switchPage(0, false);
            swipeView.resetOffset();

            ((ListView)listView.getRefreshableView()).setSelectionFromTop(scrollPosition, -1);
            animationAdapter.getViewAnimator().setShouldAnimateFromPosition(((ListView)listView.getRefreshableView()).getLastVisiblePosition());
            // Reset so that the next hide stores the current first visible row, unless a success
            // task sets a row first.
            scrollPosition = 0;
            setButtonsEnabled(true);
            wallpaperView.requestFocus();
            if (listener != null) {
                listener.onPageHidden(wallpaperView);
            }
        }
    }

    @Override
    public void hide() {
        if (wallpaperView != null) {
            if (wallpaperView.getParent() != null) {
                header.setVisibility(View.GONE);
                getContainer().removeView(wallpaperView);
                getHost().removeView(this);

                // Store the first visible position
                scrollPosition = scrollPosition > 0 ? scrollPosition : ((ListView)listView.getRefreshableView()).getFirstVisiblePosition();

                // Posted, so the opacity and adapter reset happen on a later handler turn, after
                // the view is removed.
                getHost().getHandler().post(new ResetAlphaTask(this));

                // The popup is closed together with the page.
                if (popup != null && popup.isAttached()) {
                    popup.hide();
                }

                if (listener != null) {
                    listener.onPageShown(wallpaperView);
                }
            }
            Logger.debug("wallpaper removeViewFromWindow");
        }
    }

    @Override
    public boolean isAttached() {
        // True only when the view has been inflated and currently has a parent.
        return wallpaperView != null && wallpaperView.getParent() != null;
    }

    protected WallpaperViewController() {
        super(null);
    }

}
