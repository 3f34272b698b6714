/*
 * Pairs an intent with the request code used to start it for a result.
 */
package com.drarivo.suite.lockscreen.activity;

import android.content.Intent;

class LaunchRequest {
    Intent intent;
    int requestCode;

    LaunchRequest() {
    }
}
