package com.drarivo.suite.lockscreen.view.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

/**
 * The control panel's sliding column: the content view (fold icon page) on top of the content-down
 * view (the toggles). It keeps how far the panel is pulled up, in pixels, and reports each change
 * to its scroll listener; states map to 0 (closed), the first stop plus one fast-launch row (part
 * opened) and the first stop plus the whole fast-launch range (all opened).
 */
public class ControlPanelLayout extends LinearLayout {

    private OnScrollStateListener scrollListener;
    private ValueAnimator animator;
    private int offset;
    private int openThreshold;
    private int slideRange;
    private int slideOffset;

    public ControlPanelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setContentView(View view) {
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContentDownView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnControlPanelScrollListener(OnScrollStateListener listener) {
        scrollListener = listener;
    }

    /** Height of the content view above the toggles. */
    int getContentHeight() {
        return getChildCount() > 1 ? getChildAt(0).getHeight() : 0;
    }

    int getOffset() {
        return offset;
    }

    /** Moves the panel to offset at once, as a finger does. */
    public void setOffset(int offset) {
        cancelScroll();
        moveTo(offset);
    }

    private void moveTo(int offset) {
        this.offset = offset;
        if (scrollListener != null) {
            scrollListener.onPanelScrolled(offset, true);
        }
    }

    public void scrollPanel(int fromY, int toY, int duration) {
        scrollPanel(fromY, toY, duration, null);
    }

    void scrollPanel(int fromY, int toY, int duration, Animator.AnimatorListener listener) {
        cancelScroll();
        animator = ValueAnimator.ofInt(fromY, toY);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private void cancelScroll() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /** The offset a state rests at; before the toggles are measured, the whole column. */
    int offsetOf(PanelState state) {
        if (state == PanelState.CLOSED) {
            return 0;
        }
        if (openThreshold <= 0) {
            return Math.max(0, getHeight() - getContentHeight());
        }
        return openThreshold + (state == PanelState.ALLOPENED ? slideRange : slideOffset);
    }

    public void setScrollState(PanelState state) {
        scrollPanel(offset, offsetOf(state), 200);
    }

    public PanelState getScrollState() {
        if (offset <= 0) {
            return PanelState.CLOSED;
        }
        return offset >= openThreshold + slideRange ? PanelState.ALLOPENED : PanelState.PARTOPENED;
    }

    public void updateThresholds(int openThreshold, int slideRange, int rowCount) {
        this.openThreshold = openThreshold;
        this.slideRange = slideRange;
    }

    public void onPanelMeasured(int openThreshold, int slideRange, int slideOffset) {
        this.openThreshold = openThreshold;
        this.slideRange = slideRange;
        this.slideOffset = slideOffset;
    }
}
