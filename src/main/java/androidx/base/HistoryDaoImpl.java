/*
 * Implements HistoryDao with no methods and only keeps the Room database it is given.
 */
package androidx.base;

import androidx.room.RoomDatabase;

public class HistoryDaoImpl implements HistoryDao {
    public final RoomDatabase __db;

    public HistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
