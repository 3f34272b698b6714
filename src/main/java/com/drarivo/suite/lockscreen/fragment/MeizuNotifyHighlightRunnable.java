/*
 * Posted 800 ms after the single-step notification-access tap; it gives the item's step label the
 * finished background so the checklist shows the step as done.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class MeizuNotifyHighlightRunnable implements Runnable {
    final MeizuNotifyClickListener listener;

    MeizuNotifyHighlightRunnable(MeizuNotifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        TextView txtStep = (TextView) listener.item.findViewById(R.id.txt_step);
        txtStep.setBackgroundResource(R.drawable.firstset_stepbg_finished);
    }
}
