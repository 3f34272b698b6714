/*
 * Handles the confirm button of the back-to-settings dialog, letting the user finish setup even
 * though some checklist items were never tapped.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;

class BackToSettingConfirmListener implements View.OnClickListener {
    final GuideDoneFragment2 fragment;
    final ConfirmDialog dialog;

    BackToSettingConfirmListener(GuideDoneFragment2 fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before finishGuide runs, because finishGuide ends the hosting
        // activity.
        dialog.dismiss();
        fragment.finishGuide();
    }
}
