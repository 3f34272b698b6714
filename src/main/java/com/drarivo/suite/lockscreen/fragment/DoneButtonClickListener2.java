/*
 * Handles the Done button. If any checklist item was never tapped, it asks for confirmation
 * through the back-to-settings dialog; otherwise it finishes setup directly.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

class DoneButtonClickListener2 implements View.OnClickListener {
    final GuideDoneFragment2 fragment;

    DoneButtonClickListener2(GuideDoneFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.pendingItemViews.size() > 0) {
            fragment.showBackToSettingDialog();
        } else {
            fragment.finishGuide();
        }
    }
}
