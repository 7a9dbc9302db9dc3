/*
 * Implements the Room database behind the abstract AppDataBase. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops and validates the schema at version 2.
 * createInvalidationTracker registers six table names for change notification, and clearAllTables
 * empties the tables in one transaction. Every SQL statement, table name and column name comes at
 * run time from StringDecryptor.decrypt rather than being written as a literal. Each DAO getter
 * builds its DAO lazily, once per database instance, and passes this database so all DAOs share
 * its open helper and invalidation tracker.
 */
package me.ywy.vod.data;

import androidx.base.CacheDao;
import androidx.base.CacheDaoImpl;
import androidx.base.ConfigDao;
import androidx.base.ConfigDaoImpl;
import androidx.base.StringDecryptor;
import androidx.base.FavoriteDao;
import androidx.base.FavoriteDaoImpl;
import androidx.base.SearchDao;
import androidx.base.SearchDaoImpl;
import androidx.base.HistoryDao;
import androidx.base.HistoryDaoImpl;
import androidx.base.VideoDao;
import androidx.base.VideoDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Each DAO field stays null until its getter first runs. It is volatile so that the unlocked
   * null check in the getter sees a fully constructed instance that another thread published.
   */
  public volatile VideoDao _videoDao;

  public volatile CacheDao _cacheDao;

  public volatile ConfigDao _configDao;

  public volatile FavoriteDao _favoriteDao;

  public volatile SearchDao _searchDao;

  public volatile HistoryDao _historyDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 2 is the schema version Room stores in the file. The two strings passed after
    // the delegate are the identity and legacy hashes, which RoomOpenHelper compares with the
    // stored hash to detect a schema that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Called by RoomOpenHelper when the file has no schema yet, including after dropAllTables.
        // It runs eight statements in this fixed order.
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when Room rebuilds the schema instead of migrating. It runs six statements, then
        // tells each registered callback that a destructive migration happened, so listeners learn
        // the stored data is gone.
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
        // mCallbacks is null when no callbacks were added, so every callback loop in this delegate
        // is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to user callbacks only after createAllTables has built the tables, so
        // a callback can insert seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first so that the tracker setup and the callbacks below already
        // reach the open connection through this instance.
        mDatabase = _db;
        // The invalidation tracker is initialised on this connection before user callbacks run, so
        // writes made from an onOpen callback are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS synchronisation triggers before migration steps run, so those steps do not
        // fire stale triggers against changed tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each of the six blocks builds the expected TableInfo for one table and compares it with
        // what TableInfo.read finds in the file. The first mismatch returns an invalid result
        // whose message joins the expected and found descriptions. Column arguments are name,
        // type, notNull, primary-key position (1 for the single key column, 0 otherwise) and
        // default value. This first table has two columns: a non-null key and one nullable column.
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(2);
        _columnsCache.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table has no foreign keys or indices. TableInfo.equals
        // compares these as well as the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache = new TableInfo(StringDecryptor.decrypt(new byte[]{}, ""), _columnsCache, _foreignKeysCache, _indicesCache);
        final TableInfo _existingCache = TableInfo.read(_db, StringDecryptor.decrypt(new byte[]{}, ""));
        // A missing table reads back with no columns, so it also fails this equality and the open
        // is rejected instead of crashing later in a DAO query.
        if (! _infoCache.equals(_existingCache)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[]{}, "") + _infoCache + StringDecryptor.decrypt(new byte[]{}, "") + _existingCache);
        }
        // The second table has seven columns: the key in position 1, three more non-null columns
        // and three nullable ones.
        final HashMap<String, TableInfo.Column> _columnsCache1 = new HashMap<String, TableInfo.Column>(7);
        _columnsCache1.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache1.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache1.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache1.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache1.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache1.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache1.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache1 = new TableInfo(StringDecryptor.decrypt(new byte[]{}, ""), _columnsCache1, _foreignKeysCache1, _indicesCache1);
        final TableInfo _existingCache1 = TableInfo.read(_db, StringDecryptor.decrypt(new byte[]{}, ""));
        if (! _infoCache1.equals(_existingCache1)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[]{}, "") + _infoCache1 + StringDecryptor.decrypt(new byte[]{}, "") + _existingCache1);
        }
        // The third table has four columns, three of them non-null, with one key column.
        final HashMap<String, TableInfo.Column> _columnsCache2 = new HashMap<String, TableInfo.Column>(4);
        _columnsCache2.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache2.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only column in the schema with a default value. The default stored in the
        // file must match this string or validation fails.
        _columnsCache2.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 0, StringDecryptor.decrypt(new byte[]{}, ""), TableInfo.CREATED_FROM_ENTITY));
        _columnsCache2.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache2 = new TableInfo(StringDecryptor.decrypt(new byte[]{}, ""), _columnsCache2, _foreignKeysCache2, _indicesCache2);
        final TableInfo _existingCache2 = TableInfo.read(_db, StringDecryptor.decrypt(new byte[]{}, ""));
        if (! _infoCache2.equals(_existingCache2)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[]{}, "") + _infoCache2 + StringDecryptor.decrypt(new byte[]{}, "") + _existingCache2);
        }
        // The fourth table has four columns: the key, two more non-null columns and one nullable
        // column.
        final HashMap<String, TableInfo.Column> _columnsCache3 = new HashMap<String, TableInfo.Column>(4);
        _columnsCache3.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache3.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache3.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache3.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache3 = new TableInfo(StringDecryptor.decrypt(new byte[]{}, ""), _columnsCache3, _foreignKeysCache3, _indicesCache3);
        final TableInfo _existingCache3 = TableInfo.read(_db, StringDecryptor.decrypt(new byte[]{}, ""));
        if (! _infoCache3.equals(_existingCache3)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[]{}, "") + _infoCache3 + StringDecryptor.decrypt(new byte[]{}, "") + _existingCache3);
        }
        // The fifth table has two non-null columns, one of them the key.
        final HashMap<String, TableInfo.Column> _columnsCache4 = new HashMap<String, TableInfo.Column>(2);
        _columnsCache4.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache4.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache4 = new TableInfo(StringDecryptor.decrypt(new byte[]{}, ""), _columnsCache4, _foreignKeysCache4, _indicesCache4);
        final TableInfo _existingCache4 = TableInfo.read(_db, StringDecryptor.decrypt(new byte[]{}, ""));
        if (! _infoCache4.equals(_existingCache4)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[]{}, "") + _infoCache4 + StringDecryptor.decrypt(new byte[]{}, "") + _existingCache4);
        }
        // The sixth table has the same shape as the fifth: two non-null columns with the first as
        // the key.
        final HashMap<String, TableInfo.Column> _columnsCache5 = new HashMap<String, TableInfo.Column>(2);
        _columnsCache5.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache5.put(StringDecryptor.decrypt(new byte[]{}, ""), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache5 = new TableInfo(StringDecryptor.decrypt(new byte[]{}, ""), _columnsCache5, _foreignKeysCache5, _indicesCache5);
        final TableInfo _existingCache5 = TableInfo.read(_db, StringDecryptor.decrypt(new byte[]{}, ""));
        if (! _infoCache5.equals(_existingCache5)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[]{}, "") + _infoCache5 + StringDecryptor.decrypt(new byte[]{}, "") + _existingCache5);
        }
        // Reached only when all six tables match, so the result is valid with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
    // The helper configuration reuses the context and file name from the builder's configuration.
    // The factory taken from that configuration decides which SQLite implementation opens the
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The six strings name
    // the tables whose writes notify observers registered with this tracker.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the builder allowed it, because the statements
    // below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six statements run inside one transaction, so either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
      _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
      _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
      _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
      _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
      _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
      super.setTransactionSuccessful();
    } finally {
      // The transaction is always ended, even when a statement threw. Without
      // setTransactionSuccessful having run, the deletes are rolled back.
      super.endTransaction();
      // Runs after endTransaction, outside the clearing transaction. The cursor is closed at once
      // because only the query's side effect is wanted.
      _db.query(StringDecryptor.decrypt(new byte[]{}, "")).close();
      // If this call was nested in an outer transaction, endTransaction leaves it open. The final
      // statement runs only when no transaction remains on the connection.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecryptor.decrypt(new byte[]{}, ""));
      }
    }
  }

  /**
   * Double-checked lazy initialisation. The fast path reads the volatile field without locking,
   * and the locked re-check stops two threads that both saw null from building two DAOs. Locking
   * on this database means the DAO getters contend for the same monitor.
   */
  @Override
  public VideoDao getVideoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDaoImpl(this);
        }
        return _videoDao;
      }
    }
  }

  /**
   * Same lazy pattern as getVideoDao. The CacheDaoImpl receives this database and runs its queries
   * through it, so it sees the same connection and transactions.
   */
  @Override
  public CacheDao getCacheDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDaoImpl(this);
        }
        return _cacheDao;
      }
    }
  }

  /**
   * Same lazy pattern. A ConfigDaoImpl is created at most once per database instance unless the
   * public field is overwritten.
   */
  @Override
  public ConfigDao getConfigDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDaoImpl(this);
        }
        return _configDao;
      }
    }
  }

  /**
   * Same lazy pattern. A FavoriteDaoImpl is built on first call and reused afterward.
   */
  @Override
  public FavoriteDao getFavoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }

  /**
   * Same lazy pattern. A SearchDaoImpl is built on first call and shared by all callers.
   */
  @Override
  public SearchDao getSearchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDaoImpl(this);
        }
        return _searchDao;
      }
    }
  }

  /**
   * Same lazy pattern. A HistoryDaoImpl is built on first call and reused for every later call on
   * this instance.
   */
  @Override
  public HistoryDao getHistoryDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDaoImpl(this);
        }
        return _historyDao;
      }
    }
  }
}
