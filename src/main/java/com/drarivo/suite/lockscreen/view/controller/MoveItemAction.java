/*
 * Replaces a notification with its updated version and moves it to the top of the page's list.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.model.Notification2;

class MoveItemAction extends com.fortysevendeg.swipelistview.k {

    final LockScreenPage owner;

    final Notification2 item;

    final Notification2 newItem;

    MoveItemAction(LockScreenPage owner, Notification2 item, Notification2 newItem) {

        this.owner = owner;
        this.item = item;
        this.newItem = newItem;
    }

    @Override
    public void a() {
        // remove drops the first equal element; if item is absent, newItem is still inserted at
        // index 0.
        owner.notificationItems.remove(item);
        owner.notificationItems.add(0, newItem);
        owner.notificationAdapter.notifyDataSetChanged();
    }

    /**
     * Returns item's current position, or -1 when it is no longer in the list.
     */
    @Override
    public int b() {
        return owner.notificationItems.indexOf(item);
    }
}
