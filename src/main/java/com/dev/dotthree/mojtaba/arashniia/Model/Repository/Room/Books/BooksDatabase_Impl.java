/*
 * Backs the abstract BooksDatabase with a Room database holding five tables: transcript series,
 * sub-transcripts, transcripts, and two small tables keyed by transcriptSeriesId. createOpenHelper
 * sets up a RoomOpenHelper delegate that creates, drops, opens and validates the schema, so the
 * stored identity hash and each table's live columns are checked against what the entities expect.
 * The invalidation tracker watches the same five table names, and clearAllTables empties them in
 * one transaction. Each of the five DAO getters builds its implementation on the first call and
 * caches it in a volatile field that all later callers of this instance share.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import favorite.FavoriteDao;
import favorite.FavoriteDaoImpl;

import history.HistoryDao;
import dao.TranscriptSeriesDao;

import app.dao.LastSeenBookDao;
import app.dao.LastSeenBookDaoImpl;

import progress.ProgressDao;
import progress.ProgressDaoImpl;

import data.dao.TranscriptDao;
import data.dao.TranscriptDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO getter below locks on this same instance, so a first call to one getter can briefly
 * block a first call to another.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BooksDatabase_Impl extends BooksDatabase {
  // Cache for getHistoryDao, null until its first call and then reused for the life of this
  // database; volatile so the unlocked read in the getter sees an object fully built under the
  // lock.
  public volatile HistoryDao transcriptSeriesDao;

  // Cache for getFavoriteDao, filled once under the instance lock.
  public volatile FavoriteDao subTranscriptDao;

  // Cache for getNoteDao, filled once under the instance lock.
  public volatile TranscriptDao transcriptDao;

  // Cache for getBookDao, filled once under the instance lock.
  public volatile LastSeenBookDao statixBookDao;

  // Cache for getChapterDao, filled once under the instance lock.
  public volatile ProgressDao statixTranscriptDao;

  // Room calls this while the database is being set up, and the helper it returns is what
  // getOpenHelper() later hands out; its callback runs the delegate methods below when the file is
  // created, upgraded or opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 19 is the schema version given to the delegate. Raising it without a matching Migration
    // makes Room either fall back to dropAllTables or fail, depending on the builder. The first
    // hash string passed after the delegate is the same literal written into room_master_table,
    // which Room compares on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
      // Runs for a new database file and again after dropAllTables. IF NOT EXISTS matters for
      // room_master_table, which dropAllTables keeps.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL columns here (id, locked, british, published, multiLang, views,
        // minAppVersionRequired) must match the notNull flags in onValidateSchema one for one, or
        // validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transcriptSeriesTbl` (`id` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `titleFa` TEXT, `authorFa` TEXT, `imageName` TEXT, `coverName` TEXT, `level` TEXT, `timeStamp` INTEGER, `created` INTEGER, `locked` INTEGER NOT NULL, `british` INTEGER NOT NULL, `published` INTEGER NOT NULL, `multiLang` INTEGER NOT NULL, `seriesType` TEXT, `visitTime` INTEGER, `views` INTEGER NOT NULL, `minAppVersionRequired` INTEGER NOT NULL, `facadeFaInfo` TEXT, PRIMARY KEY(`id`))");
        // Only id and i are NOT NULL; the other fifteen columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subTranscript` (`id` INTEGER NOT NULL, `transcript_id` INTEGER, `orderIndex` REAL, `en` TEXT, `fa` TEXT, `st` TEXT, `et` TEXT, `side` INTEGER, `imageName` TEXT, `faDecrypted` TEXT, `enDecrypted` TEXT, `enCleanedUp` TEXT, `startTimeAsMilli` INTEGER, `endTimeAsMilli` INTEGER, `note` TEXT, `enSpeaker` TEXT, `i` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike transcriptSeriesTbl, locked, published, multiLang and views are nullable here,
        // and created is the only NOT NULL column besides id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transcriptTbl` (`id` INTEGER NOT NULL, `transcript_series_id` INTEGER, `title` TEXT, `titleFa` TEXT, `subtitle` TEXT, `subtitleFa` TEXT, `multiLang` INTEGER, `audioName` TEXT, `imageName` TEXT, `categoryFa` TEXT, `timeStamp` INTEGER, `created` INTEGER NOT NULL, `locked` INTEGER, `published` INTEGER, `views` INTEGER, `orderIndex` REAL, `audioSize` INTEGER, `hierarchy` TEXT, PRIMARY KEY(`id`))");
        // transcriptSeriesId is the whole primary key, so the table holds at most one row per
        // series; a second insert for the same id breaks the key unless the statement resolves the
        // conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statixBookTbl` (`transcriptSeriesId` INTEGER NOT NULL, `lastSeenBook` INTEGER, PRIMARY KEY(`transcriptSeriesId`))");
        // Same one-row-per-series rule as statixBookTbl, keyed on transcriptSeriesId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statixTranscriptTbl` (`transcriptSeriesId` INTEGER NOT NULL, `transcriptId` INTEGER, PRIMARY KEY(`transcriptSeriesId`))");
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, overwriting any earlier
        // value instead of adding to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab94019b4835bfd5bec1021077b9ce4f')");
      }

      // Used when Room falls back to destructive migration, after which it calls createAllTables.
      // room_master_table is not dropped, and its hash is rewritten by that recreate.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `transcriptSeriesTbl`");
        _db.execSQL("DROP TABLE IF EXISTS `subTranscript`");
        _db.execSQL("DROP TABLE IF EXISTS `transcriptTbl`");
        _db.execSQL("DROP TABLE IF EXISTS `statixBookTbl`");
        _db.execSQL("DROP TABLE IF EXISTS `statixTranscriptTbl`");
        // Callbacks run only after every table is dropped, so an onDestructiveMigration hook sees
        // the emptied schema. A null list means no callbacks were registered on the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so a callback's onCreate can seed rows into
      // tables that already exist.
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
        // Keeps the opened handle first and then installs the invalidation tracker's bookkeeping
        // on it, so callbacks' onOpen runs with change tracking already in place.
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
        // Removes Room's FTS content-sync triggers before any Migration runs so they cannot block
        // table changes. None of the five tables created here is an FTS table, so onPostMigrate
        // has nothing to recreate.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table, reads the live one back from SQLite, and
      // returns at the first mismatch, checking tables in creation order. Room turns a false
      // result into an exception whose message carries both descriptions, so the column that
      // differs can be spotted.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTranscriptSeriesTbl = new HashMap<String, TableInfo.Column>(19);
        // Column arguments are name, declared type, notNull, primary-key position, default and
        // origin. For example, id is INTEGER, notNull, at key position 1 (the only key column),
        // while title is nullable at position 0, meaning it is not part of the key.
        _columnsTranscriptSeriesTbl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("titleFa", new TableInfo.Column("titleFa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("authorFa", new TableInfo.Column("authorFa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("coverName", new TableInfo.Column("coverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("british", new TableInfo.Column("british", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("multiLang", new TableInfo.Column("multiLang", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("seriesType", new TableInfo.Column("seriesType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("visitTime", new TableInfo.Column("visitTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("minAppVersionRequired", new TableInfo.Column("minAppVersionRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptSeriesTbl.put("facadeFaInfo", new TableInfo.Column("facadeFaInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets stay empty because the CREATE statement declares no foreign keys or indices;
        // an index or foreign key found in the file would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranscriptSeriesTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranscriptSeriesTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranscriptSeriesTbl = new TableInfo("transcriptSeriesTbl", _columnsTranscriptSeriesTbl, _foreignKeysTranscriptSeriesTbl, _indicesTranscriptSeriesTbl);
        // If the table is missing, the info read back has no columns and cannot equal the expected
        // one, so a missing table is reported the same way as a changed one.
        final TableInfo _existingTranscriptSeriesTbl = TableInfo.read(_db, "transcriptSeriesTbl");
        // Columns are keyed by name, so their order in the table does not matter; the declared
        // type, nullability and key position of each one does.
        if (! _infoTranscriptSeriesTbl.equals(_existingTranscriptSeriesTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "transcriptSeriesTbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl).\n"
                  + " Expected:\n" + _infoTranscriptSeriesTbl + "\n"
                  + " Found:\n" + _existingTranscriptSeriesTbl);
        }
        // Seventeen columns, matching the CREATE statement. Apart from the key, i is the only
        // column checked as notNull, mirroring its NOT NULL above.
        final HashMap<String, TableInfo.Column> _columnsSubTranscript = new HashMap<String, TableInfo.Column>(17);
        _columnsSubTranscript.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("transcript_id", new TableInfo.Column("transcript_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("orderIndex", new TableInfo.Column("orderIndex", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("en", new TableInfo.Column("en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("fa", new TableInfo.Column("fa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("st", new TableInfo.Column("st", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("et", new TableInfo.Column("et", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("side", new TableInfo.Column("side", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("faDecrypted", new TableInfo.Column("faDecrypted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("enDecrypted", new TableInfo.Column("enDecrypted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("enCleanedUp", new TableInfo.Column("enCleanedUp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("startTimeAsMilli", new TableInfo.Column("startTimeAsMilli", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("endTimeAsMilli", new TableInfo.Column("endTimeAsMilli", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("enSpeaker", new TableInfo.Column("enSpeaker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTranscript.put("i", new TableInfo.Column("i", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubTranscript = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubTranscript = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubTranscript = new TableInfo("subTranscript", _columnsSubTranscript, _foreignKeysSubTranscript, _indicesSubTranscript);
        final TableInfo _existingSubTranscript = TableInfo.read(_db, "subTranscript");
        if (! _infoSubTranscript.equals(_existingSubTranscript)) {
          return new RoomOpenHelper.ValidationResult(false, "subTranscript(com.dev.dotthree.mojtaba.arashniia.evillage.lib.model.SubTranscript).\n"
                  + " Expected:\n" + _infoSubTranscript + "\n"
                  + " Found:\n" + _existingSubTranscript);
        }
        // created is checked as notNull while locked, published, multiLang and views are nullable,
        // mirroring transcriptTbl's CREATE statement; changing either place alone fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsTranscriptTbl = new HashMap<String, TableInfo.Column>(18);
        _columnsTranscriptTbl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("transcript_series_id", new TableInfo.Column("transcript_series_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("titleFa", new TableInfo.Column("titleFa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("subtitleFa", new TableInfo.Column("subtitleFa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("multiLang", new TableInfo.Column("multiLang", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("audioName", new TableInfo.Column("audioName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("categoryFa", new TableInfo.Column("categoryFa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("locked", new TableInfo.Column("locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("published", new TableInfo.Column("published", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("views", new TableInfo.Column("views", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("orderIndex", new TableInfo.Column("orderIndex", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("audioSize", new TableInfo.Column("audioSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranscriptTbl.put("hierarchy", new TableInfo.Column("hierarchy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranscriptTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranscriptTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranscriptTbl = new TableInfo("transcriptTbl", _columnsTranscriptTbl, _foreignKeysTranscriptTbl, _indicesTranscriptTbl);
        final TableInfo _existingTranscriptTbl = TableInfo.read(_db, "transcriptTbl");
        if (! _infoTranscriptTbl.equals(_existingTranscriptTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "transcriptTbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl).\n"
                  + " Expected:\n" + _infoTranscriptTbl + "\n"
                  + " Found:\n" + _existingTranscriptTbl);
        }
        // transcriptSeriesId is notNull at key position 1 and lastSeenBook is nullable, matching
        // the two-column CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsStatixBookTbl = new HashMap<String, TableInfo.Column>(2);
        _columnsStatixBookTbl.put("transcriptSeriesId", new TableInfo.Column("transcriptSeriesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatixBookTbl.put("lastSeenBook", new TableInfo.Column("lastSeenBook", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatixBookTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatixBookTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatixBookTbl = new TableInfo("statixBookTbl", _columnsStatixBookTbl, _foreignKeysStatixBookTbl, _indicesStatixBookTbl);
        final TableInfo _existingStatixBookTbl = TableInfo.read(_db, "statixBookTbl");
        if (! _infoStatixBookTbl.equals(_existingStatixBookTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "statixBookTbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.StatixBook.StatixBookTbl).\n"
                  + " Expected:\n" + _infoStatixBookTbl + "\n"
                  + " Found:\n" + _existingStatixBookTbl);
        }
        // Same shape as statixBookTbl, with transcriptId as the nullable second column.
        final HashMap<String, TableInfo.Column> _columnsStatixTranscriptTbl = new HashMap<String, TableInfo.Column>(2);
        _columnsStatixTranscriptTbl.put("transcriptSeriesId", new TableInfo.Column("transcriptSeriesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatixTranscriptTbl.put("transcriptId", new TableInfo.Column("transcriptId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatixTranscriptTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatixTranscriptTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatixTranscriptTbl = new TableInfo("statixTranscriptTbl", _columnsStatixTranscriptTbl, _foreignKeysStatixTranscriptTbl, _indicesStatixTranscriptTbl);
        final TableInfo _existingStatixTranscriptTbl = TableInfo.read(_db, "statixTranscriptTbl");
        if (! _infoStatixTranscriptTbl.equals(_existingStatixTranscriptTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "statixTranscriptTbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.StatixTranscript.StatixTranscriptTbl).\n"
                  + " Expected:\n" + _infoStatixTranscriptTbl + "\n"
                  + " Found:\n" + _existingStatixTranscriptTbl);
        }
        // Reached only when all five tables match. Other tables the file may hold are not
        // examined.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ab94019b4835bfd5bec1021077b9ce4f", "69db8a913b31ee5701ac23dce3c89af3");
    // Uses the context and database name from Room's configuration. The callback is what routes
    // SQLite's create, upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so a custom
    // SupportSQLiteOpenHelper.Factory can replace the default without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because nothing here is an FTS table or a view. The names passed after
    // them are the tables whose writes notify observers, so a new table must be added here for
    // observed queries on it to refresh.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "transcriptSeriesTbl","subTranscript","transcriptTbl","statixBookTbl","statixTranscriptTbl");
  }

  // Deletes every row but keeps the tables and the stored hash, so the next open validates
  // normally.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through super rather than on _db lets the invalidation tracker
      // sync around it, so observers hear about the deletes when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `transcriptSeriesTbl`");
      _db.execSQL("DELETE FROM `subTranscript`");
      _db.execSQL("DELETE FROM `transcriptTbl`");
      _db.execSQL("DELETE FROM `statixBookTbl`");
      _db.execSQL("DELETE FROM `statixTranscriptTbl`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. If any DELETE throws, all
      // five tables keep their rows and the exception still passes through after the cleanup
      // below.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file so VACUUM can then
      // shrink it. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this method is called within an outer
      // transaction, endTransaction above leaves that transaction open and the compaction is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No auto-migrations are declared, so only Migrations passed to the builder, or destructive
  // fallback, can move the schema up from an older version.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the empty migration list above needs no specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can check
  // them against converters supplied on the builder. HistoryDao's list comes from
  // TranscriptSeriesDao, the class getHistoryDao instantiates.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoryDao.class, TranscriptSeriesDao.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TranscriptDao.class, TranscriptDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LastSeenBookDao.class, LastSeenBookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProgressDao.class, ProgressDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazy creation with a double check. After the first call, the unlocked read returns the cached
  // LastSeenBookDaoImpl. The second null check inside the lock stops two threads that both saw
  // null from building two instances.
  @Override
  public LastSeenBookDao getBookDao() {
    if (statixBookDao != null) {
      return statixBookDao;
    } else {
      synchronized(this) {
        if(statixBookDao == null) {
          statixBookDao = new LastSeenBookDaoImpl(this);
        }
        return statixBookDao;
      }
    }
  }

  // Same lazy pattern as getBookDao, building one ProgressDaoImpl and caching it in
  // statixTranscriptDao.
  @Override
  public ProgressDao getChapterDao() {
    if (statixTranscriptDao != null) {
      return statixTranscriptDao;
    } else {
      synchronized(this) {
        if(statixTranscriptDao == null) {
          statixTranscriptDao = new ProgressDaoImpl(this);
        }
        return statixTranscriptDao;
      }
    }
  }

  // Same lazy pattern, building one FavoriteDaoImpl and caching it in subTranscriptDao.
  @Override
  public FavoriteDao getFavoriteDao() {
    if (subTranscriptDao != null) {
      return subTranscriptDao;
    } else {
      synchronized(this) {
        if(subTranscriptDao == null) {
          subTranscriptDao = new FavoriteDaoImpl(this);
        }
        return subTranscriptDao;
      }
    }
  }

  // Same lazy pattern, building one TranscriptDaoImpl and caching it in transcriptDao.
  @Override
  public TranscriptDao getNoteDao() {
    if (transcriptDao != null) {
      return transcriptDao;
    } else {
      synchronized(this) {
        if(transcriptDao == null) {
          transcriptDao = new TranscriptDaoImpl(this);
        }
        return transcriptDao;
      }
    }
  }

  // Same lazy pattern, building one TranscriptSeriesDao and caching it in transcriptSeriesDao.
  @Override
  public HistoryDao getHistoryDao() {
    if (transcriptSeriesDao != null) {
      return transcriptSeriesDao;
    } else {
      synchronized(this) {
        if(transcriptSeriesDao == null) {
          transcriptSeriesDao = new TranscriptSeriesDao(this);
        }
        return transcriptSeriesDao;
      }
    }
  }
}
