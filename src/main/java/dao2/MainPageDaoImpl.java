/*
 * Implements MainPageDao with SQL over the mainPageTbl table. Each record's two fields are stored
 * as strings made by PackagesConverter and LandingLinksConverter, and turned back into fields by
 * the same converters on read. The constructor builds every statement adapter once against the
 * shared database, and the DAO methods reuse them. Both writes run inside a transaction off the
 * main thread. The read returns LiveData that queries the table again whenever mainPageTbl is
 * invalidated.
 */
package dao2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.LandingLinksConverter;
import converters.PackagesConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MainPageDaoImpl implements MainPageDao {
  /**
   * Database that every adapter and statement below is built against; it also supplies the
   * transactions and the invalidation tracker.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused by each insert call, rather than rebuilt per write.
   */
  public final EntityInsertionAdapter<MainPageTbl> __insertionAdapterOfMainPageTbl;

  public final EntityDeletionOrUpdateAdapter<MainPageTbl> __deletionAdapterOfMainPageTbl;

  public final EntityDeletionOrUpdateAdapter<MainPageTbl> __updateAdapterOfMainPageTbl;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public MainPageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainPageTbl = new EntityInsertionAdapter<MainPageTbl>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key overwrites the existing
        // row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `mainPageTbl` (`packages`,`landingLinks`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainPageTbl value) {
        final String _tmp;
        // Placeholder 1 takes the converted packages string; a null conversion goes in through
        // bindNull, because bindString expects a non-null value.
        _tmp = PackagesConverter.fromPackages(value.packages);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        // Placeholder 2 follows the same null rule for the landing links.
        _tmp_1 = LandingLinksConverter.fromLandingLinks(value.landingLinks);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfMainPageTbl = new EntityDeletionOrUpdateAdapter<MainPageTbl>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by the converted packages string, so records with equal packages
        // text count as the same row.
        return "DELETE FROM `mainPageTbl` WHERE `packages` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainPageTbl value) {
        final String _tmp;
        _tmp = PackagesConverter.fromPackages(value.packages);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfMainPageTbl = new EntityDeletionOrUpdateAdapter<MainPageTbl>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint clash; placeholders 1 and 2 carry
        // the new values and 3 is the match key.
        return "UPDATE OR ABORT `mainPageTbl` SET `packages` = ?,`landingLinks` = ? WHERE `packages` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainPageTbl value) {
        final String _tmp;
        _tmp = PackagesConverter.fromPackages(value.packages);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = LandingLinksConverter.fromLandingLinks(value.landingLinks);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        // The match key comes from the same packages field as the new value, so for packages text
        // P the statement reads SET packages = P ... WHERE packages = P and only touches a row
        // already stored with P.
        _tmp_2 = PackagesConverter.fromPackages(value.packages);
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM mainPageTbl";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    // Room throws here when called on the main thread, unless the database was built to allow
    // main-thread queries.
    __db.assertNotMainThread();
    // The shared statement is borrowed for this call and handed back in finally, even when the
    // delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only when the delete succeeds; otherwise endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void insert(MainPageTbl mainPageTbl) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // If the adapter throws, the transaction is never marked successful and the insert is rolled
      // back.
      __insertionAdapterOfMainPageTbl.insert(mainPageTbl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<MainPageTbl> getMainPage() {
    final String _sql = "SELECT * FROM mainPageTbl";
    // Uses zero bind arguments because the query has no placeholders. The pooled query is released
    // only in the callable's finalize, because the LiveData runs it again on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the callable while it has active observers and again each time mainPageTbl
    // changes; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mainPageTbl"}, false, new Callable<MainPageTbl>() {
      @Override
      public MainPageTbl call() throws Exception {
        // false skips copying the cursor into memory, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws IllegalArgumentException if the table lacks the column, rather than reading a
          // missing index.
          final int _cursorIndexOfPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "packages");
          final int _cursorIndexOfLandingLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "landingLinks");
          final MainPageTbl _result;
          // Only the first row is read; an empty table yields null, so observers have to handle a
          // null value.
          if(_cursor.moveToFirst()) {
            _result = new MainPageTbl();
            final String _tmp;
            // A SQL NULL reaches the converter as a Java null.
            if (_cursor.isNull(_cursorIndexOfPackages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPackages);
            }
            _result.packages = PackagesConverter.toPackages(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLandingLinks)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLandingLinks);
            }
            _result.landingLinks = LandingLinksConverter.toLandingLinks(_tmp_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage collected, which ties the query's
      // lifetime to the LiveData.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
