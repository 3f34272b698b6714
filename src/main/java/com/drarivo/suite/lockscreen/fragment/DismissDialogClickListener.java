/*
 * Button handler bound to one ConfirmDialog that only dismisses that dialog; the fragment
 * reference is stored alongside it.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final SettingsFragment host;
    final ConfirmDialog dialog;

    DismissDialogClickListener(
            final SettingsFragment host,
            final ConfirmDialog dialog
    ) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
