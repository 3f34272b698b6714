/*
 * Holds the views of one toggle cell. ToggleClickListener reads and changes toggleIcon.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;
import android.widget.ImageView;

class ToggleViewHolder {
    View header;
    View body;
    View footer;
    View container;

    ImageView topArrow;
    ImageView leftArrow;
    ImageView bottomArrow;
    ImageView toggleIcon;
}
