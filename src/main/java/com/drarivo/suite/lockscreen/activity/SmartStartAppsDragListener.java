/*
 * Reorders the smart start shortcut list to match a move reported by the draggable grid, from
 * position i to position i2.
 */
package com.drarivo.suite.lockscreen.activity;

import com.drarivo.ui.draggablegridview.OnRearrangeListener;

import java.util.Collections;

class SmartStartAppsDragListener implements OnRearrangeListener {
    final SettingSmartStartAppsActivity activity;

    SmartStartAppsDragListener(SettingSmartStartAppsActivity settingSmartStartAppsActivity) {
        this.activity = settingSmartStartAppsActivity;
    }

    @Override
    public void onRearrange(int i, int i2) {
        // An item is moved by swapping it with each neighbour in turn. For example, i=0 and i2=2
        // swaps 0 with 1 and then 1 with 2, turning A,B,C into B,C,A.
        while (i != i2) {
            // A target equal to the list size lies past the end, so the item is taken out and
            // appended, and the loop ends.
            if (i2 == this.activity.shortcutApps.size()) {
                this.activity.shortcutApps.add(this.activity.shortcutApps.remove(i));
                i = i2;
            } else if (i < i2) {
                Collections.swap(this.activity.shortcutApps, i, i + 1);
                i++;
            } else if (i > i2) {
                Collections.swap(this.activity.shortcutApps, i, i - 1);
                i--;
            }
        }
    }
}
