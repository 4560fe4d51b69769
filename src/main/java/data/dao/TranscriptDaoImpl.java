/*
 * Maps TranscriptTbl objects to rows of the transcriptTbl SQLite table through Room, and maps rows
 * back. The constructor builds statement adapters for insert, delete by id and update by id, plus
 * one shared statement that empties the table; insert and clear each run their statement inside a
 * single Room transaction. getTranscriptsBySeries binds the series id into a pooled query and
 * returns LiveData whose callable re-runs the query and rebuilds the list whenever Room reports a
 * change to transcriptTbl. Booleans are stored as 1/0 and null fields as SQL NULL, and every
 * binder must follow the column order of its own SQL text.
 */
package data.dao;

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

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranscriptDaoImpl implements TranscriptDao {
  // Database that the adapters and statements are created against; each method opens its
  // transaction on it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TranscriptTbl> __insertionAdapterOfTranscriptTbl;

  // The deletion and update adapters share one base type and differ only in their SQL and their
  // bind.
  public final EntityDeletionOrUpdateAdapter<TranscriptTbl> __deletionAdapterOfTranscriptTbl;

  public final EntityDeletionOrUpdateAdapter<TranscriptTbl> __updateAdapterOfTranscriptTbl;

  // Reusable DELETE statement; it must be released after each acquire so later calls can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public TranscriptDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: bind fills the 18 placeholders of the INSERT text for one object, and
    // insert(list) repeats that for each element.
    this.__insertionAdapterOfTranscriptTbl = new EntityInsertionAdapter<TranscriptTbl>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row conflicting on a unique key, such as an existing id, is
        // replaced by the new row instead of failing the insert.
        return "INSERT OR REPLACE INTO `transcriptTbl` (`id`,`transcript_series_id`,`title`,`titleFa`,`subtitle`,`subtitleFa`,`multiLang`,`audioName`,`imageName`,`categoryFa`,`timeStamp`,`created`,`locked`,`published`,`views`,`orderIndex`,`audioSize`,`hierarchy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranscriptTbl value) {
        // Placeholders are 1-based and follow the column list above: id is 1, transcript_series_id
        // is 2, and so on to hierarchy at 18; each null field binds SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.transcriptSeriesId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.transcriptSeriesId);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.titleFa == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.titleFa);
        }
        if (value.subtitle == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.subtitle);
        }
        if (value.subtitleFa == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.subtitleFa);
        }
        // A nullable Boolean becomes 1, 0 or NULL; for example, multiLang true binds 1 and null
        // binds NULL.
        final Integer _tmp;
        if (value.multiLang == null) {
          _tmp = null;
        } else {
          _tmp = value.multiLang ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.audioName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.audioName);
        }
        if (value.imageName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.imageName);
        }
        if (value.categoryFa == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.categoryFa);
        }
        if (value.timeStamp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.timeStamp);
        }
        // createdTime fills the column named created; unlike the other fields it is bound with no
        // NULL branch.
        stmt.bindLong(12, value.createdTime);
        final Integer _tmp_1;
        if (value.locked == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.locked ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.published == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.published ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.views == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.views);
        }
        if (value.orderIndex == null) {
          stmt.bindNull(16);
        } else {
          // orderIndex is widened to double for a REAL bind and is read back with getFloat in the
          // query below.
          stmt.bindDouble(16, value.orderIndex);
        }
        if (value.audioSize == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.audioSize);
        }
        // hierarchy is the last column, at placeholder 18; the number of binds must match the 18
        // question marks exactly.
        if (value.hierarchy == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.hierarchy);
        }
      }
    };
    this.__deletionAdapterOfTranscriptTbl = new EntityDeletionOrUpdateAdapter<TranscriptTbl>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; the other fields of the passed object play no part.
        return "DELETE FROM `transcriptTbl` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranscriptTbl value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Update adapter: the same column binds as the insert adapter, plus the id again for the WHERE
    // clause.
    this.__updateAdapterOfTranscriptTbl = new EntityDeletionOrUpdateAdapter<TranscriptTbl>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes; the SET
        // list writes all 18 columns, id included, and WHERE uses a 19th placeholder.
        return "UPDATE OR ABORT `transcriptTbl` SET `id` = ?,`transcript_series_id` = ?,`title` = ?,`titleFa` = ?,`subtitle` = ?,`subtitleFa` = ?,`multiLang` = ?,`audioName` = ?,`imageName` = ?,`categoryFa` = ?,`timeStamp` = ?,`created` = ?,`locked` = ?,`published` = ?,`views` = ?,`orderIndex` = ?,`audioSize` = ?,`hierarchy` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranscriptTbl value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.transcriptSeriesId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.transcriptSeriesId);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.titleFa == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.titleFa);
        }
        if (value.subtitle == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.subtitle);
        }
        if (value.subtitleFa == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.subtitleFa);
        }
        final Integer _tmp;
        if (value.multiLang == null) {
          _tmp = null;
        } else {
          _tmp = value.multiLang ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.audioName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.audioName);
        }
        if (value.imageName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.imageName);
        }
        if (value.categoryFa == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.categoryFa);
        }
        if (value.timeStamp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.timeStamp);
        }
        stmt.bindLong(12, value.createdTime);
        final Integer _tmp_1;
        if (value.locked == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.locked ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.published == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.published ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.views == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.views);
        }
        if (value.orderIndex == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.orderIndex);
        }
        if (value.audioSize == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.audioSize);
        }
        if (value.hierarchy == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.hierarchy);
        }
        // The WHERE placeholder takes the same id, so an id that matches no row updates nothing; a
        // null id gives id = NULL, which matches no row.
        if (value.id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.id);
        }
      }
    };
    // Shared statement for clear(), so one compiled DELETE is reused across calls.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of transcriptTbl is deleted.
        final String _query = "DELETE FROM transcriptTbl";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<TranscriptTbl> transcriptTbl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: all rows commit together, or if any insert
      // throws, endTransaction rolls all of them back. An empty list commits nothing.
      __insertionAdapterOfTranscriptTbl.insert(transcriptTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TranscriptTbl>> getTranscriptsBySeries(final Long transcriptSeriesId) {
    // Rows come back in ascending orderIndex order; SQLite sorts NULL orderIndex values first.
    final String _sql = "SELECT * FROM transcriptTbl WHERE transcript_series_id=? ORDER BY orderIndex";
    // Takes a pooled query sized for one bind argument; its single placeholder is index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null series id binds NULL, and transcript_series_id = NULL is never true in SQL, so the
    // LiveData then delivers an empty list.
    if (transcriptSeriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, transcriptSeriesId);
    }
    // The table name tells the invalidation tracker which table's changes trigger a re-query;
    // false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"transcriptTbl"}, false, new Callable<List<TranscriptTbl>>() {
      @Override
      public List<TranscriptTbl> call() throws Exception {
        // Runs on each invalidation and reuses the same bound statement; the cursor is closed in
        // finally even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so the column order of SELECT * does not
          // matter, but a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTranscriptSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "transcript_series_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleFa = CursorUtil.getColumnIndexOrThrow(_cursor, "titleFa");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfSubtitleFa = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFa");
          final int _cursorIndexOfMultiLang = CursorUtil.getColumnIndexOrThrow(_cursor, "multiLang");
          final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryFa");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSize");
          final int _cursorIndexOfHierarchy = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchy");
          // Sized to the row count up front; an empty result gives an empty list, never null.
          final List<TranscriptTbl> _result = new ArrayList<TranscriptTbl>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranscriptTbl _item;
            _item = new TranscriptTbl();
            // Each nullable column is checked with isNull first, so SQL NULL becomes a null field
            // rather than a numeric default from getLong or getInt.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfTranscriptSeriesId)) {
              _item.transcriptSeriesId = null;
            } else {
              _item.transcriptSeriesId = _cursor.getLong(_cursorIndexOfTranscriptSeriesId);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfTitleFa)) {
              _item.titleFa = null;
            } else {
              _item.titleFa = _cursor.getString(_cursorIndexOfTitleFa);
            }
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _item.subtitle = null;
            } else {
              _item.subtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfSubtitleFa)) {
              _item.subtitleFa = null;
            } else {
              _item.subtitleFa = _cursor.getString(_cursorIndexOfSubtitleFa);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMultiLang)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMultiLang);
            }
            if (_tmp == null) {
              _item.multiLang = null;
            } else {
              // Any nonzero integer reads as true: 2 gives true, 0 gives false, and NULL stays
              // null.
              _item.multiLang = _tmp != 0;
            }
            if (_cursor.isNull(_cursorIndexOfAudioName)) {
              _item.audioName = null;
            } else {
              _item.audioName = _cursor.getString(_cursorIndexOfAudioName);
            }
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _item.imageName = null;
            } else {
              _item.imageName = _cursor.getString(_cursorIndexOfImageName);
            }
            if (_cursor.isNull(_cursorIndexOfCategoryFa)) {
              _item.categoryFa = null;
            } else {
              _item.categoryFa = _cursor.getString(_cursorIndexOfCategoryFa);
            }
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _item.timeStamp = null;
            } else {
              _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            // Read with no NULL check, matching the bind on write that has no NULL branch.
            _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocked)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
            }
            if (_tmp_1 == null) {
              _item.locked = null;
            } else {
              _item.locked = _tmp_1 != 0;
            }
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPublished)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPublished);
            }
            if (_tmp_2 == null) {
              _item.published = null;
            } else {
              _item.published = _tmp_2 != 0;
            }
            if (_cursor.isNull(_cursorIndexOfViews)) {
              _item.views = null;
            } else {
              _item.views = _cursor.getLong(_cursorIndexOfViews);
            }
            if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
              _item.orderIndex = null;
            } else {
              // getFloat narrows the stored REAL back to the float that was written.
              _item.orderIndex = _cursor.getFloat(_cursorIndexOfOrderIndex);
            }
            if (_cursor.isNull(_cursorIndexOfAudioSize)) {
              _item.audioSize = null;
            } else {
              _item.audioSize = _cursor.getLong(_cursorIndexOfAudioSize);
            }
            if (_cursor.isNull(_cursorIndexOfHierarchy)) {
              _item.hierarchy = null;
            } else {
              _item.hierarchy = _cursor.getString(_cursorIndexOfHierarchy);
            }
            // Items are appended in cursor order, which keeps the orderIndex sequence.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every field maps directly to a column type without custom type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
