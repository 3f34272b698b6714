/*
 * Caches the views of one four-slot app row; index i of each array belongs to the same slot.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
	ViewGroup[] boxes = new ViewGroup[4];
	ImageView[] icons = new ImageView[4];
	TextView[] labels = new TextView[4];
	ImageView[] checks = new ImageView[4];
}
