/*
 * Callback for a list's vertical scroll offset and whether the latest scroll moved up.
 */
package com.drarivo.suite.lockscreen.fragment;

public interface OffsetListener {
    public void onOffsetChanged(int offset, boolean scrollToUp);
}
