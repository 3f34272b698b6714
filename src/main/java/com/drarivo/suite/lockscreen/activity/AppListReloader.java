/*
 * Dismisses the loading dialog and repopulates the activity's group names and items from
 * groupedApps, then notifies the adapter and reloads the index scroller with the new names.
 */
package com.drarivo.suite.lockscreen.activity;

import android.graphics.BitmapFactory;

import com.garvinex.suite.utils.dialog.LoadingDialog;
import com.drarivo.suite.lockscreen.i18n.beta.R;

class AppListReloader implements Runnable {

    final SelectAppsActivity activity;

    AppListReloader(SelectAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss(activity.loadingDialog);

        // The two lists are parallel: index i in groupNames names the group whose entries sit at
        // index i in groupItems.
        activity.groupNames.clear();
        activity.groupItems.clear();
        for(String name : activity.groupedApps.keySet()){
            activity.groupNames.add(name);
            activity.groupItems.add(activity.groupedApps.get(name));
        }
        activity.adapter.notifyDataSetChanged();
        activity.expandAllGroups();

        activity.indexScroller.setData(activity.listView, activity.groupNames, BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.icon_general_app_small));
        activity.indexScroller.requestLayout();
    }
}
