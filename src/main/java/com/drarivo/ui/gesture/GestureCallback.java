package com.drarivo.ui.gesture;

import android.graphics.PointF;

/**
 * A gesture seen by GestureRecognizer, with the point where it happened.
 */
public interface GestureCallback {
    void onGesture(PointF point);
}
