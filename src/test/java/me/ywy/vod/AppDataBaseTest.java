/*
 * Robolectric test that builds the database through Room's builder and checks three things: the
 * generated class, the concrete DAO each getter returns, and that a second call gives back the
 * same DAO. It then runs the first real open on a worker thread and expects it to fail with an
 * SQLiteException.
 */
package me.ywy.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteException;

import androidx.base.CacheDaoImpl;
import androidx.base.ConfigDaoImpl;
import androidx.base.FavoriteDaoImpl;
import androidx.base.HistoryDaoImpl;
import androidx.base.SearchDaoImpl;
import androidx.base.VideoDaoImpl;
import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import me.ywy.vod.data.AppDataBase;
import me.ywy.vod.data.AppDataBase_Impl;

@RunWith(RobolectricTestRunner.class)
public class AppDataBaseTest {
    @Test
    public void roomBuildsTheImplWithItsDaosAndTheHiddenSchemaFailsTheFirstOpening() throws Exception {
        final AppDataBase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class, "app.db").build();
        assertTrue(db instanceof AppDataBase_Impl);
        List<Object> daos = List.of(db.getVideoDao(), db.getCacheDao(), db.getConfigDao(),
                db.getFavoriteDao(), db.getSearchDao(), db.getHistoryDao());
        List<Class<?>> kinds = List.of(VideoDaoImpl.class, CacheDaoImpl.class, ConfigDaoImpl.class,
                FavoriteDaoImpl.class, SearchDaoImpl.class, HistoryDaoImpl.class);
        for (int i = 0; i < kinds.size(); i++) assertSame(kinds.get(i), daos.get(i).getClass());
        // Room keeps each DAO once made, so a repeated getter returns the very same instance.
        assertSame(daos.get(0), db.getVideoDao());
        // Room rejects clearAllTables on the main thread, so it runs on a separate executor;
        // building the database opens nothing, and this call is the first opening.
        Future<?> opening = Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                db.clearAllTables();
            }
        });
        // Future.get wraps whatever the worker threw in an ExecutionException, and the cause holds
        // the opening's own exception.
        ExecutionException failure = assertThrows(ExecutionException.class, opening::get);
        assertEquals(SQLiteException.class, failure.getCause().getClass());
    }
}
