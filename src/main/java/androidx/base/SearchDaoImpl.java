/*
 * Implements SearchDao with no methods and only keeps the Room database it is given.
 */
package androidx.base;

import androidx.room.RoomDatabase;

public class SearchDaoImpl implements SearchDao {
    public final RoomDatabase __db;

    public SearchDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
