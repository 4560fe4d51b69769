package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c1.n0_2;
import c1.p_2;
import c1.q0_2;
import c1.q_2;
import c1.t0_2;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import e1.b_2;
import e1.c_2;

import f1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SQL table and column names here must match LastSeenBook's annotations and the
 * transcriptSeriesTbl columns.
 */
public final class LastSeenBookDaoImpl implements LastSeenBookDao {
  public final n0_2 __db;

  public final q_2<LastSeenBook> __insertionAdapterOfLastSeenBook;

  public final p_2<LastSeenBook> __deletionAdapterOfLastSeenBook;

  public final p_2<LastSeenBook> __updateAdapterOfLastSeenBook;

  public final t0_2 __preparedStmtOfClear;

  public LastSeenBookDaoImpl(n0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastSeenBook = new q_2<LastSeenBook>(__db) {
      @Override
      public String d() {
        // OR REPLACE makes a repeat insert for the same key overwrite the old row instead of
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `statixBookTbl` (`transcriptSeriesId`,`lastSeenBook`) VALUES (?,?)";
      }

      @Override
      public void g(k_2 stmt, LastSeenBook value) {
        // Parameter indexes follow the column order in the SQL: 1 is transcriptSeriesId and 2 is
        // lastSeenBook. A null field takes the null branch instead of being unboxed.
        if (value.transcriptSeriesId == null) {
          stmt.H0(1);
        } else {
          stmt.a0(1, value.transcriptSeriesId);
        }
        if (value.lastSeenBook == null) {
          stmt.H0(2);
        } else {
          stmt.a0(2, value.lastSeenBook);
        }
      }
    };
    this.__deletionAdapterOfLastSeenBook = new p_2<LastSeenBook>(__db) {
      @Override
      public String d() {
        // Only transcriptSeriesId is matched, so lastSeenBook on the passed value does not matter.
        return "DELETE FROM `statixBookTbl` WHERE `transcriptSeriesId` = ?";
      }

      @Override
      public void g(k_2 stmt, LastSeenBook value) {
        if (value.transcriptSeriesId == null) {
          stmt.H0(1);
        } else {
          stmt.a0(1, value.transcriptSeriesId);
        }
      }
    };
    this.__updateAdapterOfLastSeenBook = new p_2<LastSeenBook>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `statixBookTbl` SET `transcriptSeriesId` = ?,`lastSeenBook` = ? WHERE `transcriptSeriesId` = ?";
      }

      @Override
      public void g(k_2 stmt, LastSeenBook value) {
        if (value.transcriptSeriesId == null) {
          stmt.H0(1);
        } else {
          stmt.a0(1, value.transcriptSeriesId);
        }
        if (value.lastSeenBook == null) {
          stmt.H0(2);
        } else {
          stmt.a0(2, value.lastSeenBook);
        }
        // Placeholder 3 is the WHERE key; binding the same id there and at 1 means an update never
        // moves a row to another id.
        if (value.transcriptSeriesId == null) {
          stmt.H0(3);
        } else {
          stmt.a0(3, value.transcriptSeriesId);
        }
      }
    };
    this.__preparedStmtOfClear = new t0_2(__db) {
      @Override
      public String d() {
        // Removes every row, not one series.
        final String query = "DELETE FROM statixBookTbl";
        return query;
      }
    };
  }

  @Override
  public void insertLastSeen(LastSeenBook lastSeenBook) {
    // __db.C() runs only after the insert succeeds; __db.i() runs on every path, including when
    // the insert throws.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfLastSeenBook.i(lastSeenBook);
      __db.C();
    } finally {
      __db.i();
    }
  }

  @Override
  public LiveData<List<TranscriptSeriesTbl>> getRecentSeries() {
    // The inner join drops series that have no seen row. Rows come newest first by lastSeenBook,
    // at most 10.
    final String _sql = "SELECT * FROM transcriptSeriesTbl INNER JOIN statixBookTbl ON transcriptSeriesTbl.id = statixBookTbl.transcriptSeriesId ORDER BY statixBookTbl.lastSeenBook DESC LIMIT 10";
    // The query has no bind arguments.
    final q0_2 _statement = q0_2.c(_sql, 0);
    // Both tables are listed because the query reads both; a change to either re-runs call() for
    // active observers.
    return __db.l().e(new String[]{"transcriptSeriesTbl","statixBookTbl"}, false, new Callable<List<TranscriptSeriesTbl>>() {
      @Override
      public List<TranscriptSeriesTbl> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query, not per row.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfAuthor = b_2.e(_cursor, "author");
          final int _cursorIndexOfTitleFa = b_2.e(_cursor, "titleFa");
          final int _cursorIndexOfAuthorFa = b_2.e(_cursor, "authorFa");
          final int _cursorIndexOfImageName = b_2.e(_cursor, "imageName");
          final int _cursorIndexOfCoverName = b_2.e(_cursor, "coverName");
          final int _cursorIndexOfLevel = b_2.e(_cursor, "level");
          final int _cursorIndexOfTimeStamp = b_2.e(_cursor, "timeStamp");
          final int _cursorIndexOfCreatedTime = b_2.e(_cursor, "created");
          final int _cursorIndexOfLocked = b_2.e(_cursor, "locked");
          final int _cursorIndexOfBritish = b_2.e(_cursor, "british");
          final int _cursorIndexOfPublished = b_2.e(_cursor, "published");
          final int _cursorIndexOfMultiLang = b_2.e(_cursor, "multiLang");
          final int _cursorIndexOfSeriesType = b_2.e(_cursor, "seriesType");
          final int _cursorIndexOfVisitTime = b_2.e(_cursor, "visitTime");
          final int _cursorIndexOfViews = b_2.e(_cursor, "views");
          final int _cursorIndexOfMinAppVersionRequired = b_2.e(_cursor, "minAppVersionRequired");
          final int _cursorIndexOfFacadeFaInfo = b_2.e(_cursor, "facadeFaInfo");
          // The row count is used as the initial capacity, so the list does not grow while rows
          // are added.
          final List<TranscriptSeriesTbl> _result = new ArrayList<TranscriptSeriesTbl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TranscriptSeriesTbl _item;
            _item = new TranscriptSeriesTbl();
            final Long _tmpId;
            // Nullable columns become null fields rather than 0 or an empty value.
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
            // Booleans are stored as integers and read without a null check; any nonzero value is
            // true.
            final boolean _tmpLocked;
            final int _tmp;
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
            // views and minAppVersionRequired are read into ints without a null check.
            final int _tmpViews;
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
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }


      @Override
      public void finalize() {
        // _statement is released only here, because call() may run many times over the LiveData's
        // life and reuses it each time.
        _statement.f();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Always empty: every column is read straight into its field type.
    return Collections.emptyList();
  }
}
