package com.garvinex.suite.utils.storage;

import android.content.Context;

import java.io.File;

/**
 * Root directory of the app's files; callers join their relative sub-directories to it.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The app's directory on external storage, or its internal files directory when no external
     * storage is mounted.
     */
    public static String getRootDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
