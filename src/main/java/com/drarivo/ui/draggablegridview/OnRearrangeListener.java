package com.drarivo.ui.draggablegridview;

/**
 * A dragged item of a DraggableGridView was dropped: it moved from position from to position to
 * (the other items between shift by one).
 */
public interface OnRearrangeListener {
    void onRearrange(int from, int to);
}
