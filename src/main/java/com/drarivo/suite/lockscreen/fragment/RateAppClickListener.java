/*
 * Click listener on a confirm dialog that opens a fixed app-store URL carrying a referrer
 * parameter, then dismisses the dialog.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.garvinex.suite.utils.intent.IntentUtils;
import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;

class RateAppClickListener implements View.OnClickListener {
    final LayoutSettingsFragment fragment;
    final ConfirmDialog dialog;

    RateAppClickListener(LayoutSettingsFragment fragment, ConfirmDialog confirmDialog) {
        this.fragment = fragment;
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        // The fragment's activity supplies the context for opening the URL, so the fragment has to
        // be attached when the click arrives.
        IntentUtils.openUrl(fragment.getActivity(),
                "https://play.google.com/store/apps/details?id=com.example.weather&referrer=utm_source%3Dexample_lock");
        dialog.dismiss();
    }
}
