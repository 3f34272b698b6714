/*
 * Caches the views of both cells in a picture-grid row; at bind time the progress bars are also
 * tagged with origin URLs, so they can be found by URL.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class PictureViewHolder {
    View leftContainer;
    ImageView leftImage;
    TextView leftDay;
    TextView leftMonth;
    View rightContainer;
    ImageView rightImage;
    TextView rightDay;
    TextView rightMonth;
    ProgressBar leftProgress;
    ProgressBar rightProgress;
}
