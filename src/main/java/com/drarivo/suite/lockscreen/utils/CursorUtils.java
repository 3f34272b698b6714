package com.drarivo.suite.lockscreen.utils;

import android.database.Cursor;

public class CursorUtils {

    /**
     * The named column of the cursor's current row; the column must be in the projection.
     */
    public static String getStringColumn(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
