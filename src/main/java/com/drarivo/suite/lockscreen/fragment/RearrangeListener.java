/*
 * Applies a drag-and-drop move in the smart-start grid to the owner's appPackages list and saves
 * the new order. A trailing "add" placeholder is left out of what is saved.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.ui.draggablegridview.OnRearrangeListener;

import java.util.Collections;

class RearrangeListener implements OnRearrangeListener {

    final SmartStartFragment owner;

    RearrangeListener(SmartStartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRearrange(int oldIndex, int newIndex) {
        // The item travels by adjacent swaps, so everything between shifts one place: moving 0 to
        // 2 in [a,b,c] gives [b,a,c], then [b,c,a]. A target equal to the list size removes the
        // item and appends it at the end.
        while (oldIndex != newIndex) {
            if (newIndex == owner.appPackages.size()) {
                owner.appPackages.add(owner.appPackages.remove(oldIndex));
                oldIndex=newIndex;
            } else if (oldIndex < newIndex) {
                Collections.swap(owner.appPackages, oldIndex, oldIndex + 1);
                oldIndex++;
            } else if (oldIndex > newIndex) {
                Collections.swap(owner.appPackages, oldIndex, oldIndex - 1);
                oldIndex--;
            }
        }
        // A trailing "add" placeholder is not saved with the app list.
        if ("add".equals(owner.appPackages.get(owner.appPackages.size()-1))){
            SettingsStore.saveSmartStartApps(owner.appPackages.subList(0 , owner.appPackages.size()-1));
        } else {
            SettingsStore.saveSmartStartApps(owner.appPackages);
        }
    }
}
