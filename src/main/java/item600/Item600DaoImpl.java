/*
 * Stores and reads the sections of each package in the sections table, with all eight columns kept
 * as text. insertAll writes a list in one transaction through an insertion adapter. The two
 * deletes reuse shared statements that are acquired, run inside a transaction and released in
 * finally. getByPackageId returns LiveData that Room recomputes whenever the table changes. Rows
 * left out of a later insertAll stay stored until one of the deletes removes them.
 */
package item600;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

import model.PackItem;

/**
 * Implementation of Item600Dao over the sections table, in the style of Room's generated code.
 */
public final class Item600DaoImpl implements Item600Dao {
  /**
   * The database behind every statement and behind the LiveData query.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PackItem> __insertionAdapterOfPackItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPackageId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Item600DaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackItem = new EntityInsertionAdapter<PackItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a section whose key clashes with a stored row overwrite that row.
        return "INSERT OR REPLACE INTO `sections` (`id`,`packageId`,`name`,`itemsCount`,`audio`,`description`,`isFree`,`priority`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackItem value) {
        // Values follow the column list, so index i binds placeholder i + 1; audio at index 4 goes
        // to the fifth placeholder, the audio column. Reordering either list alone shifts every
        // later value.
        String[] columns = {value.id, value.packageId, value.name, value.itemsCount, value.audio, value.description, value.isFree, value.priority};
        for (int i = 0; i < columns.length; i++) {
          // A null field is stored as NULL, not as empty text.
          if (columns[i] == null) {
            stmt.bindNull(i + 1);
          } else {
            stmt.bindString(i + 1, columns[i]);
          }
        }
      }
    };
    // Shared statements are compiled once and handed out by acquire, and each use must be followed
    // by release, as the finally blocks do.
    this.__preparedStmtOfDeleteByPackageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM sections WHERE packageId=?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM sections";
      }
    };
  }

  @Override
  public void insertAll(List<PackItem> sections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackItem.insert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPackageId(String packageId) {
    __db.assertNotSuspendingTransaction();
    // A null package id binds NULL, which packageId=? never matches, so nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageId.acquire();
    if (packageId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, packageId);
    }
    __db.beginTransaction();
    try {
      // The delete runs inside a transaction that rolls back if setTransactionSuccessful is not
      // reached.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back for reuse only after the transaction has ended.
      __preparedStmtOfDeleteByPackageId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes the sections of every package.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PackItem>> getByPackageId(String packageId) {
    // There is no ORDER BY, so sections come back in whatever order SQLite returns them, not by
    // priority.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sections WHERE packageId=?", 1);
    if (packageId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, packageId);
    }
    // Room reruns the callable whenever the sections table is written, including by the deletes
    // above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sections"}, false, new Callable<List<PackItem>>() {
      @Override
      public List<PackItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, and a missing column throws.
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _packageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _itemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
          final int _audio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _isFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _priority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<PackItem> _result = new ArrayList<PackItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PackItem _item = new PackItem();
            // Every column is read as text, and a NULL comes back as null.
            _item.id = _cursor.getString(_id);
            _item.packageId = _cursor.getString(_packageId);
            _item.name = _cursor.getString(_name);
            _item.itemsCount = _cursor.getString(_itemsCount);
            _item.audio = _cursor.getString(_audio);
            _item.description = _cursor.getString(_description);
            _item.isFree = _cursor.getString(_isFree);
            _item.priority = _cursor.getString(_priority);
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
   * PackItem's columns are all strings, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
