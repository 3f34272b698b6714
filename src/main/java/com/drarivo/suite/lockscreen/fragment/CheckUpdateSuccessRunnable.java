/*
 * Applies a successful upgrade check on the fragment's handler: it restores the arrow, then either
 * offers the upgrade or reports that the installed build is current.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

class CheckUpdateSuccessRunnable implements Runnable {

    final CheckUpdateCallback parent;
    final int versionCode;
    final String downloadUrl;
    final String changelog;

    CheckUpdateSuccessRunnable(
            final CheckUpdateCallback parent,
            int versionCode,
            String downloadUrl,
            String changelog
    ) {
        this.parent = parent;
        this.versionCode = versionCode;
        this.downloadUrl = downloadUrl;
        this.changelog = changelog;
    }

    @Override
    public void run() {
        parent.parent.host.updateProgress.setVisibility(View.GONE);
        parent.parent.host.updateArrow.setVisibility(View.VISIBLE);
        // Only a strictly higher reported code offers the upgrade: with 40 installed, a reported
        // 41 opens the dialog, while a reported 40 or 39 sets the subtitle and shows the toast.
        if (parent.parent.host.currentVersionCode < versionCode) {
            parent.parent.host.showUpgradeDialog(downloadUrl, changelog);
        } else {
            parent.parent.host.checkVersionSubTitle.setText(parent.parent.host.getString(R.string.has_been_new_version));
            Toaster.showToast(R.string.has_been_new_version);
        }
    }
}
