/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library, not served), written from the
 * app's calls: a layout around a refreshable view. Dragging past the start (mode PULL_FROM_START) or the end
 * (PULL_FROM_END) of the content, or setRefreshing(), starts a refresh and calls the listener; the app ends it
 * with onRefreshComplete(). The layout attribute ptrMode (res/values/wallpaper.xml) sets the mode.
 * i() and j() are the short names the code also calls for isRefreshing() and onRefreshComplete().
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements g<T> {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    /** The pull-down and pull-up callbacks under their full names; joined to p. */
    public interface OnRefreshListener2<V extends View> extends p<V> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);

        @Override
        default void a(g<V> refreshView) {
            onPullDownToRefresh((PullToRefreshBase<V>) refreshView);
        }

        @Override
        default void b(g<V> refreshView) {
            onPullUpToRefresh((PullToRefreshBase<V>) refreshView);
        }
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private p<T> listener;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ptrMode".equals(attrs.getAttributeName(i))) {
                mode = Mode.values()[Math.min(attrs.getAttributeIntValue(i, 1), 3)];
            }
        }
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the content is scrolled to its first item (start) or to its last (end). */
    protected abstract boolean isReadyForPull(boolean fromStart);

    @Override
    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(p<T> listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final boolean i() {
        return isRefreshing();
    }

    /** Starts a refresh as if the user pulled in the current mode's direction (BOTH counts as from the start). */
    public final void setRefreshing(boolean doScroll) {
        if (mode != Mode.DISABLED && !refreshing) {
            refresh(mode != Mode.PULL_FROM_END);
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    public final void j() {
        onRefreshComplete();
    }

    private void refresh(boolean fromStart) {
        refreshing = true;
        if (listener != null) {
            if (fromStart) {
                listener.a(this);
            } else {
                listener.b(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !refreshing) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
            boolean start = mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
            boolean end = mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
            if (start && dy > slop && isReadyForPull(true)) {
                refresh(true);
            } else if (end && -dy > slop && isReadyForPull(false)) {
                refresh(false);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
