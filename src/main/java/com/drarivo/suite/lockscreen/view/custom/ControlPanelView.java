package com.drarivo.suite.lockscreen.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.drarivo.suite.lockscreen.fragment.ControlPanelFragment2;

/**
 * The control panel on the lock screen: it follows an upward swipe from the bottom edge, opens
 * fully or falls back on release, and reports how far it is open to its callback.
 */
public class ControlPanelView extends RelativeLayout {

    private static final int DURATION = 250;

    private ControlPanelCallback callback;
    private boolean opened;
    /** The toggles, fast-launch row and promotion slot, made with the first callback. */
    private ControlPanelFragment2 panel;

    public ControlPanelView(Context context) {
        super(context);
    }

    public ControlPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnControlPanelClickListener(ControlPanelCallback callback) {
        this.callback = callback;
        if (panel == null) {
            panel = ControlPanelFragment2.newInstance(LayoutInflater.from(getContext()), this);
        }
        panel.setPanelListener(callback);
    }

    /** Whether the panel is open. */
    public boolean isVisible() {
        return opened && getVisibility() == View.VISIBLE;
    }

    /** Follows the finger: distance is how far it has moved up from the bottom edge, in pixels. */
    public void setSwipeOffset(int distance) {
        int height = getHeight();
        float translation = Math.max(0, height - distance);
        setTranslationY(translation);
        if (panel != null) {
            panel.onSlide(distance, true);
        }
        if (callback != null && height > 0) {
            callback.onDrag(1f - translation / height);
        }
    }

    /** On release: an upward swipe that went far enough opens the panel, anything else closes it. */
    public void updateSwipeProgress(boolean dragging, boolean done, float distance) {
        if (dragging && done) {
            slideTo(0, null);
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
        slideTo(getHeight(), new AnimatorListenerAdapter() {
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
        setTranslationY(getHeight());
        setVisibility(View.INVISIBLE);
    }

    /** System settings broadcasts forwarded by the lock page; the toggles redraw from them. */
    public void handleIntent(Intent intent) {
        if (panel != null) {
            panel.onSystemBroadcast(intent);
        }
    }

    private void slideTo(float translation, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), translation);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
