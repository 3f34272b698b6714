/*
 * Caches one security row's views; each side has a card, a tappable view, a background, a picture
 * and a selection mask.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;
import android.widget.ImageView;

class SecurityViewHolder {
	View leftCard;
	View leftView;
	ImageView leftPicture;
	ImageView leftBackground;
	ImageView leftMask;

	View rightCard;
	View rightView;
	ImageView rightPicture;
	ImageView rightBackground;
	ImageView rightMask;
}
