/*
 * Maps WallpaperEntity objects to and from rows of the WALLPAPER_ENTITY SQLite table for the
 * greenDAO framework. Several places share one eleven-column order with id first: the static
 * Properties list, the column list in createTable, the 1-based bind slots in bindValues, and the
 * cursor offsets in readEntity and readKey. A column that is added or moved must change in each of
 * them. Null fields are written as SQL NULL and read back as null, and dates travel as epoch
 * milliseconds. The key is taken from the entity itself, not from SQLite's row id.
 */
package com.drarivo.suite.lockscreen.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

public class WallpaperEntityDao extends AbstractDao<WallpaperEntity, Long>
{

    /**
     * Must equal the quoted table name in createTable and dropTable, because greenDAO's DaoConfig
     * reads this field to learn the table name.
     */
    public static final String TABLENAME = "WALLPAPER_ENTITY";

    /**
     * Columns of WALLPAPER_ENTITY; DaoConfig looks this class up as WallpaperEntityDao$Properties.
     */
    public static class Properties
    {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is the column's index in the row, so readEntity adds it to offset and
         * bindValues binds it to slot ordinal plus one; only Id is flagged as primary key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "ID");
        public static final Property Description = new Property(1, String.class, "description", false, "DESCRIPTION");
        public static final Property Description_en = new Property(2, String.class, "description_en", false, "DESCRIPTION_EN");
        public static final Property Description_custom = new Property(3, String.class, "description_custom", false, "DESCRIPTION_CUSTOM");
        public static final Property Origin_url = new Property(4, String.class, "origin_url", false, "ORIGIN_URL");
        public static final Property Thumnail_url = new Property(5, String.class, "thumnail_url", false, "THUMNAIL_URL");
        /**
         * Declared as Date but kept in an INTEGER column as milliseconds since the epoch; see
         * bindValues and readEntity.
         */
        public static final Property Pub_date = new Property(6, Date.class, "pub_date", false, "PUB_DATE");
        public static final Property Height = new Property(7, Integer.class, "height", false, "HEIGHT");
        public static final Property Width = new Property(8, Integer.class, "width", false, "WIDTH");
        public static final Property Photo_user = new Property(9, String.class, "photo_user", false, "PHOTO_USER");
        public static final Property Desc_user = new Property(10, String.class, "desc_user", false, "DESC_USER");
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'WALLPAPER_ENTITY'
     * (...), so calling it on an existing table does nothing instead of raising an SQLite error.
     * Date, height and width are INTEGER columns, and the rest are TEXT.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists)
    {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'WALLPAPER_ENTITY' ('ID' INTEGER PRIMARY KEY DESC ,'DESCRIPTION' TEXT,'DESCRIPTION_EN' TEXT,'DESCRIPTION_CUSTOM' TEXT,'ORIGIN_URL' TEXT,'THUMNAIL_URL' TEXT,'PUB_DATE' INTEGER,'HEIGHT' INTEGER,'WIDTH' INTEGER,'PHOTO_USER' TEXT,'DESC_USER' TEXT);");
    }

    /**
     * With ifExists false, dropping an absent table makes execSQL throw; with true the statement
     * becomes DROP TABLE IF EXISTS.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists)
    {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'WALLPAPER_ENTITY'";
        db.execSQL(sql);
    }

    public WallpaperEntityDao(DaoConfig config)
    {
        super(config);
    }

    public WallpaperEntityDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /**
     * Fills an insert or update statement whose placeholders follow the Properties order, so slot
     * n holds the property with ordinal n-1.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, WallpaperEntity entity)
    {
        // greenDAO reuses compiled statements, so slots left over from the previous entity are
        // cleared first. A null field is then simply left unbound and stored as NULL, rather than
        // inheriting the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id.longValue());
        }

        String description = entity.getDescription();
        if (description != null)
        {
            stmt.bindString(2, description);
        }

        String description_en = entity.getDescription_en();
        if (description_en != null)
        {
            stmt.bindString(3, description_en);
        }

        String description_custom = entity.getDescription_custom();
        if (description_custom != null)
        {
            stmt.bindString(4, description_custom);
        }

        String origin_url = entity.getOrigin_url();
        if (origin_url != null)
        {
            stmt.bindString(5, origin_url);
        }

        String thumnail_url = entity.getThumnail_url();
        if (thumnail_url != null)
        {
            stmt.bindString(6, thumnail_url);
        }

        Date pub_date = entity.getPub_date();
        if (pub_date != null)
        {
            // Example: a date 1000 ms past the epoch is bound as the long 1000 and rebuilt by new
            // Date(1000) in readEntity.
            stmt.bindLong(7, pub_date.getTime());
        }

        Integer height = entity.getHeight();
        if (height != null)
        {
            stmt.bindLong(8, height.intValue());
        }

        Integer width = entity.getWidth();
        if (width != null)
        {
            stmt.bindLong(9, width.intValue());
        }

        String photo_user = entity.getPhoto_user();
        if (photo_user != null)
        {
            stmt.bindString(10, photo_user);
        }

        String desc_user = entity.getDesc_user();
        if (desc_user != null)
        {
            stmt.bindString(11, desc_user);
        }
    }

    /**
     * rowId is ignored and the entity's own id is returned unchanged, so an entity inserted with a
     * null id keeps a null key.
     */
    @Override
    protected Long updateKeyAfterInsert(WallpaperEntity entity, long rowId)
    {
        // 'ID' INTEGER PRIMARY KEY DESC is not SQLite's rowid alias, so the row id is not the key.
        return entity.getId();
    }

    @Override
    public Long getKey(WallpaperEntity entity)
    {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Returning true lets greenDAO refresh an existing WallpaperEntity in place through the
     * three-argument readEntity.
     */
    @Override
    protected boolean isEntityUpdateable()
    {
        return true;
    }

    /**
     * Builds a new entity from the eleven columns starting at offset, which is nonzero when the
     * row also carries other columns first. Each column is checked with isNull first, so SQL NULL
     * becomes a Java null rather than whatever getLong or getInt yields for NULL.
     */
    @Override
    public WallpaperEntity readEntity(Cursor cursor, int offset)
    {
        WallpaperEntity entity = new WallpaperEntity(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // description
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description_en
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description_custom
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // origin_url
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumnail_url
                cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // pub_date
                cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), // height
                cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)), // width
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // photo_user
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // desc_user
        );
        return entity;
    }

    /**
     * Same mapping as the other readEntity, but it overwrites every field of an existing instance,
     * setting a field to null where its column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, WallpaperEntity entity, int offset)
    {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription_en(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription_custom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrigin_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumnail_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPub_date(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setHeight(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
        entity.setWidth(cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
        entity.setPhoto_user(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDesc_user(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * Reads only the id column at offset and gives null when it is NULL; this matches
     * Properties.Id only while id stays at ordinal 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }
}
