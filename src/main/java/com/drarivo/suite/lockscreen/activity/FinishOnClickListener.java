/*
 * Click handler that closes the activity it was built with by calling finish, whichever view was
 * clicked.
 */
package com.drarivo.suite.lockscreen.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final BaseActionBarActivity activity;

    FinishOnClickListener(BaseActionBarActivity baseActionBarActivity) {
        this.activity = baseActionBarActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
