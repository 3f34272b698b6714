/*
 * Runs 800 ms after the disable-lock tap and sets the item's step label to the finished
 * background, marking the step done.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class SysLockerHighlightRunnable implements Runnable {
    final SysLockerClickListener listener;

    SysLockerHighlightRunnable(SysLockerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        TextView txtStep = (TextView) listener.item.findViewById(R.id.txt_step);
        txtStep.setBackgroundResource(R.drawable.firstset_stepbg_finished);
    }
}
