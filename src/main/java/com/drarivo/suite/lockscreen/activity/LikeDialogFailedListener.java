package com.drarivo.suite.lockscreen.activity;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

/**
 * Runs when the like dialog can't be shown (no Facebook app): the user is told so.
 */
class LikeDialogFailedListener {
    final FacebookLikeShareActivity activity;

    LikeDialogFailedListener(FacebookLikeShareActivity activity) {
        this.activity = activity;
    }

    public void onFailed() {
        Toaster.showToast(R.string.facebook_app_not_install);
    }
}
