/*
 * Implements VideoDao with no methods and only keeps the Room database it is given.
 */
package androidx.base;

import androidx.room.RoomDatabase;

public class VideoDaoImpl implements VideoDao {
    public final RoomDatabase __db;

    public VideoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
