/*
 * Holds relative directory paths, built with the platform file separator, for lock-screen images,
 * their cache, original-size images and video; imageDir and videoDir start under "zuimei", while
 * both cache paths start under "zui".
 */
package com.drarivo.suite.lockscreen.LockScreenConstants;

import java.io.File;

public class StoragePaths {
    public static final String imageDir = "zuimei" + File.separator + "lock_screen" + File.separator + "images";
    public static final String imageCacheDir = "zui" + File.separator + "lock_screen" + File.separator + "images" + File.separator + "cache";
    /**
     * Nested inside imageDir, so it shares the "zuimei" root, unlike originCacheDir.
     */
    public static final String originImageDir = imageDir + File.separator + "origin";
    public static final String originCacheDir = "zui" + File.separator + "lock_screen" + File.separator + "images" + File.separator + "origin";

    public static final String videoDir = "zuimei" + File.separator + "lock_screen" + File.separator + "video";
}
