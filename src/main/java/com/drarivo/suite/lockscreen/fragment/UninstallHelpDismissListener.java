/*
 * Confirm handler for the uninstall help dialog that dismisses the exact dialog instance passed in
 * by UninstallHelpClickListener.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;

class UninstallHelpDismissListener implements View.OnClickListener {

    final UninstallHelpClickListener host;
    final ConfirmDialog dialog;

    UninstallHelpDismissListener(
            final UninstallHelpClickListener host,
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
