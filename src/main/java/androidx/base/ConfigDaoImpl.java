/*
 * Implements ConfigDao with no methods and only keeps the Room database it is given.
 */
package androidx.base;

import androidx.room.RoomDatabase;

public class ConfigDaoImpl implements ConfigDao {
    public final RoomDatabase __db;

    public ConfigDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
