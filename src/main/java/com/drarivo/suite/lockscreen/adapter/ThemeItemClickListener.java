/*
 * Receives taps on a theme card along with its item and list index.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

import com.drarivo.suite.lockscreen.model.ItemMeasure;

public interface ThemeItemClickListener {
    public void onItemClick(View view, ItemMeasure item, int position);
}
