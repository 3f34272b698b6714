/*
 * Receives taps on a security-type card along with its item and list index.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

import com.drarivo.suite.lockscreen.model.ItemState;

public interface SecurityItemClickListener {
    public void onItemClick(View view, ItemState style, int position);
}
