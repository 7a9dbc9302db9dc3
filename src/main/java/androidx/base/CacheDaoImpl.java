/*
 * Implements CacheDao with no methods and only keeps the Room database it is given.
 */
package androidx.base;

import androidx.room.RoomDatabase;

public class CacheDaoImpl implements CacheDao {
    public final RoomDatabase __db;

    public CacheDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
