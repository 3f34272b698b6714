package com.drarivo.suite.lockscreen.utils;

/**
 * Result of UpgradeChecker.checkUpgrade, called on the main thread.
 */
public interface UpgradeCallback {

    void onError();

    void onUpgradeAvailable(int versionCode, String downloadUrl, String changelog);
}
