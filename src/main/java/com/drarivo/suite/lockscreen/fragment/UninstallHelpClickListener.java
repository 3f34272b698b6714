/*
 * Shows a one-button dialog explaining how to uninstall: a new ConfirmDialog on each click, with
 * cancel hidden and a confirm listener that dismisses it.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;

class UninstallHelpClickListener implements View.OnClickListener {

    final SettingsFragment host;

    UninstallHelpClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        final ConfirmDialog dialog = new ConfirmDialog(host.getActivity());
        dialog.setMessage(host.getString(R.string.how_to_uninstall_desc));
        dialog.setCancelVisibility(View.GONE);
        // The listener receives this same dialog instance, so its confirm click closes the right
        // one.
        dialog.setConfirmListener(new UninstallHelpDismissListener(this, dialog));
        dialog.show();
    }
}
