/*
 * Groups one app item's package name with its icon and delete views.
 */
package com.drarivo.suite.lockscreen.activity;

import android.widget.ImageView;

class AppItemHolder {
    String packageName;
    ImageView iconView;
    ImageView deleteView;

    AppItemHolder() {
    }
}
