/*
 * Holds one inflated row's child views so getView finds them only once per row.
 */
package com.garvinex.common.recommendation;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView titleView;
	TextView briefView;
	TextView detailView;
	ImageView coverView;
	ImageView iconView;
	Button downloadButton;
}
