/*
 * Receives the clicked view after a toggle cell's visibility has been flipped.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

public interface ToggleCallback {
    public abstract void onToggle(View view);
}
