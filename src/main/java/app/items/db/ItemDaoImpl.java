/*
 * Implements ItemDao on a Room database, storing VideoItem objects as rows of table itemTbl. The
 * constructor builds the insert, delete and update adapters and two shared delete statements once,
 * and none of them runs SQL until a method calls it. Every write method runs its statement inside
 * a transaction that commits only when the statement returns normally. Pooled statements are
 * released in a finally block. getBySection binds its argument into a pooled query and returns
 * LiveData that re-runs that query whenever itemTbl changes, turning each cursor row into a fresh
 * VideoItem.
 */
package app.items.db;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl implements ItemDao {
  // The database that every adapter, statement and transaction here is bound to; the LiveData
  // callback in getBySection also queries through it.
  public final RoomDatabase __db;

  // Its query uses INSERT OR REPLACE, so an inserted row that conflicts with an existing key
  // replaces the old row instead of aborting the batch.
  public final EntityInsertionAdapter<VideoItem> __insertionAdapterOfVideoItem;

  // Locates the row to delete by videoId alone; no other column of the passed item matters.
  public final EntityDeletionOrUpdateAdapter<VideoItem> __deletionAdapterOfVideoItem;

  // Writes all 17 columns of a row located by videoId; OR ABORT makes a constraint conflict abort
  // the statement.
  public final EntityDeletionOrUpdateAdapter<VideoItem> __updateAdapterOfVideoItem;

  // Compiled on first acquire and reused; each acquire must be paired with a release so the
  // statement can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Same acquire and release pairing as the delete-all statement, with one argument slot for the
  // section id.
  public final SharedSQLiteStatement __preparedStmtOfDeleteBySection;

  // The same database must be passed to every adapter, because each compiles its SQL against the
  // database it was given.
  public ItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoItem = new EntityInsertionAdapter<VideoItem>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions below, for example package_id is the 2nd
        // column so packageId binds at 2; adding or moving a column means changing both together.
        return "INSERT OR REPLACE INTO `itemTbl` (`videoId`,`package_id`,`videoCode`,`name`,`description`,`sectionId`,`isFree`,`img`,`adminId`,`dateCreated`,`video`,`low_video`,`isAudio`,`video_format`,`low_video_format`,`CFNHigh`,`CFNLow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        // Each nullable String field binds NULL or its text, so a null field becomes a SQL NULL
        // rather than an empty string.
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
        if (value.packageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.packageId);
        }
        if (value.videoCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoCode);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.sectionId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sectionId);
        }
        if (value.isFree == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.isFree);
        }
        if (value.image == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image);
        }
        if (value.adminId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.adminId);
        }
        if (value.dateCreated == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.dateCreated);
        }
        if (value.video == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.video);
        }
        if (value.lowVideo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.lowVideo);
        }
        if (value.isAudio == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.isAudio);
        }
        if (value.videoFormat == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.videoFormat);
        }
        if (value.lowVideoFormat == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.lowVideoFormat);
        }
        if (value.cfnHigh == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.cfnHigh);
        }
        if (value.cfnLow == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.cfnLow);
        }
      }
    };
    this.__deletionAdapterOfVideoItem = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
      @Override
      public String createQuery() {
        // A null videoId binds NULL, and in SQL `videoId = NULL` is never true, so deleting an
        // item with no id removes nothing.
        return "DELETE FROM `itemTbl` WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
      }
    };
    this.__updateAdapterOfVideoItem = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
      @Override
      public String createQuery() {
        // Columns 1 to 17 keep the insert order; a 18th placeholder carries the WHERE argument.
        return "UPDATE OR ABORT `itemTbl` SET `videoId` = ?,`package_id` = ?,`videoCode` = ?,`name` = ?,`description` = ?,`sectionId` = ?,`isFree` = ?,`img` = ?,`adminId` = ?,`dateCreated` = ?,`video` = ?,`low_video` = ?,`isAudio` = ?,`video_format` = ?,`low_video_format` = ?,`CFNHigh` = ?,`CFNLow` = ? WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
        if (value.packageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.packageId);
        }
        if (value.videoCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoCode);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.sectionId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sectionId);
        }
        if (value.isFree == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.isFree);
        }
        if (value.image == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image);
        }
        if (value.adminId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.adminId);
        }
        if (value.dateCreated == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.dateCreated);
        }
        if (value.video == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.video);
        }
        if (value.lowVideo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.lowVideo);
        }
        if (value.isAudio == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.isAudio);
        }
        if (value.videoFormat == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.videoFormat);
        }
        if (value.lowVideoFormat == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.lowVideoFormat);
        }
        if (value.cfnHigh == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.cfnHigh);
        }
        if (value.cfnLow == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.cfnLow);
        }
        // Position 18 repeats videoId for the WHERE clause, so the row is found by the same value
        // it is set to and an update can never change a row's videoId.
        if (value.videoId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.videoId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of itemTbl is removed.
        final String _query = "DELETE FROM itemTbl";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The ? is bound per call in deleteBySection before each execution.
        final String _query = "DELETE FROM itemTbl WHERE sectionId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<VideoItem> items) {
    // Room's guard runs first, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If the 2nd of 3 items throws,
    // setTransactionSuccessful is never reached and none of the 3 rows is kept; an empty list
    // commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise it rolls back, and
      // the exception still propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released after it ends, so the statement is never
    // returned to the pool while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; callers cannot tell whether the table was already
      // empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteBySection(String sectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySection.acquire();
    // A null sectionId binds NULL, which `sectionId=?` never matches, so deleteBySection(null)
    // removes no rows, not even rows whose sectionId is null.
    if (sectionId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, sectionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so a failed delete still returns the statement to the
      // pool.
      __preparedStmtOfDeleteBySection.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VideoItem>> getBySection(String sectionId) {
    final String _sql = "SELECT * FROM itemTbl WHERE sectionId=?";
    // Takes a pooled query with one argument slot; it is bound once here and every later re-run
    // reuses the same binding. As in the delete, a null sectionId yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    // The callable runs when the LiveData becomes active and again after any write to itemTbl
    // invalidates it, including writes from insertAll or the deletes here; false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"itemTbl"}, false, new Callable<List<VideoItem>>() {
      @Override
      public List<VideoItem> call() throws Exception {
        // Runs the bound query with no cancellation signal; each run opens a new cursor over the
        // current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, so the column order of SELECT * does not
          // matter; a missing column, such as CFNLow in an older schema, throws instead of
          // silently reading the wrong column.
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package_id");
          final int _cursorIndexOfVideoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfLowVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "low_video");
          final int _cursorIndexOfIsAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudio");
          final int _cursorIndexOfVideoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "video_format");
          final int _cursorIndexOfLowVideoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "low_video_format");
          final int _cursorIndexOfCfnHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "CFNHigh");
          final int _cursorIndexOfCfnLow = CursorUtil.getColumnIndexOrThrow(_cursor, "CFNLow");
          // Presized to the row count; no matching rows gives an empty list, never null.
          final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VideoItem _item;
            _item = new VideoItem();
            // Checking isNull first keeps SQL NULL as Java null for every field, mirroring how the
            // insert adapter stores null fields.
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _item.videoId = null;
            } else {
              _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            if (_cursor.isNull(_cursorIndexOfPackageId)) {
              _item.packageId = null;
            } else {
              _item.packageId = _cursor.getString(_cursorIndexOfPackageId);
            }
            if (_cursor.isNull(_cursorIndexOfVideoCode)) {
              _item.videoCode = null;
            } else {
              _item.videoCode = _cursor.getString(_cursorIndexOfVideoCode);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item.description = null;
            } else {
              _item.description = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _item.sectionId = null;
            } else {
              _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
            }
            if (_cursor.isNull(_cursorIndexOfIsFree)) {
              _item.isFree = null;
            } else {
              _item.isFree = _cursor.getString(_cursorIndexOfIsFree);
            }
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _item.image = null;
            } else {
              _item.image = _cursor.getString(_cursorIndexOfImage);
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
            if (_cursor.isNull(_cursorIndexOfIsAudio)) {
              _item.isAudio = null;
            } else {
              _item.isAudio = _cursor.getString(_cursorIndexOfIsAudio);
            }
            if (_cursor.isNull(_cursorIndexOfVideoFormat)) {
              _item.videoFormat = null;
            } else {
              _item.videoFormat = _cursor.getString(_cursorIndexOfVideoFormat);
            }
            if (_cursor.isNull(_cursorIndexOfLowVideoFormat)) {
              _item.lowVideoFormat = null;
            } else {
              _item.lowVideoFormat = _cursor.getString(_cursorIndexOfLowVideoFormat);
            }
            if (_cursor.isNull(_cursorIndexOfCfnHigh)) {
              _item.cfnHigh = null;
            } else {
              _item.cfnHigh = _cursor.getString(_cursorIndexOfCfnHigh);
            }
            if (_cursor.isNull(_cursorIndexOfCfnLow)) {
              _item.cfnLow = null;
            } else {
              _item.cfnLow = _cursor.getString(_cursorIndexOfCfnLow);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, but the query statement stays held
          // because later invalidations re-run it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, which happens
        // after the LiveData holding it is no longer reachable.
        _statement.release();
      }
    });
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    // The list returned is immutable, so callers cannot add converters to it.
    return Collections.emptyList();
  }
}
