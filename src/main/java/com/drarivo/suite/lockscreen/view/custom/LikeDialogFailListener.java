package com.drarivo.suite.lockscreen.view.custom;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

// The served Facebook SDK 3.23.1 has no dialog-failure listener type (a patched SDK's
// LikeActionController.DiaglogShowFialListener): FacebookLikeView runs this plain class itself
// when the like dialog can't be shown.
class LikeDialogFailListener
{
    final FacebookLikeView likeView;

    LikeDialogFailListener(FacebookLikeView likeView)
    {
        this.likeView = likeView;
    }

    /**
     * Every failure is reported as a network error toast.
     */
    public void onFailed()
    {
        Toaster.showToast(R.string.network_error);
    }
}
