/*
 * Sets up greenDAO for the wallpaper database. The constructor registers both DAO classes, and
 * their configs go into every DaoSession that newSession builds. The static helpers create or drop
 * the two tables in the same order.
 */
package com.drarivo.suite.lockscreen.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the wallpaper schema: knows the DAO classes and creates their tables.
 */
public class DaoMaster extends AbstractDaoMaster
{
    /**
     * Given to both SQLiteOpenHelper and AbstractDaoMaster; raising it makes SQLiteOpenHelper call
     * onUpgrade on databases made under an older number.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, each CREATE carries IF NOT EXISTS, so this can run on a database that
     * already has the tables.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists)
    {
        WallpaperEntityDao.createTable(db, ifNotExists);
        UsedDescriptionEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists)
    {
        WallpaperEntityDao.dropTable(db, ifExists);
        UsedDescriptionEntityDao.dropTable(db, ifExists);
    }

    /**
     * Creates all tables on a new database; subclasses decide what an upgrade does.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper
    {
        public OpenHelper(Context context, String name, CursorFactory factory)
        {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is used because onCreate only runs on a brand-new database; a plain CREATE
            // TABLE would fail if the table were already there.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db)
    {
        super(db, SCHEMA_VERSION);
        registerDaoClass(WallpaperEntityDao.class);
        registerDaoClass(UsedDescriptionEntityDao.class);
    }

    @Override
    public DaoSession newSession()
    {
        // Uses the session-wide identity scope, so the same row loaded twice in one session comes
        // back as one object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type)
    {
        return new DaoSession(db, type, daoConfigMap);
    }
}
