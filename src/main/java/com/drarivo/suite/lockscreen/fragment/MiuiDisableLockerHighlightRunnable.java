/*
 * Posted 800 ms after the disable-lock tap in the four-step list; it sets the item's step label to
 * the finished background so the checklist shows that step as done.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class MiuiDisableLockerHighlightRunnable implements Runnable {
    final MiuiDisableLockerClickListener listener;

    MiuiDisableLockerHighlightRunnable(MiuiDisableLockerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        TextView txtStep = (TextView) listener.item.findViewById(R.id.txt_step);
        txtStep.setBackgroundResource(R.drawable.firstset_stepbg_finished);
    }
}
