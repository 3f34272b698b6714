/*
 * Static helpers that start view animations: alpha fades, vertical slides, a horizontal swipe, a
 * scale pulse and an endless blink. Every fade goes through animateAlpha and both slides through
 * animateTranslationY, returning the already-started animator; the package's listener classes
 * handle visibility, the pulse guard tag and per-frame scale or translation.
 */
package com.drarivo.suite.lockscreen.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public class ViewAnimations {

    /**
     * Starts from the current alpha, so a partly faded view continues smoothly, and sets the view
     * GONE once the fade ends.
     */
    public static Animator fadeOutAndHide(View view, long duration) {
        return animateAlpha(view, view.getAlpha(), 0.0F, duration,
                new HideOnEndListener(view));
    }

    public static Animator fadeOut(View view) {
        return fadeOutWithListener(view, 200L, null);
    }

    /**
     * Builds an ObjectAnimator on the "alpha" property between the two values; a null listener is
     * skipped, and the animator is started before being returned.
     */
    public static Animator animateAlpha(View view, float from, float to,
                                        long duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{from, to});
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }

    /**
     * Starts from the current alpha and makes the view VISIBLE on start, so a hidden view can be
     * faded in.
     */
    public static Animator fadeInAndShow(View view, long duration) {
        return animateAlpha(view, view.getAlpha(), 1.0F, duration,
                new ShowOnStartListener(view));
    }

    /**
     * Always starts at alpha 0 and leaves visibility alone, so a partly visible view first jumps
     * to transparent.
     */
    public static Animator fadeInWithListener(View view,
                                              long duration, Animator.AnimatorListener listener) {
        return animateAlpha(view, 0.0F, 1.0F, duration,
                listener);
    }

    public static Animator fadeOutWithListener(View view,
                                               long duration, Animator.AnimatorListener listener)
    {
        return animateAlpha(view, 1.0F, 0.0F, duration,
                listener);
    }

    public static Animator slideDown(View view, Animator.AnimatorListener listener)
    {
        return animateTranslationY(view, listener, false,
                300);
    }

    public static Animator slideIn(View view, Animator.AnimatorListener listener)
    {
        return animateTranslationY(view, listener, true,
                600);
    }

    // Slides the view to its resting position when showing, otherwise down by its own height
    private static Animator animateTranslationY(View view,
                                                Animator.AnimatorListener listener, boolean show, int duration)
    {
        // Starts at the current translationY so an interrupted slide continues from there; when
        // hiding, the target is the view's height, which is 0 before layout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[] {
                view.getTranslationY(), show ? 0.0F : view.getHeight()
        });
        if (show) {
            animator.setInterpolator(new OvershootInterpolator(
                    1.01F));
        }
        else {
            animator.setInterpolator(new AccelerateInterpolator());
        }
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);

        }
        animator.start();
        return animator;
    }

    public static void animateSwipe(View view, float from, float to)
    {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(800L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The start listener fades the view in over the first 300 ms and out over the last 300 ms
        // of this 800 ms move.
        animator.addListener(new FadeInOnStartListener(view));
        animator.addUpdateListener(new TranslationXUpdateListener(view));
        animator.start();
    }

    // The view's tag holds the running set, so a pulse is not restarted while one is in progress
    public static void pulse(View view) {
        // Any non-null tag, not only the set stored by PulseTagListener, makes this call do
        // nothing.
        if (view.getTag() == null) {
            ValueAnimator scaleUp = ValueAnimator.ofFloat(1.0F, 1.05F);
            scaleUp.setInterpolator(new OvershootInterpolator());
            scaleUp.addUpdateListener(new OvershootScaleListener(view));
            ValueAnimator scaleDown = ValueAnimator.ofFloat(1.05F, 1.0F);
            scaleDown.setInterpolator(new DecelerateInterpolator());
            scaleDown.addUpdateListener(new DecelerateScaleListener(view));
            AnimatorSet animatorSet = new AnimatorSet();
            // scaleUp runs first, then scaleDown; the set's 200 ms duration applies to each, so a
            // pulse lasts about 400 ms.
            animatorSet.play(scaleDown).after(scaleUp);
            animatorSet.setDuration(200L);
            animatorSet.addListener(new PulseTagListener(view, animatorSet));
            animatorSet.start();
        }
    }

    public static void blink(View view) {
        // Loops alpha between 0.05 and 0.6 without end, one second each way, until the view's
        // animation is cleared.
        AlphaAnimation animation = new AlphaAnimation(0.05F, 0.6F);
        animation.setDuration(1000L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(animation);
    }
}
