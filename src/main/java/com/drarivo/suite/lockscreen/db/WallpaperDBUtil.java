/*
 * Gives process-wide access, through one lazily created instance, to the wallpaper SQLite database
 * via a greenDAO session. Readers page through cached wallpapers newest first by publication date,
 * and writers insert or replace wallpaper rows by id. A second table records description ids that
 * have already been reported. When the wallpaper table is empty, importWallpapersToDbIfNeeded
 * seeds it on a background thread from JSON kept in preferences or, failing that, from a bundled
 * asset. The constructor opens the database synchronously, so the first getInstance call does disk
 * work on the caller's thread.
 */
package com.drarivo.suite.lockscreen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import de.greenrobot.dao.query.QueryBuilder;

import com.garvinex.suite.utils.prefs.PrefsStore;
import com.garvinex.suite.utils.io.StreamUtils;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.greendao.DaoMaster;
import com.drarivo.suite.lockscreen.greendao.DaoSession;
import com.drarivo.suite.lockscreen.greendao.UsedDescriptionEntity;
import com.drarivo.suite.lockscreen.greendao.UsedDescriptionEntityDao;
import com.drarivo.suite.lockscreen.greendao.WallpaperEntity;
import com.drarivo.suite.lockscreen.greendao.WallpaperEntityDao;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperDBUtil {

    private static WallpaperDBUtil wallpaperDBUtil;
    Context mContext;

    private static final String CACHED_WALLPAPER_DATA = "cached_wallpaper_data";

    private WallpaperDBUtil(Context context) {
        // Keeps the application context, which outlives any activity passed in, for the later
        // preference and asset reads.
        this.mContext = context.getApplicationContext();
        DatabaseOpenHelper openHelper = new DatabaseOpenHelper(context, "zuimei.lockscreen.sqlite", null);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; after that, the context
     * argument is ignored.
     */
    public static synchronized WallpaperDBUtil getInstance(Context context) {
        if (wallpaperDBUtil == null) {
            wallpaperDBUtil = new WallpaperDBUtil(context);
        }
        return wallpaperDBUtil;
    }

    private DaoSession mDaoSession;

    /**
     * Pages backwards in time: a timestamp of 0 or less returns the newest limit rows, and a
     * positive timestamp returns only rows published before it, so passing the oldest date of one
     * page fetches the next page.
     */
    public List<Wallpaper> getCachedWallpapers(long timestamp, int limit) {
        QueryBuilder<WallpaperEntity> queryBuilder = mDaoSession.getWallpaperEntityDao().queryBuilder();
        if (timestamp > 0) {
            queryBuilder.where(WallpaperEntityDao.Properties.Pub_date.lt(timestamp));
        }
        List<WallpaperEntity> list = queryBuilder.orderDesc(WallpaperEntityDao.Properties.Pub_date).limit(limit).list();
        return Wallpaper.fromEntities(list);
    }

    public Wallpaper getNewestWallpaper() {
        QueryBuilder<WallpaperEntity> queryBuilder = mDaoSession.getWallpaperEntityDao().queryBuilder();
        List<WallpaperEntity> list = queryBuilder.limit(1).orderDesc(WallpaperEntityDao.Properties.Pub_date).list();
        // Returns null rather than throwing when the table is empty.
        return list.size() > 0 ? new Wallpaper(list.get(0)) : null;
    }

    /**
     * True once insertUsedDescriptionId has stored this id; the id itself is the row key.
     */
    public boolean hasPostUsedDescriptionIdToServer(int id) {
        QueryBuilder<UsedDescriptionEntity> queryBuilder = mDaoSession.getUsedDescriptionEntityDao().queryBuilder();
        queryBuilder.where(UsedDescriptionEntityDao.Properties.Id.eq(id));
        return queryBuilder.count() > 0;
    }

    public void insertUsedDescriptionId(int descriptionId) {
        // insertOrReplace turns a repeated id into a single row, so a second call is harmless.
        mDaoSession.getUsedDescriptionEntityDao().insertOrReplace(new UsedDescriptionEntity((long)descriptionId));
    }

    /**
     * Writes all rows in one transaction: rows with an existing id are replaced, new ids are
     * added, and nothing is deleted.
     */
    public void setCachedWallpaperData(List<Wallpaper> wallpapers) {
        WallpaperEntityDao wallpaperEntityDao = mDaoSession.getWallpaperEntityDao();
        wallpaperEntityDao.insertOrReplaceInTx(Wallpaper.toEntities(wallpapers));
    }

    public void updateWallpaper(Wallpaper wallpaper) {
        WallpaperEntityDao wallpaperEntityDao = mDaoSession.getWallpaperEntityDao();
        wallpaperEntityDao.insertOrReplace(Wallpaper.toEntity(wallpaper));
    }

    public void importWallpapersToDbIfNeeded() {
        final WallpaperEntityDao wallpaperEntityDao = mDaoSession.getWallpaperEntityDao();
        // Only an empty table triggers the import; once any row exists, neither the preferences
        // nor the asset are read again.
        if (wallpaperEntityDao.count() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String data = PrefsStore.getInstance(mContext).getString(CACHED_WALLPAPER_DATA, "");
                    // Preference JSON takes precedence. If the asset cannot be read, data stays
                    // empty, new JSONObject throws, and the import is skipped with only a stack
                    // trace.
                    if (TextUtils.isEmpty(data)) {
                        try {
                            InputStream in = mContext.getAssets().open("default_data.txt");
                            data = StreamUtils.readString(in, "utf-8");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Each image_url in images is appended to base_url, and the screen size
                        // sets the requested image dimensions.
                        List<Wallpaper> wallpapers = Wallpaper.fromJsonArray(mContext.getResources().getDisplayMetrics(), jsonObject.optJSONArray("images"), jsonObject.optString("base_url"));
                        wallpaperEntityDao.insertOrReplaceInTx(Wallpaper.toEntities(wallpapers));
                        // Clears the stored JSON only after a successful insert, so a parse
                        // failure leaves it in place for the next attempt.
                        PrefsStore.getInstance(mContext).putString(CACHED_WALLPAPER_DATA, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
}
