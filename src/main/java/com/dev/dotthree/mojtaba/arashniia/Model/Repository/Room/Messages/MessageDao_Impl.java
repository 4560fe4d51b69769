/*
 * Implements MessageDao on messageTbl. The constructor builds three statement adapters once:
 * insert, update and delete. The insert and update adapters bind a Message's sixteen columns by
 * position, and delete binds only its id. Each write method runs its adapter inside its own
 * transaction. countUnread runs a one-off COUNT query and returns at once. getAllMessages returns
 * LiveData that reruns its query through the invalidation tracker whenever messageTbl changes, so
 * writes made through this class refresh its observers.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import message.Message;

/**
 * Room DAO for messageTbl, written by hand in the form room-compiler generates (no annotation
 * processor runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // The database every statement runs on. Each adapter receives it at construction and prepares
  // its SQL against it.
  public final RoomDatabase __db;

  // Compiled once and reused for every insert; the Message passed in is only read, never stored.
  public final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Deletes by primary key only; no other field of the Message is read.
  public final EntityDeletionOrUpdateAdapter<Message> __deletionAdapterOfMessage;

  // Rewrites every column of the row whose id matches the Message's id.
  public final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list sets the bind indexes used below, and it must match the
        // columns created in MessagesDatabase_Impl. nullif(?, 0) turns an id of 0 into NULL, so
        // SQLite assigns the next AUTOINCREMENT key. For example, a new Message with id 0 gets a
        // fresh key, while one with id 7 is stored as 7, and OR ABORT fails the insert if row 7
        // already exists.
        return "INSERT OR ABORT INTO `messageTbl` (`id`,`notifTitle`,`notifContent`,`title`,`content`,`htmlContent`,`image`,`video`,`link`,`tag`,`date`,`actionType`,`showNotif`,`mute`,`visited`,`saved`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // The id is bound as it is; the nullif in the SQL is what turns 0 into a generated key.
        stmt.bindLong(1, value.id);
        // Each nullable String column takes SQL NULL when its field is null, so a null is never
        // passed to bindString.
        if (value.notifTitle == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.notifTitle);
        }
        if (value.notifContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.notifContent);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.htmlContent == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.htmlContent);
        }
        if (value.image == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.image);
        }
        if (value.video == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.video);
        }
        if (value.link == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.link);
        }
        if (value.tag == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.tag);
        }
        if (value.date == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.date);
        }
        if (value.actionType == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.actionType);
        }
        // Booleans are stored as 1 or 0 in the NOT NULL INTEGER columns; getAllMessages reads any
        // non-zero value back as true.
        stmt.bindLong(13, value.showNotif ? 1 : 0);
        stmt.bindLong(14, value.mute ? 1 : 0);
        stmt.bindLong(15, value.visited ? 1 : 0);
        stmt.bindLong(16, value.saved ? 1 : 0);
      }
    };
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `messageTbl` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Only the key is bound. A Message whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // The same sixteen columns in the same order as the insert, plus a seventeenth parameter
        // for the WHERE key.
        return "UPDATE OR ABORT `messageTbl` SET `id` = ?,`notifTitle` = ?,`notifContent` = ?,`title` = ?,`content` = ?,`htmlContent` = ?,`image` = ?,`video` = ?,`link` = ?,`tag` = ?,`date` = ?,`actionType` = ?,`showNotif` = ?,`mute` = ?,`visited` = ?,`saved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.id);
        if (value.notifTitle == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.notifTitle);
        }
        if (value.notifContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.notifContent);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.htmlContent == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.htmlContent);
        }
        if (value.image == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.image);
        }
        if (value.video == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.video);
        }
        if (value.link == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.link);
        }
        if (value.tag == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.tag);
        }
        if (value.date == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.date);
        }
        if (value.actionType == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.actionType);
        }
        stmt.bindLong(13, value.showNotif ? 1 : 0);
        stmt.bindLong(14, value.mute ? 1 : 0);
        stmt.bindLong(15, value.visited ? 1 : 0);
        stmt.bindLong(16, value.saved ? 1 : 0);
        // Parameter 17 is the WHERE key. Parameter 1 also receives the id, so the row keeps its
        // key, and a Message whose id matches no row updates nothing.
        stmt.bindLong(17, value.id);
      }
    };
  }

  @Override
  public void insert(final Message message) {
    // Each write checks that no suspending transaction is active on this thread, then wraps the
    // single statement in a transaction that commits only if setTransactionSuccessful is reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example when OR ABORT meets an existing id,
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back.
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the Message through the update adapter and executes the statement for that
      // one row.
      __updateAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same transaction pattern as insert, so a failing delete leaves the table unchanged.
      __deletionAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countUnread(final boolean visited) {
    // Counts the rows whose visited flag equals the argument. With visited flags 0, 1, 0, passing
    // false gives 2 and passing true gives 1.
    final String _sql = "SELECT COUNT(*) FROM messageTbl WHERE visited = ?";
    // Takes a pooled statement sized for one argument; the finally block releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean is bound as 1 or 0 to match how the adapters store flags.
    _statement.bindLong(_argIndex, visited ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread; MessagesDatabase allows this on the main thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so the else branch returns 0 only if the cursor comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on success and on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Message>> getAllMessages() {
    // Rows come back in ascending id order.
    final String _sql = "SELECT * FROM messageTbl ORDER BY id";
    // This statement is acquired once and shared by every rerun of the callable below, so it is
    // not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches messageTbl, runs the callable outside a transaction when observed, and
    // runs it again after each change to that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"messageTbl"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run, so the order of SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotifTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notifTitle");
          final int _cursorIndexOfNotifContent = CursorUtil.getColumnIndexOrThrow(_cursor, "notifContent");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlContent");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfShowNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotif");
          final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
          final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "visited");
          final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
          // Capacity comes from the row count. An empty table gives an empty list, never null.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item;
            _item = new Message();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfNotifTitle)) {
              _item.notifTitle = null;
            } else {
              _item.notifTitle = _cursor.getString(_cursorIndexOfNotifTitle);
            }
            if (_cursor.isNull(_cursorIndexOfNotifContent)) {
              _item.notifContent = null;
            } else {
              _item.notifContent = _cursor.getString(_cursorIndexOfNotifContent);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item.content = null;
            } else {
              _item.content = _cursor.getString(_cursorIndexOfContent);
            }
            if (_cursor.isNull(_cursorIndexOfHtmlContent)) {
              _item.htmlContent = null;
            } else {
              _item.htmlContent = _cursor.getString(_cursorIndexOfHtmlContent);
            }
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _item.image = null;
            } else {
              _item.image = _cursor.getString(_cursorIndexOfImage);
            }
            if (_cursor.isNull(_cursorIndexOfVideo)) {
              _item.video = null;
            } else {
              _item.video = _cursor.getString(_cursorIndexOfVideo);
            }
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _item.link = null;
            } else {
              _item.link = _cursor.getString(_cursorIndexOfLink);
            }
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _item.tag = null;
            } else {
              _item.tag = _cursor.getString(_cursorIndexOfTag);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _item.actionType = null;
            } else {
              _item.actionType = _cursor.getString(_cursorIndexOfActionType);
            }
            // Any non-zero flag value becomes true, so a value of 2 written by other code still
            // reads as true.
            _item.showNotif = _cursor.getInt(_cursorIndexOfShowNotif) != 0;
            _item.mute = _cursor.getInt(_cursorIndexOfMute) != 0;
            _item.visited = _cursor.getInt(_cursorIndexOfVisited) != 0;
            _item.saved = _cursor.getInt(_cursorIndexOfSaved) != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the shared statement must stay open for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to the pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Returns an empty list because no column needs a type converter; MessagesDatabase_Impl reports
  // this list for MessageDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
