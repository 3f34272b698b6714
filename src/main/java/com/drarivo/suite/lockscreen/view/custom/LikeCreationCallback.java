/*
 * Hands a finished like controller to its FacebookLikeView, refreshes the view and clears the
 * view's creationCallback reference. After cancel() has been called, a later onComplete does
 * nothing, so a cancelled request leaves the view untouched.
 */
package com.drarivo.suite.lockscreen.view.custom;

import com.facebook.internal.LikeActionController;

class LikeCreationCallback implements LikeActionController.CreationCallback
{
    final FacebookLikeView likeView;
    private boolean cancelled;

    LikeCreationCallback(FacebookLikeView likeView)
    {
        this.likeView = likeView;
    }

    public void cancel()
    {
        cancelled = true;
    }

    public void onComplete(LikeActionController controller)
    {
        if (cancelled) {
            return;
        }
        likeView.setLikeActionController(controller);
        likeView.refresh();
        likeView.creationCallback = null;
    }
}
