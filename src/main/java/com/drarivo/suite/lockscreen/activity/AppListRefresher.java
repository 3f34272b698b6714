/*
 * Rebuilds the activity's grouped app list from its groupedApps map, then refreshes the adapter,
 * expands every group and feeds the group names to the index scroller.
 */
package com.drarivo.suite.lockscreen.activity;

import android.graphics.BitmapFactory;

import com.garvinex.suite.utils.dialog.LoadingDialog;
import com.drarivo.suite.lockscreen.i18n.beta.R;

class AppListRefresher implements Runnable {

    final SelectAppsActivity activity;

    AppListRefresher(SelectAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss(activity.loadingDialog);

        // Clearing and refilling both lists together keeps each group name at the same index as
        // its items, in groupedApps' key order.
        activity.groupNames.clear();
        activity.groupItems.clear();
        for(String key : activity.groupedApps.keySet()){
            activity.groupNames.add(key);
            activity.groupItems.add(activity.groupedApps.get(key));
        }
        activity.adapter.notifyDataSetChanged();
        activity.expandAllGroups();

        activity.indexScroller.setData(activity.listView, activity.groupNames, BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.icon_general_app_small));
        activity.indexScroller.requestLayout();

    }
}
