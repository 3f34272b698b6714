package com.drarivo.suite.lockscreen.utils;

import android.content.Context;

import com.drarivo.suite.lockscreen.LockScreenConstants.StoragePaths;
import com.garvinex.suite.utils.storage.StorageUtils;

import java.io.File;

/**
 * Files left behind by wallpaper writes that did not finish.
 */
public class WallpaperFileUtils {

    /**
     * Deletes the empty files a failed write leaves in the wallpaper cache; WallpaperCache already
     * treats them as absent.
     */
    public static void clearTempFiles(Context context) {
        File[] files = new File(StorageUtils.getRootDir(context) + File.separator + StoragePaths.originCacheDir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.length() == 0) {
                    file.delete();
                }
            }
        }
    }
}
