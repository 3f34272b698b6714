/*
 * Caches one theme row's views; each side has a card, a tappable view, a picture and a mask.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;
import android.widget.ImageView;

class ThemeViewHolder {
	View leftCard;
	View leftView;
	ImageView leftPicture;
	ImageView leftMask;

	View rightCard;
	View rightView;
	ImageView rightPicture;
	ImageView rightMask;
}
