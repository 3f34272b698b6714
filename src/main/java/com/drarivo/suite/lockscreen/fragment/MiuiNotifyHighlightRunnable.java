/*
 * Posted 800 ms after the four-step list's notification-access tap; it switches the item's step
 * label to the finished background so the step reads as done.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class MiuiNotifyHighlightRunnable implements Runnable {
    final MiuiNotifyClickListener listener;

    MiuiNotifyHighlightRunnable(MiuiNotifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        TextView txtStep = (TextView) listener.item.findViewById(R.id.txt_step);
        txtStep.setBackgroundResource(R.drawable.firstset_stepbg_finished);
    }
}
