/*
 * Pairs an activity Intent with the request code it is started for a result with.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;

class LaunchRequest {
    int requestCode;
    Intent intent;

    LaunchRequest() {
    }
}
