/*
 * Inserts one notification at the top of the page's list and refreshes the adapter when a() runs.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.model.Notification2;

class InsertItemAction extends com.fortysevendeg.swipelistview.i {

    final LockScreenPage owner;

    final Notification2 item;

    InsertItemAction(LockScreenPage owner, Notification2 item) {

        this.owner = owner;
        this.item = item;
    }

    @Override
    public void a() {

        // Index 0 makes this item the first row shown.
        owner.notificationItems.add(0, item);
        owner.notificationAdapter.notifyDataSetChanged();
    }
}
