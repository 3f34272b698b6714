/*
 * Turns a view click into an OnMyAlertClickListener call that carries the owning dialog; with a
 * null listener the click does nothing.
 */
package com.drarivo.sdk.download.view;

import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {
    final CustomAlertDialog dialog;
    final CustomAlertDialog.OnMyAlertClickListener listener;

    DialogButtonClickListener(CustomAlertDialog dialog, CustomAlertDialog.OnMyAlertClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(dialog);
        }
    }
}
