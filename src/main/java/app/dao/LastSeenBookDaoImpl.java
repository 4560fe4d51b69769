/*
 * Implements LastSeenBookDao on a Room database using statixBookTbl, which stores one
 * transcriptSeriesId and lastSeenBook pair per row. The constructor prepares insert, delete,
 * update and clear statements once, all bound to the same __db. insertLastSeen runs the insert
 * inside a transaction. getRecentSeries joins statixBookTbl to transcriptSeriesTbl and maps each
 * joined row into a TranscriptSeriesTbl. The read comes back as LiveData that Room re-runs
 * whenever either table changes, so later inserts reach observers without a new call.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LastSeenBookDaoImpl implements LastSeenBookDao {
  /**
   * Every adapter and query here runs against this database, so it must contain both statixBookTbl
   * and transcriptSeriesTbl.
   */
  public final RoomDatabase __db;

  /**
   * Writes one LastSeenBook with INSERT OR REPLACE, so a row that collides with an existing row on
   * a unique or primary key replaces that row instead of failing.
   */
  public final EntityInsertionAdapter<LastSeenBook> __insertionAdapterOfLastSeenBook;

  /**
   * Matches rows by transcriptSeriesId alone; lastSeenBook is never bound, so its value plays no
   * part in which row is deleted.
   */
  public final EntityDeletionOrUpdateAdapter<LastSeenBook> __deletionAdapterOfLastSeenBook;

  /**
   * OR ABORT makes a constraint violation stop this statement and undo its changes, rather than
   * replacing other rows.
   */
  public final EntityDeletionOrUpdateAdapter<LastSeenBook> __updateAdapterOfLastSeenBook;

  /**
   * Deletes every row of statixBookTbl; Room keeps one compiled copy of this statement and reuses
   * it between calls.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public LastSeenBookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastSeenBook = new EntityInsertionAdapter<LastSeenBook>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `statixBookTbl` (`transcriptSeriesId`,`lastSeenBook`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastSeenBook value) {
        // A null Long is bound as SQL NULL; calling bindLong on it would throw
        // NullPointerException while unboxing.
        if (value.transcriptSeriesId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.transcriptSeriesId);
        }
        if (value.lastSeenBook == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.lastSeenBook);
        }
      }
    };
    this.__deletionAdapterOfLastSeenBook = new EntityDeletionOrUpdateAdapter<LastSeenBook>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `statixBookTbl` WHERE `transcriptSeriesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastSeenBook value) {
        if (value.transcriptSeriesId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.transcriptSeriesId);
        }
      }
    };
    this.__updateAdapterOfLastSeenBook = new EntityDeletionOrUpdateAdapter<LastSeenBook>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `statixBookTbl` SET `transcriptSeriesId` = ?,`lastSeenBook` = ? WHERE `transcriptSeriesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastSeenBook value) {
        if (value.transcriptSeriesId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.transcriptSeriesId);
        }
        if (value.lastSeenBook == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.lastSeenBook);
        }
        // The key is bound twice from the same field, once to set it and once in WHERE to find the
        // row, so this update never changes a row's transcriptSeriesId.
        if (value.transcriptSeriesId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.transcriptSeriesId);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM statixBookTbl";
        return query;
      }
    };
  }

  /**
   * Example: inserting (7, 100) and then (7, 250) leaves a single row for series 7 only if
   * transcriptSeriesId is a unique or primary key; otherwise both rows remain.
   */
  @Override
  public void insertLastSeen(LastSeenBook lastSeenBook) {
    // setTransactionSuccessful runs only after the insert succeeds; endTransaction runs on every path, including when
    // the insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfLastSeenBook.insert(lastSeenBook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TranscriptSeriesTbl>> getRecentSeries() {
    // SELECT * over the join returns the columns of both tables, and rows are ordered by
    // descending lastSeenBook value. Example: rows with lastSeenBook 300, 100 and 200 come back in
    // the order 300, 200, 100.
    final String _sql = "SELECT * FROM transcriptSeriesTbl INNER JOIN statixBookTbl ON transcriptSeriesTbl.id = statixBookTbl.transcriptSeriesId ORDER BY statixBookTbl.lastSeenBook DESC LIMIT 10";
    // The statement comes from Room's query pool with zero bind arguments because the SQL has no
    // placeholders. It is released only in finalize, because every re-run of call reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable on a background executor whenever either listed table is
    // invalidated while the LiveData is observed. The false argument means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"transcriptSeriesTbl","statixBookTbl"}, false, new Callable<List<TranscriptSeriesTbl>>() {
      @Override
      public List<TranscriptSeriesTbl> call() throws Exception {
        // Passing false reads the cursor directly without copying it, and null supplies no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run, before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException when a name is missing from the result, so renaming a
          // transcriptSeriesTbl column without changing this list makes every run fail.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfTitleFa = CursorUtil.getColumnIndexOrThrow(_cursor, "titleFa");
          final int _cursorIndexOfAuthorFa = CursorUtil.getColumnIndexOrThrow(_cursor, "authorFa");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfCoverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverName");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfBritish = CursorUtil.getColumnIndexOrThrow(_cursor, "british");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfMultiLang = CursorUtil.getColumnIndexOrThrow(_cursor, "multiLang");
          final int _cursorIndexOfSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesType");
          final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTime");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfMinAppVersionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "minAppVersionRequired");
          final int _cursorIndexOfFacadeFaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "facadeFaInfo");
          // Sized to the cursor's row count up front, which LIMIT caps at 10, so the list never
          // has to grow.
          final List<TranscriptSeriesTbl> _result = new ArrayList<TranscriptSeriesTbl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TranscriptSeriesTbl _item;
            _item = new TranscriptSeriesTbl();
            final Long _tmpId;
            // Nullable columns are checked with isNull first, so a NULL id becomes a null field
            // rather than the 0 that getLong would return.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.id = _tmpId;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.title = _tmpTitle;
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            _item.author = _tmpAuthor;
            final String _tmpTitleFa;
            if (_cursor.isNull(_cursorIndexOfTitleFa)) {
              _tmpTitleFa = null;
            } else {
              _tmpTitleFa = _cursor.getString(_cursorIndexOfTitleFa);
            }
            _item.titleFa = _tmpTitleFa;
            final String _tmpAuthorFa;
            if (_cursor.isNull(_cursorIndexOfAuthorFa)) {
              _tmpAuthorFa = null;
            } else {
              _tmpAuthorFa = _cursor.getString(_cursorIndexOfAuthorFa);
            }
            _item.authorFa = _tmpAuthorFa;
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            _item.imageName = _tmpImageName;
            final String _tmpCoverName;
            if (_cursor.isNull(_cursorIndexOfCoverName)) {
              _tmpCoverName = null;
            } else {
              _tmpCoverName = _cursor.getString(_cursorIndexOfCoverName);
            }
            _item.coverName = _tmpCoverName;
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            _item.level = _tmpLevel;
            final Long _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            _item.timeStamp = _tmpTimeStamp;
            final Long _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _item.createdTime = _tmpCreatedTime;
            final boolean _tmpLocked;
            final int _tmp;
            // Booleans are stored as integers: any non-zero value, such as 1 or 2, becomes true
            // and 0 becomes false. These four columns skip the null check, so a NULL reads as 0
            // and yields false.
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            _item.locked = _tmpLocked;
            final boolean _tmpBritish;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBritish);
            _tmpBritish = _tmp_1 != 0;
            _item.british = _tmpBritish;
            final boolean _tmpPublished;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp_2 != 0;
            _item.published = _tmpPublished;
            final boolean _tmpMultiLang;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMultiLang);
            _tmpMultiLang = _tmp_3 != 0;
            _item.multiLang = _tmpMultiLang;
            final String _tmpSeriesType;
            if (_cursor.isNull(_cursorIndexOfSeriesType)) {
              _tmpSeriesType = null;
            } else {
              _tmpSeriesType = _cursor.getString(_cursorIndexOfSeriesType);
            }
            _item.seriesType = _tmpSeriesType;
            final Long _tmpVisitTime;
            if (_cursor.isNull(_cursorIndexOfVisitTime)) {
              _tmpVisitTime = null;
            } else {
              _tmpVisitTime = _cursor.getLong(_cursorIndexOfVisitTime);
            }
            _item.visitTime = _tmpVisitTime;
            final int _tmpViews;
            // views and minAppVersionRequired go into int fields with no null check, so a NULL in
            // either column becomes 0.
            _tmpViews = _cursor.getInt(_cursorIndexOfViews);
            _item.views = _tmpViews;
            final int _tmpMinAppVersionRequired;
            _tmpMinAppVersionRequired = _cursor.getInt(_cursorIndexOfMinAppVersionRequired);
            _item.minAppVersionRequired = _tmpMinAppVersionRequired;
            final String _tmpFacadeFaInfo;
            if (_cursor.isNull(_cursorIndexOfFacadeFaInfo)) {
              _tmpFacadeFaInfo = null;
            } else {
              _tmpFacadeFaInfo = _cursor.getString(_cursorIndexOfFacadeFaInfo);
            }
            _item.facadeFaInfo = _tmpFacadeFaInfo;
            _result.add(_item);
          }
          // An empty join gives an empty list, never null.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a read throws.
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
   * Returns an empty list because no TypeConverter is needed: every column maps straight to a
   * primitive, Long or String field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
