/*
 * Adapter click callback that hands the clicked item's lock type code to
 * SecurityFragment.onSecurityTypeSelected; the view and the position are not used.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.model.ItemState;

class SecurityItemClickListener implements com.drarivo.suite.lockscreen.adapter.SecurityItemClickListener {
    final SecurityFragment fragment;

    SecurityItemClickListener(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, ItemState itemState, int position) {
        this.fragment.onSecurityTypeSelected(itemState.index);
    }
}
