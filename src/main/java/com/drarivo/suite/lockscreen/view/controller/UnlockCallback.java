/*
 * Contract for work that waits on the unlock side page: onUnlocked runs on success and onCancelled
 * when the user backs out.
 */
package com.drarivo.suite.lockscreen.view.controller;

public interface UnlockCallback {

    public void onUnlocked();

    public void onCancelled();
}
