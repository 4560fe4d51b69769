/*
 * Implements ItemDao over Room for item600Tbl. The constructor builds reusable statements for
 * insert-or-replace, delete by id, update by id, delete all and delete by section, all tied to one
 * RoomDatabase. insertAll and deleteBySection run synchronously on the caller's thread inside a
 * transaction, so a failure rolls everything back. getBySection returns LiveData that reruns its
 * query on a background executor whenever item600Tbl changes, so writes made through this DAO
 * reach observers without any extra call. Each bind method must list fields in the same order as
 * the columns in its SQL, because placeholders are filled by position.
 */
package app.item2;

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

@SuppressWarnings({"unchecked", "deprecation","rawtypes"})
public final class ItemDaoImpl implements ItemDao {
    // The one database all statements and transactions use. Every adapter below is built on it, so
    // they share its connection and its invalidation tracking.
    public final RoomDatabase __db;

    // Batches rows through one compiled INSERT OR REPLACE statement and reuses it for each item.
    public final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

    // Deletes rows by matching only their id; no other field affects which row is removed.
    public final EntityDeletionOrUpdateAdapter<Item> __deletionAdapterOfItem;

    // Rewrites every column of the row whose id matches the item's own id.
    public final EntityDeletionOrUpdateAdapter<Item> __updateAdapterOfItem;

    // A parameterless statement that empties the whole table when executed.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // A one-parameter statement compiled once and shared. Callers must acquire and release it
    // around each use.
    public final SharedSQLiteStatement __preparedStmtOfDeleteBySection;

