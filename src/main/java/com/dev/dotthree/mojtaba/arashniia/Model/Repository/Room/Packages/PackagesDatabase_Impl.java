/*
 * Backs the abstract PackagesDatabase with a concrete Room database over seven tables that have
 * TEXT keys. Each getter lazily builds one DAO implementation and caches it. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops and validates those tables and forwards
 * lifecycle events to the registered callbacks. onOpen stores the opened SupportSQLiteDatabase and
 * starts the invalidation tracker, whose table list comes from createInvalidationTracker. Every
 * DAO built here receives this database instance, so they share its connection and tracker, and
 * the remaining overrides report no auto-migrations plus the converter needs of each DAO
 * interface.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import item600.Item600Dao;
import item600.Item600DaoImpl;

import app.items.db.ItemDao;
import app.items.db.ItemDaoImpl;

import dao2.MainPageDao;
import dao2.MainPageDaoImpl;
import mainpage.MainPageExtraDao;
import mainpage.MainPageExtraDaoImpl;

import app.packages.PackageDao;
import app.packages.PackageDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one DAO instance per volatile field. Each getter reads its field without locking and
 * enters synchronized(this) only while the field is still null, so the getters themselves
 * construct at most one implementation per field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PackagesDatabase_Impl extends PackagesDatabase {
  // Cache for getDescriptionDao. It is volatile so that a thread taking the unlocked fast path
  // sees a fully constructed MainPageDaoImpl once another thread has published it.
  public volatile MainPageDao sectionDao;

  // Cache for getLinkDao, filled with a PackageDaoImpl on the first call.
  public volatile PackageDao itemDao;

  // Cache for getSettingDao, filled with an Item600DaoImpl on the first call.
  public volatile Item600Dao item600Dao;

  // Cache for getCategoryDao, holding the ItemDaoImpl from the app.items.db package.
  public volatile ItemDao item504Dao;

  // Cache for getMainPageDao, holding an app.item2.ItemDaoImpl.
  public volatile app.item2.ItemDao packageDao;

  // Cache for getPackageDao, holding an app.item.ItemDaoImpl.
  public volatile app.item.ItemDao packageFileDao;

  // Returns the app.item implementation through double-checked locking. The first null test skips
  // the lock once the field is set. The second test inside the lock stops a thread that waited on
  // the monitor from replacing an instance another thread just built.
  @Override
  public app.item.ItemDao getPackageDao() {
    if (packageFileDao != null) {
      return packageFileDao;
    } else {
      // This monitor is the database object itself, shared with the other five getters, so
      // concurrent first calls to different getters also wait on each other briefly.
      synchronized(this) {
        if(packageFileDao == null) {
          packageFileDao = new app.item.ItemDaoImpl(this);
        }
        return packageFileDao;
      }
    }
  }

  // Same lazy pattern as getPackageDao, here for the app.item2 DAO stored in packageDao.
  @Override
  public app.item2.ItemDao getMainPageDao() {
    if (packageDao != null) {
      return packageDao;
    } else {
      synchronized(this) {
        if(packageDao == null) {
          packageDao = new app.item2.ItemDaoImpl(this);
        }
        return packageDao;
      }
    }
  }

  // Same lazy pattern, backing getCategoryDao with the app.items.db ItemDaoImpl kept in
  // item504Dao.
  @Override
  public ItemDao getCategoryDao() {
    if (item504Dao != null) {
      return item504Dao;
    } else {
      synchronized(this) {
        if(item504Dao == null) {
          item504Dao = new ItemDaoImpl(this);
        }
        return item504Dao;
      }
    }
  }

  // Lazily builds the MainPageDaoImpl kept in sectionDao, and repeat calls return that same
  // instance.
  @Override
  public MainPageDao getDescriptionDao() {
    if (sectionDao != null) {
      return sectionDao;
    } else {
      synchronized(this) {
        if(sectionDao == null) {
          sectionDao = new MainPageDaoImpl(this);
        }
        return sectionDao;
      }
    }
  }

  // Lazily builds the PackageDaoImpl kept in itemDao, and repeat calls return that same instance.
  @Override
  public PackageDao getLinkDao() {
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          itemDao = new PackageDaoImpl(this);
        }
        return itemDao;
      }
    }
  }

  // Lazily builds the Item600DaoImpl kept in item600Dao, and repeat calls return that same
  // instance.
  @Override
  public Item600Dao getSettingDao() {
    if (item600Dao != null) {
      return item600Dao;
    } else {
      synchronized(this) {
        if(item600Dao == null) {
          item600Dao = new Item600DaoImpl(this);
        }
        return item600Dao;
      }
    }
  }

  // Tells Room which tables to watch, so that observers registered for any of these tables are
  // notified after writes to them.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The schema below creates no FTS shadow tables and no views, so both maps stay empty. A
    // capacity of 0 avoids allocating buckets for them.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // These seven names are the same tables that createAllTables creates and dropAllTables drops.
    // A write to a table missing from this list would not notify observers.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "sections","itemTbl","item600Tbl","item504Tbl","packagesTbl","PackagesFileTbl","mainPageTbl");
  }

  // Builds the SQLite open helper. The delegate supplies the schema work, RoomOpenHelper decides
  // when to call it using the version and the stored identity hash, and the factory from the
  // configuration creates the actual helper.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 32 is the schema version handed to the delegate. Room compares it with the version stored in
    // the file to choose between creating the tables and running migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(32) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column in every table is TEXT, including ids and counts such as itemsCount. Each
        // table has a single-column primary key declared NOT NULL, and IF NOT EXISTS lets these
        // statements run against a file where some tables already exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`id` TEXT NOT NULL, `packageId` TEXT, `name` TEXT, `itemsCount` TEXT, `audio` TEXT, `description` TEXT, `isFree` TEXT, `priority` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `itemTbl` (`videoId` TEXT NOT NULL, `package_id` TEXT, `videoCode` TEXT, `name` TEXT, `description` TEXT, `sectionId` TEXT, `isFree` TEXT, `img` TEXT, `adminId` TEXT, `dateCreated` TEXT, `video` TEXT, `low_video` TEXT, `isAudio` TEXT, `video_format` TEXT, `low_video_format` TEXT, `CFNHigh` TEXT, `CFNLow` TEXT, PRIMARY KEY(`videoId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item600Tbl` (`id` TEXT NOT NULL, `name` TEXT, `pdf` TEXT, `titleVoice1` TEXT, `titleVoice2` TEXT, `titleVoice3` TEXT, `titleVoice4` TEXT, `voice1_format` TEXT, `voice2_format` TEXT, `voice3_format` TEXT, `voice4_format` TEXT, `voice1` TEXT, `voice2` TEXT, `voice3` TEXT, `voice4` TEXT, `packageId` TEXT, `sectionId` TEXT, `adminId` TEXT, `dateCreated` TEXT, `isFree` TEXT, `itemType` TEXT, `chapter_id` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item504Tbl` (`id` TEXT NOT NULL, `name` TEXT, `img` TEXT, `pdf` TEXT, `titleVoice1` TEXT, `titleVoice2` TEXT, `titleVoice3` TEXT, `titleVoice4` TEXT, `voice1_format` TEXT, `voice2_format` TEXT, `voice3_format` TEXT, `voice4_format` TEXT, `voice1` TEXT, `voice2` TEXT, `voice3` TEXT, `voice4` TEXT, `content` TEXT, `video` TEXT, `lowVideo` TEXT, `packageId` TEXT, `sectionId` TEXT, `adminId` TEXT, `dateCreated` TEXT, `isFree` TEXT, `priority` TEXT, `itemType` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `packagesTbl` (`id` TEXT NOT NULL, `packCode` TEXT, `name` TEXT, `audio` TEXT, `description2` TEXT, `level` TEXT, `description` TEXT, `address` TEXT, `img` TEXT, `price` TEXT, `priceName` TEXT, `discounted` TEXT, `discountedName` TEXT, `tags` TEXT, `dateCreated` TEXT, `mobileIcon` TEXT, `mobileName` TEXT, `mobileNameEng` TEXT, `priorityInMainPage` TEXT, `color1` TEXT, `color2` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PackagesFileTbl` (`id` TEXT NOT NULL, `packCode` TEXT, `mobileName` TEXT, `mobileIcon` TEXT, `colorFileManager` TEXT, `files` TEXT, PRIMARY KEY(`id`))");
        // mainPageTbl is keyed on its packages column rather than an id, so each distinct packages
        // value is a separate row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mainPageTbl` (`packages` TEXT NOT NULL, `landingLinks` TEXT, PRIMARY KEY(`packages`))");
        // room_master_table is Room's own bookkeeping table. It is created here, but dropAllTables
        // never drops it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed first to RoomOpenHelper below. On later
        // opens, a stored hash that differs makes RoomOpenHelper reject the file. The fixed row id
        // lets INSERT OR REPLACE keep exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bfd25a7e87a8c8e5a1f573808a5a648f')");
      }

      // Drops the seven entity tables, for the case where Room falls back to a destructive
      // migration, and then lets each registered callback react through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sections`");
        _db.execSQL("DROP TABLE IF EXISTS `itemTbl`");
        _db.execSQL("DROP TABLE IF EXISTS `item600Tbl`");
        _db.execSQL("DROP TABLE IF EXISTS `item504Tbl`");
        _db.execSQL("DROP TABLE IF EXISTS `packagesTbl`");
        _db.execSQL("DROP TABLE IF EXISTS `PackagesFileTbl`");
        _db.execSQL("DROP TABLE IF EXISTS `mainPageTbl`");
        // mCallbacks comes from the RoomDatabase base class and is null when no callbacks were
        // added to the builder, which is why it is guarded. The index loop visits the callbacks in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file. Its only work is forwarding onCreate to the
      // callbacks, in order.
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
        // Publishes the opened database to the base class first, so that the tracker setup and the
        // callbacks below run against this connection.
        mDatabase = _db;
        // Starts the invalidation tracker on this connection, using the table list from
        // createInvalidationTracker, before any callback's onOpen runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Called once migrations have run, to remove any FTS synchronization triggers present in the
      // file.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks that the file matches the expected layout, one table at a time, in the order
      // sections, itemTbl, item600Tbl, item504Tbl, packagesTbl, PackagesFileTbl, mainPageTbl. The
      // first mismatch returns a failed result naming the table and its entity class with Expected
      // and Found dumps, and the tables after it are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity matches the eight columns put into the map below.
        final HashMap<String, TableInfo.Column> _columnsSections = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are the name, the declared type, the NOT NULL flag, the primary key
        // position (1 for the key, 0 otherwise), the default value (none) and the origin. Only the
        // key column is NOT NULL, matching the CREATE statement.
        _columnsSections.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("packageId", new TableInfo.Column("packageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("itemsCount", new TableInfo.Column("itemsCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("isFree", new TableInfo.Column("isFree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Left empty because the CREATE statement for sections declares neither foreign keys nor
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSections = new TableInfo("sections", _columnsSections, _foreignKeysSections, _indicesSections);
        // Reads the columns, keys and indices actually present in the file for this table name.
        final TableInfo _existingSections = TableInfo.read(_db, "sections");
        // For example, if a file's sections table lacked the priority column, equals returns false
        // here. RoomOpenHelper then reports the Expected and Found text built below.
        if (!_infoSections.equals(_existingSections)) {
          return new RoomOpenHelper.ValidationResult(false, "sections(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Section.SectionTbl).\n"
                  + " Expected:\n" + _infoSections + "\n"
                  + " Found:\n" + _existingSections);
        }
        // Seventeen columns keyed on videoId rather than id, checked the same way as sections.
        final HashMap<String, TableInfo.Column> _columnsItemTbl = new HashMap<String, TableInfo.Column>(17);
        _columnsItemTbl.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("package_id", new TableInfo.Column("package_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("videoCode", new TableInfo.Column("videoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("isFree", new TableInfo.Column("isFree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("adminId", new TableInfo.Column("adminId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("low_video", new TableInfo.Column("low_video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("isAudio", new TableInfo.Column("isAudio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("video_format", new TableInfo.Column("video_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("low_video_format", new TableInfo.Column("low_video_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("CFNHigh", new TableInfo.Column("CFNHigh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemTbl.put("CFNLow", new TableInfo.Column("CFNLow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemTbl = new TableInfo("itemTbl", _columnsItemTbl, _foreignKeysItemTbl, _indicesItemTbl);
        final TableInfo _existingItemTbl = TableInfo.read(_db, "itemTbl");
        if (!_infoItemTbl.equals(_existingItemTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "itemTbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Item.ItemTbl).\n"
                  + " Expected:\n" + _infoItemTbl + "\n"
                  + " Found:\n" + _existingItemTbl);
        }
        // Twenty-two columns. It shares the four voice and title-voice groups with item504Tbl but
        // adds chapter_id and has no img, content, video, lowVideo or priority columns.
        final HashMap<String, TableInfo.Column> _columnsItem600Tbl = new HashMap<String, TableInfo.Column>(22);
        _columnsItem600Tbl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("pdf", new TableInfo.Column("pdf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("titleVoice1", new TableInfo.Column("titleVoice1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("titleVoice2", new TableInfo.Column("titleVoice2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("titleVoice3", new TableInfo.Column("titleVoice3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("titleVoice4", new TableInfo.Column("titleVoice4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("voice1_format", new TableInfo.Column("voice1_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("voice2_format", new TableInfo.Column("voice2_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("voice3_format", new TableInfo.Column("voice3_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("voice4_format", new TableInfo.Column("voice4_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("voice1", new TableInfo.Column("voice1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("voice2", new TableInfo.Column("voice2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("voice3", new TableInfo.Column("voice3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("voice4", new TableInfo.Column("voice4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("packageId", new TableInfo.Column("packageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("adminId", new TableInfo.Column("adminId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("isFree", new TableInfo.Column("isFree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem600Tbl.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem600Tbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem600Tbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem600Tbl = new TableInfo("item600Tbl", _columnsItem600Tbl, _foreignKeysItem600Tbl, _indicesItem600Tbl);
        final TableInfo _existingItem600Tbl = TableInfo.read(_db, "item600Tbl");
        if (!_infoItem600Tbl.equals(_existingItem600Tbl)) {
          return new RoomOpenHelper.ValidationResult(false, "item600Tbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Item600.Item600Tbl).\n"
                  + " Expected:\n" + _infoItem600Tbl + "\n"
                  + " Found:\n" + _existingItem600Tbl);
        }
        // Twenty-six columns, the widest table here, carrying content, video and lowVideo
        // alongside the voice columns.
        final HashMap<String, TableInfo.Column> _columnsItem504Tbl = new HashMap<String, TableInfo.Column>(26);
        _columnsItem504Tbl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("pdf", new TableInfo.Column("pdf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("titleVoice1", new TableInfo.Column("titleVoice1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("titleVoice2", new TableInfo.Column("titleVoice2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("titleVoice3", new TableInfo.Column("titleVoice3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("titleVoice4", new TableInfo.Column("titleVoice4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("voice1_format", new TableInfo.Column("voice1_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("voice2_format", new TableInfo.Column("voice2_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("voice3_format", new TableInfo.Column("voice3_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("voice4_format", new TableInfo.Column("voice4_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("voice1", new TableInfo.Column("voice1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("voice2", new TableInfo.Column("voice2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("voice3", new TableInfo.Column("voice3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("voice4", new TableInfo.Column("voice4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("lowVideo", new TableInfo.Column("lowVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("packageId", new TableInfo.Column("packageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("adminId", new TableInfo.Column("adminId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("isFree", new TableInfo.Column("isFree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem504Tbl.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem504Tbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem504Tbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem504Tbl = new TableInfo("item504Tbl", _columnsItem504Tbl, _foreignKeysItem504Tbl, _indicesItem504Tbl);
        final TableInfo _existingItem504Tbl = TableInfo.read(_db, "item504Tbl");
        if (!_infoItem504Tbl.equals(_existingItem504Tbl)) {
          return new RoomOpenHelper.ValidationResult(false, "item504Tbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Item504.Item504Tbl).\n"
                  + " Expected:\n" + _infoItem504Tbl + "\n"
                  + " Found:\n" + _existingItem504Tbl);
        }
        // Twenty-one columns keyed on id. packCode also appears in PackagesFileTbl, but no foreign
        // key between the two tables is declared.
        final HashMap<String, TableInfo.Column> _columnsPackagesTbl = new HashMap<String, TableInfo.Column>(21);
        _columnsPackagesTbl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("packCode", new TableInfo.Column("packCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("description2", new TableInfo.Column("description2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("priceName", new TableInfo.Column("priceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("discounted", new TableInfo.Column("discounted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("discountedName", new TableInfo.Column("discountedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("mobileIcon", new TableInfo.Column("mobileIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("mobileName", new TableInfo.Column("mobileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("mobileNameEng", new TableInfo.Column("mobileNameEng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("priorityInMainPage", new TableInfo.Column("priorityInMainPage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("color1", new TableInfo.Column("color1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesTbl.put("color2", new TableInfo.Column("color2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackagesTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackagesTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackagesTbl = new TableInfo("packagesTbl", _columnsPackagesTbl, _foreignKeysPackagesTbl, _indicesPackagesTbl);
        final TableInfo _existingPackagesTbl = TableInfo.read(_db, "packagesTbl");
        if (!_infoPackagesTbl.equals(_existingPackagesTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "packagesTbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.PackageTbl).\n"
                  + " Expected:\n" + _infoPackagesTbl + "\n"
                  + " Found:\n" + _existingPackagesTbl);
        }
        // Six columns keyed on id, checked the same way as the tables before it.
        final HashMap<String, TableInfo.Column> _columnsPackagesFileTbl = new HashMap<String, TableInfo.Column>(6);
        _columnsPackagesFileTbl.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesFileTbl.put("packCode", new TableInfo.Column("packCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesFileTbl.put("mobileName", new TableInfo.Column("mobileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesFileTbl.put("mobileIcon", new TableInfo.Column("mobileIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesFileTbl.put("colorFileManager", new TableInfo.Column("colorFileManager", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackagesFileTbl.put("files", new TableInfo.Column("files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackagesFileTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackagesFileTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackagesFileTbl = new TableInfo("PackagesFileTbl", _columnsPackagesFileTbl, _foreignKeysPackagesFileTbl, _indicesPackagesFileTbl);
        final TableInfo _existingPackagesFileTbl = TableInfo.read(_db, "PackagesFileTbl");
        if (!_infoPackagesFileTbl.equals(_existingPackagesFileTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "PackagesFileTbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.FileNames.PackagesFileTbl).\n"
                  + " Expected:\n" + _infoPackagesFileTbl + "\n"
                  + " Found:\n" + _existingPackagesFileTbl);
        }
        // Checked last. Its key entry is packages, unlike the id or videoId keys of the other six
        // tables.
        final HashMap<String, TableInfo.Column> _columnsMainPageTbl = new HashMap<String, TableInfo.Column>(2);
        _columnsMainPageTbl.put("packages", new TableInfo.Column("packages", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainPageTbl.put("landingLinks", new TableInfo.Column("landingLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainPageTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainPageTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMainPageTbl = new TableInfo("mainPageTbl", _columnsMainPageTbl, _foreignKeysMainPageTbl, _indicesMainPageTbl);
        final TableInfo _existingMainPageTbl = TableInfo.read(_db, "mainPageTbl");
        if (!_infoMainPageTbl.equals(_existingMainPageTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "mainPageTbl(com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl).\n"
                  + " Expected:\n" + _infoMainPageTbl + "\n"
                  + " Found:\n" + _existingMainPageTbl);
        }
        // Reached only when all seven tables match, so the open continues with a successful result
        // and no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bfd25a7e87a8c8e5a1f573808a5a648f", "89f38451291efb4e90877a777785ed09");
    // Passes the database name from the configuration. Under the SupportSQLiteOpenHelper contract,
    // a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one configured on the builder. The returned helper opens the file only
    // when a database is first requested, and the callback above runs at that point.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No auto-migrations are declared, so the spec map is not consulted and an empty list comes
  // back. Moving from an older version therefore depends on migrations added to the builder or on
  // the destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns an empty set because there are no auto-migrations needing specs. Room checks any specs
  // supplied to the builder against this set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface class to the converter classes reported by its implementation's static
  // getRequiredConverters, so that Room can check the builder supplied every converter they need.
  // The map holds seven entries, one per interface listed below.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MainPageDao.class, MainPageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PackageDao.class, PackageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MainPageExtraDao.class, MainPageExtraDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(Item600Dao.class, Item600DaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, ItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(app.item2.ItemDao.class, app.item2.ItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(app.item.ItemDao.class, app.item.ItemDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
