/*
 * Supplies Room with the open helper, invalidation tracker and DAO for MessagesDatabase.
 * createOpenHelper wraps a RoomOpenHelper delegate at schema version 1. The delegate creates
 * messageTbl and Room's master table on a new file, and drops the table on a destructive
 * migration. When the database opens, it checks that the stored table matches the expected columns
 * and hands the connection to the invalidation tracker. The tracker watches messageTbl, which is
 * what refreshes MessageDao_Impl's LiveData. getMessageDao creates one MessageDao_Impl on first
 * use and returns it on every later call.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opens and validates MessagesDatabase (messageTbl only), written by hand in the form room-compiler
 * generates (no annotation processor runs in this build). Room finds it by the name
 * MessagesDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDatabase_Impl extends MessagesDatabase {
  // Volatile, so the unsynchronized null check in getMessageDao sees a fully built DAO.
  public volatile MessageDao messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared with the version stored in the file. Because MessagesDatabase uses
    // fallbackToDestructiveMigration, a mismatch with no migration goes through dropAllTables and
    // then createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and NOT NULL flags here must agree with onValidateSchema and
        // with the DAO's bind indexes, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messageTbl` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notifTitle` TEXT, `notifContent` TEXT, `title` TEXT, `content` TEXT, `htmlContent` TEXT, `image` TEXT, `video` TEXT, `link` TEXT, `tag` TEXT, `date` TEXT, `actionType` TEXT, `showNotif` INTEGER NOT NULL, `mute` INTEGER NOT NULL, `visited` INTEGER NOT NULL, `saved` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity that RoomOpenHelper compares on later opens; it must equal
        // the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c6e2f04b8d1e9c7f5a2b6d8e0c4f13')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `messageTbl`");
        // mCallbacks is null when the builder registered no callbacks, as MessagesDatabase's
        // builder does not.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection and sets up change tracking on it before any user callback
        // runs, so LiveData observers see writes from the first query.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMessageTbl = new HashMap<String, TableInfo.Column>(16);
        // The expected schema has sixteen columns. id is a NOT NULL INTEGER at primary-key
        // position 1, the eleven text columns are nullable, and the four flags are NOT NULL
        // INTEGER.
        _columnsMessageTbl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[]{"notifTitle", "notifContent", "title", "content", "htmlContent", "image", "video", "link", "tag", "date", "actionType"}) {
          _columnsMessageTbl.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String _name : new String[]{"showNotif", "mute", "visited", "saved"}) {
          _columnsMessageTbl.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageTbl = new TableInfo("messageTbl", _columnsMessageTbl, _foreignKeysMessageTbl, _indicesMessageTbl);
        final TableInfo _existingMessageTbl = TableInfo.read(_db, "messageTbl");
        // Any difference, such as a missing column or a changed NOT NULL, fails the open with both
        // table descriptions in the message.
        if (! _infoMessageTbl.equals(_existingMessageTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "messageTbl(message.Message).\n"
                  + " Expected:\n" + _infoMessageTbl + "\n"
                  + " Found:\n" + _existingMessageTbl);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3c6e2f04b8d1e9c7f5a2b6d8e0c4f13", "5d0e7b9a1c3f4e6a8b2d0c9e7f1a3b5c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from whichever factory the Room builder configured.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only messageTbl is observed; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "messageTbl");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, even though MessagesDatabase allows queries there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `messageTbl`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint, and VACUUM when no transaction is open, shrink the file. Both sit in the
      // finally block, so they run even if the DELETE failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so a version change relies on the destructive
    // fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MessageDao getMessageDao() {
    // Double-checked locking: a fast path once the DAO exists, and the lock only around first
    // creation.
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MessageDao_Impl(this);
        }
        return messageDao;
      }
    }
  }
}
