/*
 * Swaps text with a turn about the X axis. It takes 150 ms to reach 90 degrees, then turns from
 * -90 back to 0 in another 150 ms.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view whose text can change with a flip: it turns edge-on, takes the new text, and turns back.
 */
public class FlipTextView extends TextView {

    public FlipTextView(Context context) {
        super(context);
    }

    public FlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextFlip(final CharSequence text) {
        ObjectAnimator out = ObjectAnimator.ofFloat(this, "rotationX", 0f, 90f).setDuration(150);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The text changes while the view is edge-on, so the swap itself is not seen.
                // Starting at -90 makes the view turn in from the other side.
                setText(text);
                ObjectAnimator.ofFloat(FlipTextView.this, "rotationX", -90f, 0f).setDuration(150).start();
            }
        });
        out.start();
    }
}
