/*
 * Handles the cancel button of the back-to-settings dialog by only dismissing it, so the user
 * returns to the checklist and nothing is finished or saved.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;

class BackToSettingCancelListener implements View.OnClickListener {
    final GuideDoneFragment2 fragment;
    final ConfirmDialog dialog;

    BackToSettingCancelListener(GuideDoneFragment2 fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
