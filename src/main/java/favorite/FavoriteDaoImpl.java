/*
 * Stores and reads the lines of a transcript in the subTranscript table. insertAll writes a list
 * in one transaction through an insertion adapter whose bind maps each SubtitleLine field to one
 * of seventeen placeholders. getItems returns LiveData that Room's invalidation tracker recomputes
 * whenever subTranscript changes, rebuilding each line column by column. Several fields are stored
 * under other column names, so bind and the cursor reads must change together.
 */
package favorite;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.subtitle.SubtitleLine;

/**
 * Implementation of FavoriteDao over the subTranscript table, in the style of Room's generated
 * code.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
  /**
   * The database used by the adapter, the transaction calls and the query.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SubtitleLine> __insertionAdapterOfSubtitleLine;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the insert statement once and runs bind for each line of the list.
    this.__insertionAdapterOfSubtitleLine = new EntityInsertionAdapter<SubtitleLine>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a line whose key clashes with a stored row overwrite that row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `subTranscript` (`id`,`transcript_id`,`orderIndex`,`en`,`fa`,`st`,`et`,`side`,`imageName`,`faDecrypted`,`enDecrypted`,`enCleanedUp`,`startTimeAsMilli`,`endTimeAsMilli`,`note`,`enSpeaker`,`i`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubtitleLine value) {
        // Positions follow the column list above: st takes startText, et endText, startTimeAsMilli
        // startTimeMillis, note legacyText, enSpeaker speaker and i scanOffset.
        bindLong(stmt, 1, value.id);
        bindLong(stmt, 2, value.transcriptId);
        if (value.orderIndex == null) {
          stmt.bindNull(3);
        } else {
          // orderIndex is bound as a floating-point value, and a line without one stores NULL.
          stmt.bindDouble(3, value.orderIndex);
        }
        bindString(stmt, 4, value.en);
        bindString(stmt, 5, value.fa);
        bindString(stmt, 6, value.startText);
        bindString(stmt, 7, value.endText);
        // side is widened to a long for binding, and a null side stays NULL.
        bindLong(stmt, 8, value.side == null ? null : value.side.longValue());
        bindString(stmt, 9, value.imageName);
        bindString(stmt, 10, value.faDecrypted);
        bindString(stmt, 11, value.enDecrypted);
        bindString(stmt, 12, value.enCleanedUp);
        bindLong(stmt, 13, value.startTimeMillis);
        bindLong(stmt, 14, value.endTimeMillis);
        bindString(stmt, 15, value.legacyText);
        bindString(stmt, 16, value.speaker);
        // scanOffset is bound directly, with no NULL case.
        stmt.bindLong(17, value.scanOffset);
      }
    };
  }

  /**
   * Binds NULL for a missing value, because unboxing a null Long for bindLong would throw.
   */
  static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertAll(List<SubtitleLine> lines) {
    // Room refuses this blocking call inside a suspending transaction. The transaction stores the
    // whole list or none of it, since endTransaction without setTransactionSuccessful rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubtitleLine.insert(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SubtitleLine>> getItems(Long transcriptId) {
    // The query is taken from Room's pool with one argument slot and is released by finalize
    // below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM subTranscript WHERE transcript_id=? ORDER BY orderIndex", 1);
    // A null id binds NULL, and transcript_id=NULL matches no row in SQL, so the LiveData then
    // yields an empty list.
    if (transcriptId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, transcriptId);
    }
    // Room reruns the callable on a background thread each time subTranscript is written, so
    // observers see rows from insertAll without asking again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subTranscript"}, false, new Callable<List<SubtitleLine>>() {
      @Override
      public List<SubtitleLine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter, but a
          // missing column throws.
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _transcriptId = CursorUtil.getColumnIndexOrThrow(_cursor, "transcript_id");
          final int _orderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          final int _en = CursorUtil.getColumnIndexOrThrow(_cursor, "en");
          final int _fa = CursorUtil.getColumnIndexOrThrow(_cursor, "fa");
          final int _st = CursorUtil.getColumnIndexOrThrow(_cursor, "st");
          final int _et = CursorUtil.getColumnIndexOrThrow(_cursor, "et");
          final int _side = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
          final int _imageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _faDecrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "faDecrypted");
          final int _enDecrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "enDecrypted");
          final int _enCleanedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "enCleanedUp");
          final int _start = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeAsMilli");
          final int _end = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeAsMilli");
          final int _note = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _speaker = CursorUtil.getColumnIndexOrThrow(_cursor, "enSpeaker");
          final int _i = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
          final List<SubtitleLine> _result = new ArrayList<SubtitleLine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubtitleLine _item = new SubtitleLine();
            _item.id = _cursor.getLong(_id);
            // Nullable number columns are checked with isNull first; getString already returns
            // null for a NULL text column.
            _item.transcriptId = _cursor.isNull(_transcriptId) ? null : _cursor.getLong(_transcriptId);
            // orderIndex is read back as a float; in an ascending ORDER BY, SQLite puts lines with
            // a NULL orderIndex first.
            _item.orderIndex = _cursor.isNull(_orderIndex) ? null : _cursor.getFloat(_orderIndex);
            _item.en = _cursor.getString(_en);
            _item.fa = _cursor.getString(_fa);
            _item.startText = _cursor.getString(_st);
            _item.endText = _cursor.getString(_et);
            _item.side = _cursor.isNull(_side) ? null : _cursor.getInt(_side);
            _item.imageName = _cursor.getString(_imageName);
            _item.faDecrypted = _cursor.getString(_faDecrypted);
            _item.enDecrypted = _cursor.getString(_enDecrypted);
            _item.enCleanedUp = _cursor.getString(_enCleanedUp);
            _item.startTimeMillis = _cursor.isNull(_start) ? null : _cursor.getLong(_start);
            _item.endTimeMillis = _cursor.isNull(_end) ? null : _cursor.getLong(_end);
            _item.legacyText = _cursor.getString(_note);
            _item.speaker = _cursor.getString(_speaker);
            // A NULL in column i reads as 0.
            _item.scanOffset = _cursor.getInt(_i);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * No field of SubtitleLine needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
