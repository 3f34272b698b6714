/*
 * Caches a notification row's views, including the front layer and the back tip labels on the left
 * and right.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class NotificationViewHolder {
    ImageView icon;
    TextView appName;
    TextView content;
    TextView time;
    View front;
    TextView leftTips;
    TextView rightTips;
}
