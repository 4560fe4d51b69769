/*
 * Maps TranscriptSeriesTbl objects to and from rows of the transcriptSeriesTbl SQLite table
 * through a Room RoomDatabase. The constructor builds reusable insert, delete, update and clear
 * statements, each with a bind step that copies entity fields into numbered placeholders in the
 * column order of its SQL. Reads go the other way: searchSeries, getAll and getAllByQuery wrap a
 * query in LiveData from the database's invalidation tracker, so it runs again and copies cursor
 * rows into new entities whenever the table is reported changed. insertAll writes a batch inside
 * one transaction off the main thread. cursorToEntity and the static helpers let the raw-query
 * path read rows whose columns may be only part of the table.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import history.HistoryDao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query method here observes only the table name transcriptSeriesTbl, so its LiveData
 * refreshes after writes the invalidation tracker records against that table.
 */
public final class TranscriptSeriesDao implements HistoryDao {
    /**
     * Database that every statement and query runs against; getDatabase also returns it, and its
     * invalidation tracker drives the LiveData refreshes.
     */
    public final RoomDatabase __db;
    /**
     * Reused by insertAll; binds 19 placeholders per entity, one for each column in its column
     * list.
     */
    public final EntityInsertionAdapter<TranscriptSeriesTbl> __insertionAdapterOfTranscriptSeriesTbl;
    /**
     * Deletes by id only; no other field of the entity passed in is read.
     */
    public final EntityDeletionOrUpdateAdapter<TranscriptSeriesTbl> __deletionAdapterOfTranscriptSeriesTbl;
    /**
     * Rewrites every column of the row whose id matches; binds 20 placeholders, the last being the
     * id again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<TranscriptSeriesTbl> __updateAdapterOfTranscriptSeriesTbl;
    /**
     * Empties the whole table in a single statement with no WHERE clause.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearTableTbl_series;

    /**
     * Only stores the database and creates the adapters; each adapter gets its SQL text through
     * createQuery and prepares it when used, not here.
     */
    public TranscriptSeriesDao(RoomDatabase __db) {
        this.__db = __db;
        // insert(list) in insertAll calls this bind once per element before executing the
        // statement for that element.
        this.__insertionAdapterOfTranscriptSeriesTbl = new EntityInsertionAdapter<TranscriptSeriesTbl>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that conflicts on a unique or primary key, such as
                // an existing id, is removed and the new row written in its place, so inserting
                // the same series twice leaves one row holding the second copy's values. The
                // column list order fixes the placeholder numbers bind must follow.
                return "INSERT OR REPLACE INTO `transcriptSeriesTbl` (`id`,`title`,`author`,`titleFa`,`authorFa`,`imageName`,`coverName`,`level`,`timeStamp`,`created`,`locked`,`british`,`published`,`multiLang`,`seriesType`,`visitTime`,`views`,`minAppVersionRequired`,`facadeFaInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TranscriptSeriesTbl value) {
                // Placeholder indexes are 1-based and follow the column list above: 1 is id and 19
                // is facadeFaInfo. Nullable object fields bind SQL NULL rather than a value, so a
                // missing title stays NULL in the row instead of becoming an empty string.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }
                if (value.author == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.author);
                }
                if (value.titleFa == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.titleFa);
                }
                if (value.authorFa == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.authorFa);
                }
                if (value.imageName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.imageName);
                }
                if (value.coverName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.coverName);
                }
                if (value.level == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.level);
                }
                if (value.timeStamp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.timeStamp);
                }
                // Field createdTime is stored in the column named created; every read path applies
                // the same rename.
                if (value.createdTime == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.createdTime);
                }
                // SQLite has no boolean type, so the four flags are written as 1 for true and 0
                // for false; the readers turn any nonzero value back into true.
                final int _tmp;
                _tmp = value.locked ? 1 : 0;
                statement.bindLong(11, _tmp);
                final int _tmp_1;
                _tmp_1 = value.british ? 1 : 0;
                statement.bindLong(12, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.published ? 1 : 0;
                statement.bindLong(13, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.multiLang ? 1 : 0;
                statement.bindLong(14, _tmp_3);
                if (value.seriesType == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.seriesType);
                }
                if (value.visitTime == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.visitTime);
                }
                // views and minAppVersionRequired are bound with no null check, so these two
                // columns always receive a number from the entity.
                statement.bindLong(17, value.views);
                statement.bindLong(18, value.minAppVersionRequired);
                if (value.facadeFaInfo == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.facadeFaInfo);
                }
            }
        };
        this.__deletionAdapterOfTranscriptSeriesTbl = new EntityDeletionOrUpdateAdapter<TranscriptSeriesTbl>(__db) {
            @Override
            public String createQuery() {
                // Matches on id only. If the entity's id is null, id = NULL compares as unknown in
                // SQL, so no row is deleted.
                return "DELETE FROM `transcriptSeriesTbl` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TranscriptSeriesTbl value) {
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
            }
        };
        // Same bind order as the insertion adapter plus one trailing id, so the two bind methods
        // must change together when a column is added or reordered.
        this.__updateAdapterOfTranscriptSeriesTbl = new EntityDeletionOrUpdateAdapter<TranscriptSeriesTbl>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint violation, such as setting
                // id to one already held by another row, and undoes that statement's changes; SET
                // rewrites id too, with the same value used in the WHERE clause.
                return "UPDATE OR ABORT `transcriptSeriesTbl` SET `id` = ?,`title` = ?,`author` = ?,`titleFa` = ?,`authorFa` = ?,`imageName` = ?,`coverName` = ?,`level` = ?,`timeStamp` = ?,`created` = ?,`locked` = ?,`british` = ?,`published` = ?,`multiLang` = ?,`seriesType` = ?,`visitTime` = ?,`views` = ?,`minAppVersionRequired` = ?,`facadeFaInfo` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TranscriptSeriesTbl value) {
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }
                if (value.author == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.author);
                }
                if (value.titleFa == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.titleFa);
                }
                if (value.authorFa == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.authorFa);
                }
                if (value.imageName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.imageName);
                }
                if (value.coverName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.coverName);
                }
                if (value.level == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.level);
                }
                if (value.timeStamp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.timeStamp);
                }
                if (value.createdTime == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.createdTime);
                }
                final int _tmp;
                _tmp = value.locked ? 1 : 0;
                statement.bindLong(11, _tmp);
                final int _tmp_1;
                _tmp_1 = value.british ? 1 : 0;
                statement.bindLong(12, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.published ? 1 : 0;
                statement.bindLong(13, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.multiLang ? 1 : 0;
                statement.bindLong(14, _tmp_3);
                if (value.seriesType == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.seriesType);
                }
                if (value.visitTime == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.visitTime);
                }
                statement.bindLong(17, value.views);
                statement.bindLong(18, value.minAppVersionRequired);
                if (value.facadeFaInfo == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.facadeFaInfo);
                }
                // Placeholder 20 is the WHERE id; a null id matches no row, so the update touches
                // nothing.
                if (value.id == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.id);
                }
            }
        };
        // Has no bind step because the SQL has no placeholders.
        this.__preparedStmtOfClearTableTbl_series = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM transcriptSeriesTbl";
                return _query;
            }
        };
    }

    /**
     * Returns a live list of rows whose title or titleFa matches the pattern. The same string
     * fills both placeholders and reaches LIKE unchanged, so the caller must add any wildcards:
     * "%cat%" matches the title "Black Cat" because SQLite's LIKE ignores ASCII case, while plain
     * "cat" matches only a title equal to cat in some case. A null query binds NULL, LIKE NULL is
     * never true, and the list is empty.
     */
    @Override
    public LiveData<List<TranscriptSeriesTbl>> searchSeries(final String query) {
        final String _sql = "SELECT * FROM transcriptSeriesTbl WHERE title LIKE ? OR titleFa LIKE ?";
        // Borrows a query object sized for two arguments from Room's pool; it goes back to the
        // pool in finalize below rather than after each run, because the Callable reuses it on
        // every refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // Index 2 is the titleFa placeholder.
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // The Callable runs when the LiveData becomes active and again each time
        // transcriptSeriesTbl is invalidated; false means the query is not wrapped in a
        // transaction. Writes to other tables do not cause a rerun.
        return __db.getInvalidationTracker().createLiveData(new String[]{"transcriptSeriesTbl"}, false, new Callable<List<TranscriptSeriesTbl>>() {
            @Override
            public List<TranscriptSeriesTbl> call() throws Exception {
                // false skips copying the cursor into memory and null passes no cancellation
                // signal; the finally block closes the cursor even if mapping a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once per run, not per row;
                    // getColumnIndexOrThrow throws if SELECT * stops returning a column of that
                    // name, for example after a schema change.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfTitleFa = CursorUtil.getColumnIndexOrThrow(_cursor, "titleFa");
                    final int _cursorIndexOfAuthorFa = CursorUtil.getColumnIndexOrThrow(_cursor, "authorFa");
                    final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
                    final int _cursorIndexOfCoverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverName");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    // Column created fills the field createdTime.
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
                    // Sized to the row count so the list does not grow while filling; an empty
                    // table yields an empty list, never null.
                    final List<TranscriptSeriesTbl> _result = new ArrayList<TranscriptSeriesTbl>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and returns false after the last.
                    while(_cursor.moveToNext()) {
                        final TranscriptSeriesTbl _item;
                        _item = new TranscriptSeriesTbl();
                        // Each nullable column is tested with isNull first, because getLong and
                        // getString cannot report a SQL NULL as a Java null.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _item.author = null;
                        } else {
                            _item.author = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitleFa)) {
                            _item.titleFa = null;
                        } else {
                            _item.titleFa = _cursor.getString(_cursorIndexOfTitleFa);
                        }
                        if (_cursor.isNull(_cursorIndexOfAuthorFa)) {
                            _item.authorFa = null;
                        } else {
                            _item.authorFa = _cursor.getString(_cursorIndexOfAuthorFa);
                        }
                        if (_cursor.isNull(_cursorIndexOfImageName)) {
                            _item.imageName = null;
                        } else {
                            _item.imageName = _cursor.getString(_cursorIndexOfImageName);
                        }
                        if (_cursor.isNull(_cursorIndexOfCoverName)) {
                            _item.coverName = null;
                        } else {
                            _item.coverName = _cursor.getString(_cursorIndexOfCoverName);
                        }
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _item.level = null;
                        } else {
                            _item.level = _cursor.getString(_cursorIndexOfLevel);
                        }
                        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                            _item.timeStamp = null;
                        } else {
                            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        }
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _item.createdTime = null;
                        } else {
                            _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                        }
                        // The four flags read 0 as false and any other integer as true, matching
                        // the 1 and 0 written by bind.
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfLocked);
                        _item.locked = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBritish);
                        _item.british = _tmp_1 != 0;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfPublished);
                        _item.published = _tmp_2 != 0;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfMultiLang);
                        _item.multiLang = _tmp_3 != 0;
                        if (_cursor.isNull(_cursorIndexOfSeriesType)) {
                            _item.seriesType = null;
                        } else {
                            _item.seriesType = _cursor.getString(_cursorIndexOfSeriesType);
                        }
                        if (_cursor.isNull(_cursorIndexOfVisitTime)) {
                            _item.visitTime = null;
                        } else {
                            _item.visitTime = _cursor.getLong(_cursorIndexOfVisitTime);
                        }
                        // views and minAppVersionRequired are read with no null test, unlike the
                        // nullable columns around them.
                        _item.views = _cursor.getInt(_cursorIndexOfViews);
                        _item.minAppVersionRequired = _cursor.getInt(_cursorIndexOfMinAppVersionRequired);
                        if (_cursor.isNull(_cursorIndexOfFacadeFaInfo)) {
                            _item.facadeFaInfo = null;
                        } else {
                            _item.facadeFaInfo = _cursor.getString(_cursorIndexOfFacadeFaInfo);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the borrowed query to Room's pool once the Callable itself is garbage
            // collected, so the statement stays usable for every refresh until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes every entity in one transaction: either all rows are inserted or replaced, or, if any
     * insert throws, endTransaction runs without setTransactionSuccessful and the whole batch
     * rolls back. An empty list commits a transaction that changes nothing.
     */
    @Override
    public void insertAll(final List<TranscriptSeriesTbl> series) {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries, so callers must run this on a background thread.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTranscriptSeriesTbl.insert(series);
            // Marks the transaction for commit only after every insert has returned;
            // endTransaction in finally then commits, or rolls back if this line was never
            // reached.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Live list of every row; the SQL has no ORDER BY, so rows come in whatever order SQLite
     * returns and callers needing a fixed order must sort. Refreshes the same way as searchSeries.
     */
    @Override
    public LiveData<List<TranscriptSeriesTbl>> getAll() {
        final String _sql = "SELECT * FROM transcriptSeriesTbl";
        // Zero arguments because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"transcriptSeriesTbl"}, false, new Callable<List<TranscriptSeriesTbl>>() {
            @Override
            public List<TranscriptSeriesTbl> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Same column lookup and row mapping as searchSeries; a change to the entity's
                    // columns has to be made here, in searchSeries and in cursorToEntity.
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
                    final List<TranscriptSeriesTbl> _result = new ArrayList<TranscriptSeriesTbl>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TranscriptSeriesTbl _item;
                        _item = new TranscriptSeriesTbl();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _item.author = null;
                        } else {
                            _item.author = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitleFa)) {
                            _item.titleFa = null;
                        } else {
                            _item.titleFa = _cursor.getString(_cursorIndexOfTitleFa);
                        }
                        if (_cursor.isNull(_cursorIndexOfAuthorFa)) {
                            _item.authorFa = null;
                        } else {
                            _item.authorFa = _cursor.getString(_cursorIndexOfAuthorFa);
                        }
                        if (_cursor.isNull(_cursorIndexOfImageName)) {
                            _item.imageName = null;
                        } else {
                            _item.imageName = _cursor.getString(_cursorIndexOfImageName);
                        }
                        if (_cursor.isNull(_cursorIndexOfCoverName)) {
                            _item.coverName = null;
                        } else {
                            _item.coverName = _cursor.getString(_cursorIndexOfCoverName);
                        }
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _item.level = null;
                        } else {
                            _item.level = _cursor.getString(_cursorIndexOfLevel);
                        }
                        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                            _item.timeStamp = null;
                        } else {
                            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        }
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _item.createdTime = null;
                        } else {
                            _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfLocked);
                        _item.locked = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBritish);
                        _item.british = _tmp_1 != 0;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfPublished);
                        _item.published = _tmp_2 != 0;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfMultiLang);
                        _item.multiLang = _tmp_3 != 0;
                        if (_cursor.isNull(_cursorIndexOfSeriesType)) {
                            _item.seriesType = null;
                        } else {
                            _item.seriesType = _cursor.getString(_cursorIndexOfSeriesType);
                        }
                        if (_cursor.isNull(_cursorIndexOfVisitTime)) {
                            _item.visitTime = null;
                        } else {
                            _item.visitTime = _cursor.getLong(_cursorIndexOfVisitTime);
                        }
                        // As in searchSeries, these two integer columns are read without a null
                        // test.
                        _item.views = _cursor.getInt(_cursorIndexOfViews);
                        _item.minAppVersionRequired = _cursor.getInt(_cursorIndexOfMinAppVersionRequired);
                        if (_cursor.isNull(_cursorIndexOfFacadeFaInfo)) {
                            _item.facadeFaInfo = null;
                        } else {
                            _item.facadeFaInfo = _cursor.getString(_cursorIndexOfFacadeFaInfo);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query only when this Callable is garbage collected, as in
            // searchSeries.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Builds one entity from the cursor's current row without moving the cursor, so the caller
     * must have positioned it, for instance with moveToNext. Unlike the query methods it uses
     * getColumnIndex, which gives -1 for an absent column, and skips those fields, leaving them as
     * a new TranscriptSeriesTbl holds them. Example: a cursor with only id and title sets those
     * two fields and leaves the other seventeen untouched.
     */
    public final TranscriptSeriesTbl cursorToEntity(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
        final int _cursorIndexOfAuthor = cursor.getColumnIndex("author");
        final int _cursorIndexOfTitleFa = cursor.getColumnIndex("titleFa");
        final int _cursorIndexOfAuthorFa = cursor.getColumnIndex("authorFa");
        final int _cursorIndexOfImageName = cursor.getColumnIndex("imageName");
        final int _cursorIndexOfCoverName = cursor.getColumnIndex("coverName");
        final int _cursorIndexOfLevel = cursor.getColumnIndex("level");
        final int _cursorIndexOfTimeStamp = cursor.getColumnIndex("timeStamp");
        // Column created maps to createdTime here as well.
        final int _cursorIndexOfCreatedTime = cursor.getColumnIndex("created");
        final int _cursorIndexOfLocked = cursor.getColumnIndex("locked");
        final int _cursorIndexOfBritish = cursor.getColumnIndex("british");
        final int _cursorIndexOfPublished = cursor.getColumnIndex("published");
        final int _cursorIndexOfMultiLang = cursor.getColumnIndex("multiLang");
        final int _cursorIndexOfSeriesType = cursor.getColumnIndex("seriesType");
        final int _cursorIndexOfVisitTime = cursor.getColumnIndex("visitTime");
        final int _cursorIndexOfViews = cursor.getColumnIndex("views");
        final int _cursorIndexOfMinAppVersionRequired = cursor.getColumnIndex("minAppVersionRequired");
        final int _cursorIndexOfFacadeFaInfo = cursor.getColumnIndex("facadeFaInfo");

      final TranscriptSeriesTbl _entity;
            _entity = new TranscriptSeriesTbl();

            // This -1 guard is what lets partial projections work; without it isNull or getLong
            // would be called with an invalid column index.
            if (_cursorIndexOfId != -1) {
                if (cursor.isNull(_cursorIndexOfId)) {
                    _entity.id = null;
                } else {
                    _entity.id = cursor.getLong(_cursorIndexOfId);
                }
            }
            if (_cursorIndexOfTitle != -1) {
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _entity.title = null;
                } else {
                    _entity.title = cursor.getString(_cursorIndexOfTitle);
                }
            }
            if (_cursorIndexOfAuthor != -1) {
                if (cursor.isNull(_cursorIndexOfAuthor)) {
                    _entity.author = null;
                } else {
                    _entity.author = cursor.getString(_cursorIndexOfAuthor);
                }
            }
            if (_cursorIndexOfTitleFa != -1) {
                if (cursor.isNull(_cursorIndexOfTitleFa)) {
                    _entity.titleFa = null;
                } else {
                    _entity.titleFa = cursor.getString(_cursorIndexOfTitleFa);
                }
            }
            if (_cursorIndexOfAuthorFa != -1) {
                if (cursor.isNull(_cursorIndexOfAuthorFa)) {
                    _entity.authorFa = null;
                } else {
                    _entity.authorFa = cursor.getString(_cursorIndexOfAuthorFa);
                }
            }
            if (_cursorIndexOfImageName != -1) {
                if (cursor.isNull(_cursorIndexOfImageName)) {
                    _entity.imageName = null;
                } else {
                    _entity.imageName = cursor.getString(_cursorIndexOfImageName);
                }
            }
            if (_cursorIndexOfCoverName != -1) {
                if (cursor.isNull(_cursorIndexOfCoverName)) {
                    _entity.coverName = null;
                } else {
                    _entity.coverName = cursor.getString(_cursorIndexOfCoverName);
                }
            }
            if (_cursorIndexOfLevel != -1) {
                if (cursor.isNull(_cursorIndexOfLevel)) {
                    _entity.level = null;
                } else {
                    _entity.level = cursor.getString(_cursorIndexOfLevel);
                }
            }
            if (_cursorIndexOfTimeStamp != -1) {
                if (cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _entity.timeStamp = null;
                } else {
                    _entity.timeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
                }
            }
            if (_cursorIndexOfCreatedTime != -1) {
                if (cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _entity.createdTime = null;
                } else {
                    _entity.createdTime = cursor.getLong(_cursorIndexOfCreatedTime);
                }
            }
            // Flags follow the same nonzero-is-true rule as the other readers.
            if (_cursorIndexOfLocked != -1) {
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfLocked);
                _entity.locked = _tmp != 0;
            }
            if (_cursorIndexOfBritish != -1) {
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfBritish);
                _entity.british = _tmp_1 != 0;
            }
            if (_cursorIndexOfPublished != -1) {
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfPublished);
                _entity.published = _tmp_2 != 0;
            }
            if (_cursorIndexOfMultiLang != -1) {
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfMultiLang);
                _entity.multiLang = _tmp_3 != 0;
            }
            if (_cursorIndexOfSeriesType != -1) {
                if (cursor.isNull(_cursorIndexOfSeriesType)) {
                    _entity.seriesType = null;
                } else {
                    _entity.seriesType = cursor.getString(_cursorIndexOfSeriesType);
                }
            }
            if (_cursorIndexOfVisitTime != -1) {
                if (cursor.isNull(_cursorIndexOfVisitTime)) {
                    _entity.visitTime = null;
                } else {
                    _entity.visitTime = cursor.getLong(_cursorIndexOfVisitTime);
                }
            }
            // A column that is present but NULL in views or minAppVersionRequired is still read
            // with getInt, with no null test.
            if (_cursorIndexOfViews != -1) {
                _entity.views = cursor.getInt(_cursorIndexOfViews);
            }
            if (_cursorIndexOfMinAppVersionRequired != -1) {
                _entity.minAppVersionRequired = cursor.getInt(_cursorIndexOfMinAppVersionRequired);
            }
            if (_cursorIndexOfFacadeFaInfo != -1) {
                if (cursor.isNull(_cursorIndexOfFacadeFaInfo)) {
                    _entity.facadeFaInfo = null;
                } else {
                    _entity.facadeFaInfo = cursor.getString(_cursorIndexOfFacadeFaInfo);
                }
            }

        // The returned entity is always a new object, never null, even when no column name
        // matched.
        return _entity;
    }

    /**
     * Static accessor for the database held by the given dao.
     */
    public static RoomDatabase getDatabase(TranscriptSeriesDao dao) {
        return dao.__db;
    }

    /**
     * Static bridge to cursorToEntity; getAllByQuery's Callable calls it once per row.
     */
    public static TranscriptSeriesTbl readEntity(TranscriptSeriesDao dao, Cursor cursor) {
        return dao.cursorToEntity(cursor);
    }

    /**
     * Empty list: no type converters are needed, since every field shown maps directly to an
     * integer or text column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs a caller-built query and maps each row through readEntity, so the query may select any
     * subset of the table's columns, matched by name; a column renamed with AS, such as title AS
     * name, is ignored and title stays at its default. Only transcriptSeriesTbl is observed, so if
     * the query also reads other tables, changes there do not refresh the result.
     */
    @Override
    public LiveData<List<TranscriptSeriesTbl>> getAllByQuery(SupportSQLiteQuery query) {
        return __db.getInvalidationTracker().createLiveData(new String[]{"transcriptSeriesTbl"}, false, new Callable<List<TranscriptSeriesTbl>>() {
            @Override
            public List<TranscriptSeriesTbl> call() throws Exception {
                // The caller's query object, with its bound arguments, is run again unchanged on
                // each refresh.
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
                try {
                  // An empty result gives an empty list; the finally block closes the cursor
                  // whether mapping succeeds or throws.
                  final List<TranscriptSeriesTbl> _result = new ArrayList<TranscriptSeriesTbl>(_cursor.getCount());
                  while(_cursor.moveToNext()) {
                    final TranscriptSeriesTbl _item;
                    // Delegates row by row, so the column-name lookups in cursorToEntity repeat
                    // for every row rather than once per run.
                    _item = readEntity(TranscriptSeriesDao.this, _cursor);
                    _result.add(_item);
                  }
                  return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
