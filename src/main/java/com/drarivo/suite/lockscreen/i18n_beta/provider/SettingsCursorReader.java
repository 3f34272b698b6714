package com.drarivo.suite.lockscreen.i18n_beta.provider;

import android.database.Cursor;

/**
 * Reads the single "value" column that SettingsProvider answers with, and closes the cursor. A
 * null cursor (provider unreachable) or one without rows (a path the provider does not handle)
 * reads as the type's default: false, 0 or null. Booleans arrive as Integer 1/0.
 */
public class SettingsCursorReader {

    public static boolean readBoolean(Cursor cursor) {
        return readInt(cursor) != 0;
    }

    public static int readInt(Cursor cursor) {
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndexOrThrow("value")) : 0;
        } finally {
            cursor.close();
        }
    }

    public static String readString(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("value")) : null;
        } finally {
            cursor.close();
        }
    }
}
