/*
 * insert binds a ProgressEntity into a prepared INSERT OR REPLACE and runs it inside a
 * transaction. getLastTranscriptId returns LiveData that the invalidation tracker re-queries
 * whenever statixTranscriptTbl changes. Because of that, observers of a book see an insert without
 * calling again.
 */
package progress;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of ProgressDao over statixTranscriptTbl, in the style of Room's generated code.
 */
public final class ProgressDaoImpl implements ProgressDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ProgressEntity> __insertionAdapterOfProgressEntity;

  public ProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgressEntity = new EntityInsertionAdapter<ProgressEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `statixTranscriptTbl` (`transcriptSeriesId`,`transcriptId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressEntity value) {
        // A null Long binds SQL NULL; unboxing it into bindLong would throw.
        if (value.transcriptSeriesId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.transcriptSeriesId);
        }
        if (value.transcriptId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.transcriptId);
        }
      }
    };
  }

  @Override
  public void insert(ProgressEntity progress) {
    // The insert fails fast if called inside a suspending transaction. endTransaction in finally
    // rolls back unless setTransactionSuccessful has run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgressEntity.insert(progress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Long> getLastTranscriptId(Long transcriptSeriesId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT transcriptId FROM statixTranscriptTbl WHERE transcriptSeriesId=?", 1);
    if (transcriptSeriesId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, transcriptSeriesId);
    }
    // The false flag runs the query outside a transaction. The callable runs again each time the
    // table is invalidated while the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"statixTranscriptTbl"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No row, or a NULL transcriptId, yields null, so observers must treat null as no saved
          // progress.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getLong(0);
          }
          return null;
        } finally {
          _cursor.close();
        }
      }

      // Every re-query shares this one statement, so it is released only when the callable itself
      // is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
