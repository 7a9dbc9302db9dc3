/*
 * Implements FavoriteDao with no methods and only keeps the Room database it is given.
 */
package androidx.base;

import androidx.room.RoomDatabase;

public class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase __db;

    public FavoriteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
