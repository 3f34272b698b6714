package com.drarivo.suite.lockscreen.view.custom;

import com.facebook.internal.LikeActionController;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

class LikeDialogFailListener implements LikeActionController.DiaglogShowFialListener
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
