/*
 * Implements PackageDao with Room against the PackagesFileTbl table. The constructor builds
 * statement adapters and a shared delete statement on the given database. deleteAll and upsertAll
 * each run inside a transaction, and getAllLive returns LiveData whose query reruns whenever Room
 * reports that the table changed. fileList is stored in the files column as one string, converted
 * both ways through FileListConverter.
 */
package app.packages;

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

import app.converters.FileListConverter;
import app.model3.DownloadFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PackageDaoImpl implements PackageDao {
  /**
   * The database that every adapter, the shared statement and the live query are bound to.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PackageFile> __insertionAdapterOfPackageFile;

  public final EntityDeletionOrUpdateAdapter<PackageFile> __deletionAdapterOfPackageFile;

  public final EntityDeletionOrUpdateAdapter<PackageFile> __updateAdapterOfPackageFile;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PackageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE replaces a conflicting row instead of failing, which gives upsertAll its
    // upsert behaviour.
    this.__insertionAdapterOfPackageFile = new EntityInsertionAdapter<PackageFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PackagesFileTbl` (`id`,`packCode`,`mobileName`,`mobileIcon`,`colorFileManager`,`files`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PackageFile value) {
        // Placeholders are 1-based and follow the column list of the query; a null field is bound
        // with bindNull instead of bindString.
        if (value.packageId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.packageId);
        }
        if (value.packCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.packCode);
        }
        if (value.mobileName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.mobileName);
        }
        if (value.mobileIcon == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.mobileIcon);
        }
        if (value.fileManagerColor == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.fileManagerColor);
        }
        // The file list is written as the converter's string, and a null result is stored as NULL.
        final String _tmp = FileListConverter.fromFileList(value.fileList);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPackageFile = new EntityDeletionOrUpdateAdapter<PackageFile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PackagesFileTbl` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PackageFile value) {
        if (value.packageId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.packageId);
        }
      }
    };
    // The update binds seven values: the six SET columns, then packageId again at index 7 for the
    // WHERE clause, so the row keeps its id.
    this.__updateAdapterOfPackageFile = new EntityDeletionOrUpdateAdapter<PackageFile>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PackagesFileTbl` SET `id` = ?,`packCode` = ?,`mobileName` = ?,`mobileIcon` = ?,`colorFileManager` = ?,`files` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PackageFile value) {
        if (value.packageId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.packageId);
        }
        if (value.packCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.packCode);
        }
        if (value.mobileName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.mobileName);
        }
        if (value.mobileIcon == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.mobileIcon);
        }
        if (value.fileManagerColor == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.fileManagerColor);
        }
        final String _tmp = FileListConverter.fromFileList(value.fileList);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (value.packageId == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.packageId);
        }
      }
    };
    // Compiled once and reused through acquire and release. SQLite table names are
    // case-insensitive, so packagesfiletbl is the same table the adapters use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM packagesfiletbl";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken after __db.assertNotSuspendingTransaction() and is always released in finally, even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // setTransactionSuccessful is reached only if the delete returns normally, so a thrown
    // exception makes endTransaction roll the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PackageFile>> getAllLive() {
    final String _sql = "SELECT * FROM packagesfiletbl";
    // The query has no bind arguments, hence 0; the same query object serves every rerun of the
    // callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches packagesfiletbl, so a committed upsertAll or deleteAll triggers a fresh
    // call; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"packagesfiletbl"}, false, new Callable<List<PackageFile>>() {
      @Override
      public List<PackageFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so the column order of SELECT *
          // does not matter, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackCode = CursorUtil.getColumnIndexOrThrow(_cursor, "packCode");
          final int _cursorIndexOfMobileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileName");
          final int _cursorIndexOfMobileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileIcon");
          final int _cursorIndexOfFileManagerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFileManager");
          final int _cursorIndexOfFileList = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<PackageFile> _result = new ArrayList<PackageFile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PackageFile _item;
            final String _tmpPackageId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpPackageId = null;
            } else {
              _tmpPackageId = _cursor.getString(_cursorIndexOfId);
            }
            _item = new PackageFile();
            _item.packageId = _tmpPackageId;
            if (_cursor.isNull(_cursorIndexOfPackCode)) {
              _item.packCode = null;
            } else {
              _item.packCode = _cursor.getString(_cursorIndexOfPackCode);
            }
            if (_cursor.isNull(_cursorIndexOfMobileName)) {
              _item.mobileName = null;
            } else {
              _item.mobileName = _cursor.getString(_cursorIndexOfMobileName);
            }
            if (_cursor.isNull(_cursorIndexOfMobileIcon)) {
              _item.mobileIcon = null;
            } else {
              _item.mobileIcon = _cursor.getString(_cursorIndexOfMobileIcon);
            }
            if (_cursor.isNull(_cursorIndexOfFileManagerColor)) {
              _item.fileManagerColor = null;
            } else {
              _item.fileManagerColor = _cursor.getString(_cursorIndexOfFileManagerColor);
            }
            final List<DownloadFile> _tmpFileList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFileList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFileList);
            }
            // A NULL files column reaches toFileList as null, and the list is whatever the
            // converter returns for that.
            _tmpFileList = FileListConverter.toFileList(_tmp);
            _item.fileList = _tmpFileList;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup or a conversion
          // throws.
          _cursor.close();
        }
      }

      // The query is released only when this callable is finalized, not after each call, because
      // every rerun reads from the same acquired query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void upsertAll(final List<PackageFile> packageList) {
    // Rows are inserted inside one transaction, so if the adapter throws part way through, none of
    // the list is committed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageFile.insert(packageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list; FileListConverter is reached through direct static calls instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
