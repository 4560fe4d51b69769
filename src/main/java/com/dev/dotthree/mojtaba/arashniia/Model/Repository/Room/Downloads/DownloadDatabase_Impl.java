/*
 * Concrete Room database for downloads: createOpenHelper builds the SQLite open helper whose
 * delegate creates, validates and drops the single downloadTbl table at schema version 11. On open
 * it stores the database, starts invalidation tracking and then forwards the event to registered
 * callbacks. Before a migration it drops FTS sync triggers, and the schema is then checked column
 * by column against downloadTbl. The invalidation tracker watches only downloadTbl, no
 * auto-migrations are declared, and DownloadDao is listed with the type converters it needs.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Downloads;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.DownloadDao;
import dao.DownloadDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadDatabase_Impl extends DownloadDatabase {
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created with version 11, and the two hash strings at the end of the
    // constructor are the identity and legacy hashes that RoomOpenHelper compares against
    // room_master_table when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadTbl` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `progress` INTEGER NOT NULL, `currentFileSize` INTEGER NOT NULL, `totalFileSize` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        // room_master_table keeps a single row with id 42 that holds the identity hash; INSERT OR
        // REPLACE overwrites that row instead of adding another when creation repeats.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f7221ff6e673e495cb2ff4ffce77a76')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called for destructive migration: after the table is dropped, each registered callback
        // is told through onDestructiveMigration; the null check covers the case where there is no
        // callbacks list.
        _db.execSQL("DROP TABLE IF EXISTS `downloadTbl`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is assigned before internalInitInvalidationTracker and the user callbacks run, so they see
        // an opened instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS synchronization triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDownloadTbl = new HashMap<String, TableInfo.Column>(5);
        // TableInfo.Column takes the name, type, NOT NULL flag, primary key position, default
        // value and creation source; id has primary key position 1, and every other column has 0,
        // meaning it is not part of the key.
        _columnsDownloadTbl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDownloadTbl.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsDownloadTbl.put("currentFileSize", new TableInfo.Column("currentFileSize", "INTEGER", true, 0, null, 1));
        _columnsDownloadTbl.put("totalFileSize", new TableInfo.Column("totalFileSize", "INTEGER", true, 0, null, 1));
        _columnsDownloadTbl.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadTbl = new TableInfo("downloadTbl", _columnsDownloadTbl, _foreignKeysDownloadTbl, _indicesDownloadTbl);
        // TableInfo.read inspects the actual table in the open file; any difference from the
        // expected columns, foreign keys or indices fails validation, and the message shows both
        // descriptions.
        final TableInfo _existingDownloadTbl = TableInfo.read(_db, "downloadTbl");
        if (! _infoDownloadTbl.equals(_existingDownloadTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "downloadTbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Downloads.Tables.DownloadTbl).\n"
                  + " Expected:\n" + _infoDownloadTbl + "\n"
                  + " Found:\n" + _existingDownloadTbl);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f7221ff6e673e495cb2ff4ffce77a76", "165a45506589f25d1b732fdfa68d9fa1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper backs Room; the callback
    // above receives that helper's create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only changes to
    // downloadTbl notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloadTbl");
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list is empty and getRequiredAutoMigrationSpecs
    // returns an empty set.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks this map so that DownloadDao_Impl receives the converter classes it declares;
    // the list comes from the DAO itself.
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
