/*
 * Room database declaration whose abstract getters each hand out one DAO; Room builds the concrete
 * subclass, and callers reach every table through one built instance of it.
 */
package me.ywy.vod.data;

import androidx.base.CacheDao;
import androidx.base.ConfigDao;
import androidx.base.FavoriteDao;
import androidx.base.HistoryDao;
import androidx.base.SearchDao;
import androidx.base.VideoDao;
import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {
    public abstract VideoDao getVideoDao();

    public abstract CacheDao getCacheDao();

    public abstract ConfigDao getConfigDao();

    public abstract FavoriteDao getFavoriteDao();

    public abstract SearchDao getSearchDao();

    public abstract HistoryDao getHistoryDao();
}
