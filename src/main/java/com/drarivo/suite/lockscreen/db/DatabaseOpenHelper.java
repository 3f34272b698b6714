/*
 * Opens the greenDAO-managed SQLite database; when the schema version changes, it only logs the
 * old and new version numbers and leaves the existing tables and data in place.
 */
package com.drarivo.suite.lockscreen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.drarivo.suite.lockscreen.greendao.DaoMaster;

public class DatabaseOpenHelper extends DaoMaster.OpenHelper {
    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
    }
}
