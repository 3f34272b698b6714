/*
 * Click listener that closes the confirm dialog it was built with, whatever view was clicked.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;

class DismissClickListener implements View.OnClickListener {
    final LayoutSettingsFragment fragment;
    final ConfirmDialog dialog;

    DismissClickListener(LayoutSettingsFragment fragment, ConfirmDialog confirmDialog) {
        this.fragment = fragment;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not read, so the same listener works on any button of the dialog.
        this.dialog.dismiss();
    }
}
