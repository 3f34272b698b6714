/*
 * Two actions, ADD and REMOVE, that NotificationChange pairs with a notification.
 */
package com.drarivo.suite.lockscreen.battery;

public enum ChangeAction {
    ADD,
    REMOVE
}
