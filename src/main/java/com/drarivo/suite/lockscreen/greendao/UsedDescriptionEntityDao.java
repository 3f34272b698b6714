/*
 * Maps UsedDescriptionEntity to a table whose only column is ID, an INTEGER PRIMARY KEY. greenDAO
 * calls bindValues to fill insert statements and updateKeyAfterInsert to copy the new row id back.
 * It uses readEntity and readKey to turn cursor rows into entities; the offset lets them read a
 * cursor whose columns for this entity start later.
 */
package com.drarivo.suite.lockscreen.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class UsedDescriptionEntityDao extends AbstractDao<UsedDescriptionEntity, Long>
{

    public static final String TABLENAME = "USED_DESCRIPTION_ENTITY";

    /**
     * Columns of USED_DESCRIPTION_ENTITY; DaoConfig looks this class up as UsedDescriptionEntityDao$Properties.
     */
    public static class Properties
    {
        /**
         * Ordinal 0 and the primary-key flag; the column name "ID" must match the one createTable
         * uses.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists)
    {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY is the rowid, so a row inserted with a NULL ID gets a
        // fresh id.
        db.execSQL("CREATE TABLE " + constraint + "'USED_DESCRIPTION_ENTITY' ('ID' INTEGER PRIMARY KEY);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists)
    {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USED_DESCRIPTION_ENTITY'");
    }

    public UsedDescriptionEntityDao(DaoConfig config)
    {
        super(config);
    }

    public UsedDescriptionEntityDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UsedDescriptionEntity entity)
    {
        // Bindings are cleared first because statements are reused; a null id then leaves
        // parameter 1 as NULL and SQLite chooses the id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id.longValue());
        }
    }

    @Override
    protected Long updateKeyAfterInsert(UsedDescriptionEntity entity, long rowId)
    {
        // Example: inserting new UsedDescriptionEntity(null) that lands as row 7 sets the entity's
        // id to 7 and returns 7.
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(UsedDescriptionEntity entity)
    {
        // A null entity gives a null key rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable()
    {
        return true;
    }

    @Override
    public UsedDescriptionEntity readEntity(Cursor cursor, int offset)
    {
        return new UsedDescriptionEntity(readKey(cursor, offset));
    }

    @Override
    public void readEntity(Cursor cursor, UsedDescriptionEntity entity, int offset)
    {
        entity.setId(readKey(cursor, offset));
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // Column offset + 0 is ID, the first and only column of this entity; SQL NULL reads as a
        // null Long.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }
}
