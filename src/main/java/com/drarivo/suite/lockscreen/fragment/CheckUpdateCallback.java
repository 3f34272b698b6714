/*
 * Receives the result of the upgrade check and posts the matching view update to the fragment's
 * handler.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.suite.lockscreen.utils.UpgradeCallback;

class CheckUpdateCallback implements UpgradeCallback {

    final CheckUpdateClickListener parent;

    CheckUpdateCallback(final CheckUpdateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError() {
        // The progress indicator and arrow are restored by the posted runnable, while the
        // network-error toast is shown right away from here.
        parent.host.getHandler().post(
                new CheckUpdateFailureRunnable(this));

        Toaster.showToast(R.string.network_error);
    }

    @Override
    public void onUpgradeAvailable(int versionCode, String downloadUrl, String changelog) {
        // Recorded on the fragment at once; the comparison with the installed version happens
        // later, in the posted runnable.
        parent.host.latestVersionCode = versionCode;

        parent.host.getHandler().post(
                new CheckUpdateSuccessRunnable(
                        this,
                        versionCode,
                        downloadUrl,
                        changelog));
    }
}
