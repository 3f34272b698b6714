/*
 * Confirm handler that dismisses its dialog and then opens the stored URL through the fragment's
 * store-opening helper.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;

class OpenUrlDialogClickListener implements View.OnClickListener {

    final SettingsFragment host;
    final ConfirmDialog dialog;
    final String url;

    OpenUrlDialogClickListener(
            final SettingsFragment host,
            final ConfirmDialog dialog,
            final String url
    ) {
        this.host = host;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is already closing when the store page is
        // requested.
        dialog.dismiss();
        SettingsFragment.openPlayStoreUrl(host.getActivity(), url);
    }
}
