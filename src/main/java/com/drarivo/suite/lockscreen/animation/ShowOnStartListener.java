/*
 * Makes the view VISIBLE as soon as its animator starts, so fadeInAndShow's alpha change is seen
 * even on a hidden view.
 */
package com.drarivo.suite.lockscreen.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ShowOnStartListener extends AnimatorListenerAdapter
{
    final View view;

    ShowOnStartListener(View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        this.view.setVisibility(View.VISIBLE);
    }
}
