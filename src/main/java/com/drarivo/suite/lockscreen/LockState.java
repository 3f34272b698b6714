/*
 * Lock lifecycle states: LockScreenController starts in UNLOCKED, enters LOCKED through resumeLock
 * and moves from LOCKED to PAUSED through lockScreen.
 */
package com.drarivo.suite.lockscreen;

public enum LockState {
    UNLOCKED, LOCKED, PAUSED;

}
