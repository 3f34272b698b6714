/*
 * Sets the view to GONE when its animator ends; fadeOutAndHide attaches it so the faded view also
 * stops taking layout space.
 */
package com.drarivo.suite.lockscreen.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnEndListener extends AnimatorListenerAdapter
{
    final View view;

    HideOnEndListener(View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        this.view.setVisibility(View.GONE);
    }
}
