package com.drarivo.ui.rippleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.drarivo.ui.StyleableIds;

/**
 * A switch background: a filled circle in the ripple colour shows "on", nothing shows "off". The
 * circle grows from the min to the max radius when turned on and shrinks away when turned off.
 * A tap runs the ToggleAction; when it reports a switch to on, the ripple of the current
 * RippleType plays.
 */
public class ZMRippleView extends FrameLayout {

    private static final long DURATION = 300L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rippleAlpha;
    private float minRadius;
    private float maxRadius;
    /** 0 shows nothing, 1 the full circle. */
    private float progress;
    boolean on;
    private RippleType rippleType = RippleType.ON;
    private ValueAnimator animator;
    private ToggleAction toggleAction;

    public ZMRippleView(Context context) {
        this(context, null);
    }

    public ZMRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ZMRippleView);
        paint.setColor(a.getColor(StyleableIds.ZMRippleView_ripple_view_color, 0xFF2196F3));
        rippleAlpha = a.getInt(StyleableIds.ZMRippleView_ripple_view_alpha, 255);
        minRadius = a.getDimension(StyleableIds.ZMRippleView_ripple_view_min_radius, 0f);
        maxRadius = a.getDimension(StyleableIds.ZMRippleView_ripple_view_max_radius, -1f);
        a.recycle();
    }

    /** Taps run the action; a false result plays the ripple. */
    public void setOnViewClickListener(ToggleAction action) {
        toggleAction = action;
        setOnClickListener(action == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!toggleAction.onToggle()) {
                    if (rippleType == RippleType.ON) {
                        setOn();
                    } else {
                        playImpact();
                    }
                }
            }
        });
    }

    public void setRippleType(RippleType type) {
        rippleType = type;
    }

    public void setRippleColor(int colorResId) {
        paint.setColor(getResources().getColor(colorResId));
        invalidate();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /** Shows the on state at once. */
    public void showOn() {
        jumpTo(true);
    }

    /** Shows the off state at once. */
    public void showOff() {
        jumpTo(false);
    }

    public void setOffImmediately() {
        jumpTo(false);
    }

    /** Grows the circle into the on state. */
    public void setOn() {
        if (!on || isAnimating()) {
            on = true;
            animateTo(1f, false);
        }
    }

    /** Shrinks the circle into the off state. */
    public void setOff() {
        animateOff();
    }

    public void animateOff() {
        if (on || isAnimating()) {
            on = false;
            animateTo(0f, false);
        }
    }

    /** Stops a running ripple and falls back to off, as when a switch failed. */
    public void stopRipple() {
        jumpTo(false);
    }

    /** Stops animating and drops the toggle action; used when the panel is destroyed. */
    public void release() {
        cancelAnimator();
        toggleAction = null;
        setOnClickListener(null);
    }

    private void playImpact() {
        animateTo(1f, true);
    }

    private void jumpTo(boolean on) {
        cancelAnimator();
        this.on = on;
        progress = on ? 1f : 0f;
        invalidate();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateTo(float target, final boolean fadeBack) {
        cancelAnimator();
        final ValueAnimator a = ValueAnimator.ofFloat(progress, target);
        a.setDuration(DURATION);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == a) {
                    animator = null;
                    // An impact ripple leaves the state as it was.
                    progress = fadeBack ? (on ? 1f : 0f) : progress;
                    invalidate();
                }
            }
        });
        animator = a;
        a.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= 0f) {
            return;
        }
        float max = maxRadius > 0 ? maxRadius : Math.min(getWidth(), getHeight()) / 2f;
        float radius = minRadius + (max - minRadius) * progress;
        int alpha = paint.getAlpha();
        paint.setAlpha(rippleAlpha);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setAlpha(alpha);
    }
}
