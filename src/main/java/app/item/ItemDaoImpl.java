/*
 * Persists Item objects in the SQLite table item504Tbl through Room: the constructor builds
 * reusable statement objects once, and the three ItemDao methods use them to bulk-insert, delete
 * by section and observe one section's rows. The write methods call assertNotMainThread and run
 * synchronously inside a transaction, while the read returns LiveData whose query runs when
 * observed and again each time item504Tbl is invalidated. Every Item field is a string, so each
 * column is bound with bindString or bindNull and read back with getString or null, in the fixed
 * column order of the SQL text.
 */
package app.item;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ItemDaoImpl implements ItemDao {
  /**
   * Every statement and transaction goes through this database, and its InvalidationTracker drives
   * the LiveData refresh in getItemsBySectionId.
   */
  public final RoomDatabase __db;

  /**
   * Binds one Item into the 26-parameter INSERT OR REPLACE below; insertAll uses it to write a
   * whole list.
   */
  public final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  /**
   * Deletes the row whose id equals the Item's id, binding only that single parameter.
   */
  public final EntityDeletionOrUpdateAdapter<Item> __deletionAdapterOfItem;

  /**
   * Rewrites every column of the row whose id matches, with the Item's id filling both the first
   * SET parameter and WHERE parameter 27.
   */
  public final EntityDeletionOrUpdateAdapter<Item> __updateAdapterOfItem;

  /**
   * Deletes every row of item504Tbl, since its SQL has no WHERE clause.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * A SharedSQLiteStatement compiles its SQL once and hands the same statement out through acquire
   * and release, so repeated section deletes reuse one compiled statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteBySectionId;

  /**
   * Only builds the adapters and shared statements; each supplies its SQL through createQuery, and
   * the statement is compiled when first acquired rather than here.
   */
  public ItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a unique or primary-key
        // column and inserts the new one, so re-inserting an item with a stored key overwrites
        // that row instead of failing; the 26 placeholders line up with the 26 listed columns.
        return "INSERT OR REPLACE INTO `item504Tbl` (`id`,`name`,`img`,`pdf`,`titleVoice1`,`titleVoice2`,`titleVoice3`,`titleVoice4`,`voice1_format`,`voice2_format`,`voice3_format`,`voice4_format`,`voice1`,`voice2`,`voice3`,`voice4`,`content`,`video`,`lowVideo`,`packageId`,`sectionId`,`adminId`,`dateCreated`,`isFree`,`priority`,`itemType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.img == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.img);
        }
        if (value.pdf == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pdf);
        }
        if (value.titleVoice1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.titleVoice1);
        }
        if (value.titleVoice2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.titleVoice2);
        }
        if (value.titleVoice3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.titleVoice3);
        }
        if (value.titleVoice4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.titleVoice4);
        }
        // Columns 9 to 12 are the only columns named in snake_case, so here the table column names
        // differ from the Java field names voiceNFormat.
        if (value.voice1Format == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.voice1Format);
        }
        if (value.voice2Format == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.voice2Format);
        }
        if (value.voice3Format == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.voice3Format);
        }
        if (value.voice4Format == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.voice4Format);
        }
        if (value.voice1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.voice1);
        }
        if (value.voice2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.voice2);
        }
        if (value.voice3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.voice3);
        }
        if (value.voice4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.voice4);
        }
        if (value.content == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.content);
        }
        if (value.video == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.video);
        }
        if (value.lowVideo == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.lowVideo);
        }
        if (value.packageId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.packageId);
        }
        // sectionId is the column that both the section delete and the section query filter on.
        if (value.sectionId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.sectionId);
        }
        if (value.adminId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.adminId);
        }
        if (value.dateCreated == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.dateCreated);
        }
        if (value.isFree == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isFree);
        }
        if (value.priority == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.priority);
        }
        if (value.itemType == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.itemType);
        }
      }
    };
    this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; an Item with a null id binds NULL, and since id = NULL is never
        // true in SQL, nothing is deleted.
        return "DELETE FROM `item504Tbl` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes on a constraint violation,
        // unlike the insert, which replaces the clashing row.
        return "UPDATE OR ABORT `item504Tbl` SET `id` = ?,`name` = ?,`img` = ?,`pdf` = ?,`titleVoice1` = ?,`titleVoice2` = ?,`titleVoice3` = ?,`titleVoice4` = ?,`voice1_format` = ?,`voice2_format` = ?,`voice3_format` = ?,`voice4_format` = ?,`voice1` = ?,`voice2` = ?,`voice3` = ?,`voice4` = ?,`content` = ?,`video` = ?,`lowVideo` = ?,`packageId` = ?,`sectionId` = ?,`adminId` = ?,`dateCreated` = ?,`isFree` = ?,`priority` = ?,`itemType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.img == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.img);
        }
        if (value.pdf == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pdf);
        }
        if (value.titleVoice1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.titleVoice1);
        }
        if (value.titleVoice2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.titleVoice2);
        }
        if (value.titleVoice3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.titleVoice3);
        }
        if (value.titleVoice4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.titleVoice4);
        }
        if (value.voice1Format == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.voice1Format);
        }
        if (value.voice2Format == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.voice2Format);
        }
        if (value.voice3Format == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.voice3Format);
        }
        if (value.voice4Format == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.voice4Format);
        }
        if (value.voice1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.voice1);
        }
        if (value.voice2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.voice2);
        }
        if (value.voice3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.voice3);
        }
        if (value.voice4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.voice4);
        }
        if (value.content == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.content);
        }
        if (value.video == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.video);
        }
        if (value.lowVideo == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.lowVideo);
        }
        if (value.packageId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.packageId);
        }
        if (value.sectionId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.sectionId);
        }
        if (value.adminId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.adminId);
        }
        if (value.dateCreated == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.dateCreated);
        }
        if (value.isFree == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isFree);
        }
        if (value.priority == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.priority);
        }
        if (value.itemType == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.itemType);
        }
        // parameter of the WHERE `id` = ? clause
        if (value.id == null) {
          // A null id makes the WHERE clause compare with NULL, so no row is updated.
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM item504Tbl";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySectionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled by deleteBySectionId before each execution.
        final String _query = "DELETE FROM item504Tbl WHERE sectionId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Item> items) {
    // assertNotMainThread throws when called on the main thread unless the database was built to
    // allow main-thread queries, so callers run this on a background thread.
    __db.assertNotMainThread();
    // One transaction wraps the whole list, so if any insert throws none of the rows are kept, and
    // the list commits once instead of once per row.
    __db.beginTransaction();
    try {
      // insert(items) binds and executes the shared statement once per element; an empty list
      // writes nothing and the empty transaction still commits.
      __insertionAdapterOfItem.insert(items);
      // Without this mark, endTransaction would roll back every insert even when none failed.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits when marked successful and otherwise rolls back, so an
      // exception never leaves the transaction open.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySectionId(final String sectionId) {
    __db.assertNotMainThread();
    // acquire returns the shared compiled statement when it is free, or a fresh one if another
    // caller holds it; the matching release is in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySectionId.acquire();
    int _argIndex = 1;
    // A null sectionId binds SQL NULL, and sectionId=NULL never evaluates true, so such a call
    // deletes no rows rather than the rows that have no section.
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction and sits in finally, so the statement goes back for the
      // next deleteBySectionId call even when the delete threw.
      __preparedStmtOfDeleteBySectionId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Item>> getItemsBySectionId(final String sectionId) {
    final String _sql = "SELECT * FROM item504Tbl WHERE sectionId=?";
    // Acquires a pooled RoomSQLiteQuery sized for one argument; it stays bound to this sectionId
    // for the life of the LiveData and goes back to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds NULL, and sectionId=NULL matches nothing, so a null sectionId yields an empty
    // list rather than the items without a section.
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    // The tracker re-runs the Callable whenever item504Tbl is invalidated, so an insertAll or
    // deleteBySectionId on any section triggers a fresh query and a new list; false means the read
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"item504Tbl"}, false, new Callable<List<Item>>() {
      @Override
      public List<Item> call() throws Exception {
        // DBUtil.query runs the bound statement; false skips copying the cursor into memory and
        // null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the row loop;
          // getColumnIndexOrThrow throws IllegalArgumentException if a column such as
          // voice1_format is absent, so the whole query fails instead of yielding half-filled
          // Items.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf");
          final int _cursorIndexOfTitleVoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVoice1");
          final int _cursorIndexOfTitleVoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVoice2");
          final int _cursorIndexOfTitleVoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVoice3");
          final int _cursorIndexOfTitleVoice4 = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVoice4");
          final int _cursorIndexOfVoice1Format = CursorUtil.getColumnIndexOrThrow(_cursor, "voice1_format");
          final int _cursorIndexOfVoice2Format = CursorUtil.getColumnIndexOrThrow(_cursor, "voice2_format");
          final int _cursorIndexOfVoice3Format = CursorUtil.getColumnIndexOrThrow(_cursor, "voice3_format");
          final int _cursorIndexOfVoice4Format = CursorUtil.getColumnIndexOrThrow(_cursor, "voice4_format");
          final int _cursorIndexOfVoice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "voice1");
          final int _cursorIndexOfVoice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "voice2");
          final int _cursorIndexOfVoice3 = CursorUtil.getColumnIndexOrThrow(_cursor, "voice3");
          final int _cursorIndexOfVoice4 = CursorUtil.getColumnIndexOrThrow(_cursor, "voice4");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfLowVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "lowVideo");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          // getCount presizes the list, and a section with no rows gives an empty list, never
          // null.
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false after the last.
          while(_cursor.moveToNext()) {
            // Each row gets a new Item through the implicit no-argument constructor, and all 26
            // fields are then assigned.
            final Item _item = new Item();
            // The isNull check maps SQL NULL back to a null field, mirroring the bindNull branches
            // in the adapters.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _item.img = null;
            } else {
              _item.img = _cursor.getString(_cursorIndexOfImg);
            }
            if (_cursor.isNull(_cursorIndexOfPdf)) {
              _item.pdf = null;
            } else {
              _item.pdf = _cursor.getString(_cursorIndexOfPdf);
            }
            if (_cursor.isNull(_cursorIndexOfTitleVoice1)) {
              _item.titleVoice1 = null;
            } else {
              _item.titleVoice1 = _cursor.getString(_cursorIndexOfTitleVoice1);
            }
            if (_cursor.isNull(_cursorIndexOfTitleVoice2)) {
              _item.titleVoice2 = null;
            } else {
              _item.titleVoice2 = _cursor.getString(_cursorIndexOfTitleVoice2);
            }
            if (_cursor.isNull(_cursorIndexOfTitleVoice3)) {
              _item.titleVoice3 = null;
            } else {
              _item.titleVoice3 = _cursor.getString(_cursorIndexOfTitleVoice3);
            }
            if (_cursor.isNull(_cursorIndexOfTitleVoice4)) {
              _item.titleVoice4 = null;
            } else {
              _item.titleVoice4 = _cursor.getString(_cursorIndexOfTitleVoice4);
            }
            if (_cursor.isNull(_cursorIndexOfVoice1Format)) {
              _item.voice1Format = null;
            } else {
              _item.voice1Format = _cursor.getString(_cursorIndexOfVoice1Format);
            }
            if (_cursor.isNull(_cursorIndexOfVoice2Format)) {
              _item.voice2Format = null;
            } else {
              _item.voice2Format = _cursor.getString(_cursorIndexOfVoice2Format);
            }
            if (_cursor.isNull(_cursorIndexOfVoice3Format)) {
              _item.voice3Format = null;
            } else {
              _item.voice3Format = _cursor.getString(_cursorIndexOfVoice3Format);
            }
            if (_cursor.isNull(_cursorIndexOfVoice4Format)) {
              _item.voice4Format = null;
            } else {
              _item.voice4Format = _cursor.getString(_cursorIndexOfVoice4Format);
            }
            if (_cursor.isNull(_cursorIndexOfVoice1)) {
              _item.voice1 = null;
            } else {
              _item.voice1 = _cursor.getString(_cursorIndexOfVoice1);
            }
            if (_cursor.isNull(_cursorIndexOfVoice2)) {
              _item.voice2 = null;
            } else {
              _item.voice2 = _cursor.getString(_cursorIndexOfVoice2);
            }
            if (_cursor.isNull(_cursorIndexOfVoice3)) {
              _item.voice3 = null;
            } else {
              _item.voice3 = _cursor.getString(_cursorIndexOfVoice3);
            }
            if (_cursor.isNull(_cursorIndexOfVoice4)) {
              _item.voice4 = null;
            } else {
              _item.voice4 = _cursor.getString(_cursorIndexOfVoice4);
            }
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item.content = null;
            } else {
              _item.content = _cursor.getString(_cursorIndexOfContent);
            }
            if (_cursor.isNull(_cursorIndexOfVideo)) {
              _item.video = null;
            } else {
              _item.video = _cursor.getString(_cursorIndexOfVideo);
            }
            if (_cursor.isNull(_cursorIndexOfLowVideo)) {
              _item.lowVideo = null;
            } else {
              _item.lowVideo = _cursor.getString(_cursorIndexOfLowVideo);
            }
            if (_cursor.isNull(_cursorIndexOfPackageId)) {
              _item.packageId = null;
            } else {
              _item.packageId = _cursor.getString(_cursorIndexOfPackageId);
            }
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _item.sectionId = null;
            } else {
              _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
            }
            if (_cursor.isNull(_cursorIndexOfAdminId)) {
              _item.adminId = null;
            } else {
              _item.adminId = _cursor.getString(_cursorIndexOfAdminId);
            }
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _item.dateCreated = null;
            } else {
              _item.dateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            }
            if (_cursor.isNull(_cursorIndexOfIsFree)) {
              _item.isFree = null;
            } else {
              _item.isFree = _cursor.getString(_cursorIndexOfIsFree);
            }
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _item.priority = null;
            } else {
              _item.priority = _cursor.getString(_cursorIndexOfPriority);
            }
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _item.itemType = null;
            } else {
              _item.itemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // close runs even when a column lookup throws, so a failed re-run does not leave the
          // cursor open.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column is bound and read as a string, so no type converter
   * classes are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
