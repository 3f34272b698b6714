package com.drarivo.suite.lockscreen.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.drarivo.suite.lockscreen.fragment.ControlPanelFragment;
import com.drarivo.suite.lockscreen.fragment.ControlPanelFragment2;

/**
 * The control panel on the lock screen: it follows an upward swipe from the bottom edge, opens
 * on release or falls back (a second swipe opens it fully, to all fast-launch rows), and hosts
 * the fold icon page (contentController) above the toggles (downController) in panelLayout,
 * which reports every move to both and to this view.
 */
public class ControlPanelView extends RelativeLayout {

    private static final int DURATION = 250;

    ControlPanelLayout panelLayout;
    ControlPanelFragment contentController;
    ControlPanelFragment2 downController;
    final Handler handler = new Handler(Looper.getMainLooper());
    /** The panel column; upView, the backdrop behind it, takes its height after layout. */
    View anchorView;
    View upView;
    private boolean opened;
    /** Where the panel rested when the current swipe began; -1 between swipes. */
    private int swipeStart = -1;

    public ControlPanelView(Context context) {
        super(context);
    }

    public ControlPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnControlPanelClickListener(ControlPanelCallback callback) {
        if (downController == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            upView = new View(getContext());
            upView.setBackgroundColor(0xE6101820);
            LayoutParams upParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            upParams.addRule(ALIGN_PARENT_BOTTOM);
            addView(upView, upParams);
            panelLayout = new ControlPanelLayout(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(panelLayout, params);
            anchorView = panelLayout;
            contentController = ControlPanelFragment.create(inflater, new FrameLayout(getContext()));
            downController = ControlPanelFragment2.newInstance(inflater, new FrameLayout(getContext()));
            new ControlPanelInitTask(this).run();
            anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ControlPanelLayoutListener(this));
        }
        downController.setPanelListener(callback);
    }

    /** Whether the panel is open. */
    public boolean isVisible() {
        return opened && getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the panel offset pixels short of fully open, that is all of it but the fast-launch rows
     * that the offset doesn't reach.
     */
    void onPanelScrolled(int offset, boolean interactive) {
        setTranslationY(Math.max(0, panelLayout.offsetOf(PanelState.ALLOPENED) - offset));
    }

    /** Follows the finger: distance is how far it has moved up, in pixels, from where it rested. */
    public void setSwipeOffset(int distance) {
        if (panelLayout != null) {
            if (swipeStart < 0) {
                swipeStart = opened ? panelLayout.getOffset() : 0;
            }
            panelLayout.setOffset(Math.max(0, swipeStart + distance));
        }
    }

    /**
     * On release: an upward fling opens the panel to its first stop, or an open one all the way;
     * anything else closes it.
     */
    public void updateSwipeProgress(boolean dragging, boolean done, float distance) {
        swipeStart = -1;
        if (dragging && done && panelLayout != null) {
            panelLayout.setScrollState(opened ? PanelState.ALLOPENED : PanelState.PARTOPENED);
            opened = true;
        } else {
            collapse();
        }
    }

    public void collapse() {
        animateHide(null);
    }

    public void animateHide(final Animator.AnimatorListener listener) {
        opened = false;
        if (panelLayout == null) {
            hide();
            return;
        }
        panelLayout.scrollPanel(panelLayout.getOffset(), 0, DURATION, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hide();
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
    }

    public void hide() {
        opened = false;
        swipeStart = -1;
        setTranslationY(getHeight());
        setVisibility(View.INVISIBLE);
    }

    /** System settings broadcasts forwarded by the lock page; the toggles redraw from them. */
    public void handleIntent(Intent intent) {
        if (downController != null) {
            downController.onSystemBroadcast(intent);
        }
    }
}
