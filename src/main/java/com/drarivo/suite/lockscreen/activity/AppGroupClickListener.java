package com.drarivo.suite.lockscreen.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Group headers only label the app groups, which stay expanded: a tap on one is consumed.
 */
class AppGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final SelectAppsActivity activity;

    AppGroupClickListener(SelectAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