    // Only builds the statements; nothing touches the database until a method runs. Each
    // createQuery string is compiled the first time its adapter or shared statement is used.
    public ItemDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
            @Override
            public String createQuery() {
                // REPLACE means an existing row with the same id is deleted and reinserted whole.
                // A column that is null on the new item becomes NULL, even if the old row had a
                // value. There are 22 placeholders, filled by bind indices 1 to 22 in this column
                // order.
                return "INSERT OR REPLACE INTO `item600Tbl` (`id`,`name`,`pdf`,`titleVoice1`,`titleVoice2`,`titleVoice3`,`titleVoice4`,`voice1_format`,`voice2_format`,`voice3_format`,`voice4_format`,`voice1`,`voice2`,`voice3`,`voice4`,`packageId`,`sectionId`,`adminId`,`dateCreated`,`isFree`,`itemType`,`chapter_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Item value) {
                if (value.itemId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.itemId);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.pdf == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.pdf);
                }
                if (value.titleVoice1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.titleVoice1);
                }
                if (value.titleVoice2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.titleVoice2);
                }
                if (value.titleVoice3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.titleVoice3);
                }
                if (value.titleVoice4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.titleVoice4);
                }
                if (value.voice1Format == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.voice1Format);
                }
                if (value.voice2Format == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.voice2Format);
                }
                if (value.voice3Format == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.voice3Format);
                }
                if (value.voice4Format == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.voice4Format);
                }
                if (value.voice1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.voice1);
                }
                if (value.voice2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.voice2);
                }
                if (value.voice3 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.voice3);
                }
                if (value.voice4 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.voice4);
                }
                if (value.packageId == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.packageId);
                }
                if (value.sectionId == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.sectionId);
                }
                if (value.adminId == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.adminId);
                }
                if (value.dateCreated == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.dateCreated);
                }
                if (value.isFree == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.isFree);
                }
                if (value.itemType == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.itemType);
                }
                // chapterId is the 22nd and last column, so it takes index 22. A new column must
                // be added to both the SQL list and this method at the same position.
                if (value.chapterId == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.chapterId);
                }
            }
        };
        this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
            @Override
            public String createQuery() {
                // Only the primary key decides the match. An item whose id is null matches
                // nothing, because "= NULL" is never true.
                return "DELETE FROM `item600Tbl` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Item value) {
                if (value.itemId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.itemId);
                }
            }
        };
        this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT undoes only this statement on a constraint conflict and then throws.
                // There are 23 placeholders: 22 SET values followed by the WHERE id.
                return "UPDATE OR ABORT `item600Tbl` SET `id` = ?,`name` = ?,`pdf` = ?,`titleVoice1` = ?,`titleVoice2` = ?,`titleVoice3` = ?,`titleVoice4` = ?,`voice1_format` = ?,`voice2_format` = ?,`voice3_format` = ?,`voice4_format` = ?,`voice1` = ?,`voice2` = ?,`voice3` = ?,`voice4` = ?,`packageId` = ?,`sectionId` = ?,`adminId` = ?,`dateCreated` = ?,`isFree` = ?,`itemType` = ?,`chapter_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Item value) {
                if (value.itemId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.itemId);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.pdf == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.pdf);
                }
                if (value.titleVoice1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.titleVoice1);
                }
                if (value.titleVoice2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.titleVoice2);
                }
                if (value.titleVoice3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.titleVoice3);
                }
                if (value.titleVoice4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.titleVoice4);
                }
                if (value.voice1Format == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.voice1Format);
                }
                if (value.voice2Format == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.voice2Format);
                }
                if (value.voice3Format == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.voice3Format);
                }
                if (value.voice4Format == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.voice4Format);
                }
                if (value.voice1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.voice1);
                }
                if (value.voice2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.voice2);
                }
                if (value.voice3 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.voice3);
                }
                if (value.voice4 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.voice4);
                }
                if (value.packageId == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.packageId);
                }
                if (value.sectionId == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.sectionId);
                }
                if (value.adminId == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.adminId);
                }
                if (value.dateCreated == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.dateCreated);
                }
                if (value.isFree == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.isFree);
                }
                if (value.itemType == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.itemType);
                }
                if (value.chapterId == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.chapterId);
                }
                // Because both the SET id and this WHERE value come from itemId, an update can
                // never move a row to a new key. It can only rewrite the row whose id the item
                // already carries.
                if (value.itemId == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.itemId);
                }
            }
        };
        // Room compiles this statement once and hands it out through acquire(). Concurrent callers
        // get separate statements instead of sharing the bound one.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM item600Tbl";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteBySection = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A null argument binds NULL, and "sectionId = NULL" matches no row. Calling with
                // null therefore deletes nothing.
                final String _query = "DELETE FROM item600Tbl WHERE sectionId=?";
                return _query;
            }
        };
    }

    @Override
    public void deleteBySection(final String sectionId) {
        // Throws if the calling thread is inside a Room suspending transaction, where blocking
        // statements must not run.
        __db.assertNotSuspendingTransaction();
        // The statement must be released in the finally block below, or Room cannot hand it out
        // again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySection.acquire();
        // There is a single parameter, so the index is always 1. Binding happens before the
        // transaction so only the execute step runs under it.
        int _argIndex = 1;
        if (sectionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sectionId);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction
        // then rolls the delete back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release runs after endTransaction and on every path, including an exception, so the
            // shared statement returns to the pool.
            __preparedStmtOfDeleteBySection.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<Item> list) {
        // The same check as in deleteBySection: blocking writes are refused inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every item goes through the same REPLACE statement inside one transaction. If the
            // list holds two items with the same id, the later one survives. An exception on any
            // item rolls back the whole list. An empty list commits an empty transaction.
            __insertionAdapterOfItem.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Item>> getBySection(final String sectionId) {
        // This returns all 22 columns. The cursor-to-field mapping below looks each column up by
        // name, so column order in the table does not matter.
        final String _sql = "SELECT * FROM item600Tbl WHERE sectionId=?";
        // Takes a pooled query object with one argument slot. It stays bound for the life of the
        // LiveData and is handed back in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As with deletion, a null sectionId binds NULL and the query yields an empty list, not an
        // error.
        if (sectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionId);
        }
        // The array names the table to watch. Any write to item600Tbl, such as insertAll or
        // deleteBySection, makes active observers rerun call(). The false flag means the query
        // does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"item600Tbl"}, false, new Callable<List<Item>>() {
            @Override
            public List<Item> call() throws Exception {
                // The cursor is not copied, and no cancellation signal is passed. It is read
                // directly and closed in the finally block.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All indices are resolved by name once, before the loop. A missing column
                    // throws IllegalArgumentException instead of silently reading the wrong field.
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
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
                    final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
                    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
                    final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
                    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
                    // Sized from the row count, so no resizing is needed. Zero rows gives an empty
                    // list.
                    final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Item _item;
                        // A fresh Item is built for each row. Observers receive new objects on
                        // each rerun, never the objects from an earlier emission.
                        _item = new Item();
                        // Each column is checked for SQL NULL first. Stored NULLs come back as
                        // Java null, mirroring how the bind methods write null fields.
                        if (_cursor.isNull(_cursorIndexOfItemId)) {
                            _item.itemId = null;
                        } else {
                            _item.itemId = _cursor.getString(_cursorIndexOfItemId);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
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
                        if (_cursor.isNull(_cursorIndexOfItemType)) {
                            _item.itemType = null;
                        } else {
                            _item.itemType = _cursor.getString(_cursorIndexOfItemType);
                        }
                        // chapter_id is read last, matching its last position in the insert.
                        // Adding a column requires a new index lookup above and a new block here.
                        if (_cursor.isNull(_cursorIndexOfChapterId)) {
                            _item.chapterId = null;
                        } else {
                            _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
                        }
                        _result.add(_item);
                    }
                    // The result is never null; no matching rows gives an empty list.
                    return _result;
                } finally {
                    // The cursor is closed on every run, even on failure. The bound statement is
                    // kept so the next invalidation can query again.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is handed back only when this Callable is collected. It has to
                // outlive individual runs because each invalidation reuses the same bound
                // statement.
                _statement.release();
            }
        });
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        // Every Item field is a String that SQLite stores as TEXT, so Room needs no conversion for
        // any column.
        return Collections.emptyList();
    }
}
