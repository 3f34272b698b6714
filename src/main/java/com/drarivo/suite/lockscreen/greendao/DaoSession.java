/*
 * Builds the DAOs for one session. Each DAO config from the master is cloned, so the identity
 * scope set here belongs to this session alone. Each DAO is then registered under its entity class
 * so that AbstractDaoSession's generic methods can find it.
 */
package com.drarivo.suite.lockscreen.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the wallpaper database, holding a DAO per table.
 */
public class DaoSession extends AbstractDaoSession
{
    private final WallpaperEntityDao wallpaperEntityDao;
    private final UsedDescriptionEntityDao usedDescriptionEntityDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap)
    {
        super(db);

        // Cloning before initIdentityScope leaves the master's shared config unchanged. A DAO
        // class that DaoMaster did not register gives null here and a NullPointerException.
        DaoConfig wallpaperEntityDaoConfig = daoConfigMap.get(WallpaperEntityDao.class).clone();
        wallpaperEntityDaoConfig.initIdentityScope(type);
        DaoConfig usedDescriptionEntityDaoConfig = daoConfigMap.get(UsedDescriptionEntityDao.class).clone();
        usedDescriptionEntityDaoConfig.initIdentityScope(type);

        wallpaperEntityDao = new WallpaperEntityDao(wallpaperEntityDaoConfig, this);
        usedDescriptionEntityDao = new UsedDescriptionEntityDao(usedDescriptionEntityDaoConfig, this);

        // Maps the entity class to its DAO, which the session's generic insert, load and delete
        // calls use to pick a DAO.
        registerDao(WallpaperEntity.class, wallpaperEntityDao);
        registerDao(UsedDescriptionEntity.class, usedDescriptionEntityDao);
    }

    public WallpaperEntityDao getWallpaperEntityDao()
    {
        return wallpaperEntityDao;
    }

    public UsedDescriptionEntityDao getUsedDescriptionEntityDao()
    {
        return usedDescriptionEntityDao;
    }
}
