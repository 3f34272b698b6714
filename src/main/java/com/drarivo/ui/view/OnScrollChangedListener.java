package com.drarivo.ui.view;

/**
 * Called by ZMScrollView on every scroll, with the new and the old offsets.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
