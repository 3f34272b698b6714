package com.drarivo.suite.lockscreen.utils;

import com.drarivo.suite.lockscreen.LockScreenHost;

/**
 * Decides on the lock screen whether an action must pass the password popup first, and whether
 * touches count at all.
 */
public class LockPolicy {

    /**
     * A pattern or number lock is set (security type other than 0).
     */
    public static boolean isSecure() {
        return SettingsStore.getLockSecurityType() != 0;
    }

    /**
     * A secure lock asks for the password unless the screen was locked less than the
     * require-password delay ago (delay_lock_time, seconds; 0 = immediately). For example with
     * a 30 s delay, unlocking 10 s after the lock needs no password.
     */
    public static boolean needsPassword() {
        if (!isSecure()) {
            return false;
        }
        long delayMillis = SettingsStore.getDelayLockTime() * 1000L;
        return System.currentTimeMillis() - SettingsStore.getLastLockTime() >= delayMillis;
    }

    /**
     * In anti-mistake-touch mode a shown lock screen ignores touches until the user releases
     * it with a long volume-key press (LockScreenPage.screenOffHandled, checked by the callers).
     */
    public static boolean canTouch(LockScreenHost host) {
        return !host.isShowing() || !SettingsStore.isAntiMistakeTouchMode();
    }
}
