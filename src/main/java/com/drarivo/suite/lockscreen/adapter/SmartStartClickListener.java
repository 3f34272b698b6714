/*
 * Click handler bound to one app string; on click it passes that string to the adapter's
 * AppSelectListener, read at click time and skipped when null.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

class SmartStartClickListener implements View.OnClickListener {
    final String app;
    final SmartStartAdapter owner;

    SmartStartClickListener(SmartStartAdapter owner, String app){
        this.owner = owner;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener != null)
            owner.listener.onAppSelected(app);
    }
}
