/*
 * Stores and reads TrackEvent rows through a Room database handle passed to the constructor.
 * Writes go through two entity adapters and one shared delete statement, each wrapped in a begin,
 * mark-successful, end transaction so that a thrown exception rolls back the whole call. Reads
 * fetch the SQL text from text.StringDecoder, bind any argument to a pooled RoomSQLiteQuery, and
 * map each cursor row field by field into a new TrackEvent. Every read closes its cursor and
 * releases its query in a finally block. The database handle and the three reusable statements
 * built once in the constructor are the only state the methods share.
 */
package app.db.entries;

import android.database.Cursor;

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

@SuppressWarnings("unchecked")
public final class EntryDaoImpl implements EntryDao {
  /**
   * Database handle used by every method for transactions and queries; the adapters and shared
   * statement below are bound to this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Compiles its insert SQL once and binds a TrackEvent's six fields into it for each row written.
   */
  public final EntityInsertionAdapter<TrackEvent> __insertionAdapterOfTrackEvent;

  /**
   * Deletes rows by binding only the entity's id, so other field values on the passed object play
   * no part in matching.
   */
  public final EntityDeletionOrUpdateAdapter<TrackEvent> __deletionAdapterOfTrackEvent;

  /**
   * One compiled statement reused by deleteById; each use must acquire it and later release it so
   * the next caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * All three statement holders are created here but compile their SQL lazily through createQuery,
   * so constructing the DAO runs no query.
   */
  public EntryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackEvent = new EntityInsertionAdapter<TrackEvent>(__db) {
      @Override
      public String createQuery() {
        final String _query = text.StringDecoder.decode(new byte[] {}, new byte[] {});
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackEvent value) {
        // Binding positions 1 to 6 must follow the placeholder order in the insert SQL; swapping
        // two bind calls would store values in the wrong columns.
        stmt.bindLong(1, value.id);
        // Each nullable field is checked first because its column may hold SQL NULL; for example,
        // an event with category null binds NULL at position 2 instead of a string.
        if (value.category == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.category);
        }
        if (value.action == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.action);
        }
        if (value.optLabel == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.optLabel);
        }
        if (value.optValue == null) {
          stmt.bindNull(5);
        } else {
          // optValue is a boxed Long, so null means an absent value, unlike id, which is a
          // primitive and always bound as a number.
          stmt.bindLong(5, value.optValue);
        }
        if (value.optExtra == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.optExtra);
        }
      }
    };
    this.__deletionAdapterOfTrackEvent = new EntityDeletionOrUpdateAdapter<TrackEvent>(__db) {
      @Override
      public String createQuery() {
        final String _query = text.StringDecoder.decode(new byte[] {}, new byte[] {});
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackEvent value) {
        // Only the id is bound, which must fill the query's single placeholder.
        stmt.bindLong(1, value.id);
      }
    };
    // Shared statement used by deleteById; its SQL must contain exactly one placeholder, since
    // deleteById binds only index 1.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        text.StringDecoder.decode(new byte[] {}, new byte[] {});
        final String _query = text.StringDecoder.decode(new byte[] {}, new byte[] {});
        return _query;
      }
    };
  }

  @Override
  public void insert(final TrackEvent event) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction,
    // where it would fail or deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction, so either all events are written or, if one
   * insert throws, none are; an empty list commits with no rows written.
   */
  public void insert(final List<TrackEvent> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and released in finally
    // after endTransaction so it returns for reuse even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns the number of rows removed, which can be lower than values.size() when some ids no
   * longer exist; an empty list returns 0.
   */
  @Override
  public int deleteAll(final List<TrackEvent> values) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the id-based delete once per element and sums the affected-row counts
      // inside this transaction.
      _total +=__deletionAdapterOfTrackEvent.handleMultiple(values);
      __db.setTransactionSuccessful();
      // The return happens before finally runs endTransaction, so the count is only handed back
      // after the commit path has been marked successful.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns up to limit events in the order the query yields them, or an empty list when there are
   * none.
   */
  @Override
  public List<TrackEvent> take(final int limit) {
    text.StringDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = text.StringDecoder.decode(new byte[] {}, new byte[] {});
    // The pooled query is acquired for exactly one argument, matching the single limit binding
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database; no transaction is opened because only one read
    // statement executes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name before the loop, so a missing column throws
      // IllegalArgumentException here rather than returning partial data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      // The list is pre-sized to the cursor's row count so adding rows does not reallocate its
      // storage.
      final List<TrackEvent> _result = new ArrayList<TrackEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackEvent _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpOptLabel;
        if (_cursor.isNull(_cursorIndexOfOptLabel)) {
          _tmpOptLabel = null;
        } else {
          _tmpOptLabel = _cursor.getString(_cursorIndexOfOptLabel);
        }
        final Long _tmpOptValue;
        if (_cursor.isNull(_cursorIndexOfOptValue)) {
          _tmpOptValue = null;
        } else {
          _tmpOptValue = _cursor.getLong(_cursorIndexOfOptValue);
        }
        final String _tmpOptExtra;
        if (_cursor.isNull(_cursorIndexOfOptExtra)) {
          _tmpOptExtra = null;
        } else {
          _tmpOptExtra = _cursor.getString(_cursorIndexOfOptExtra);
        }
        // A fresh TrackEvent is built per row, so the returned objects share no state with the
        // cursor, which is closed before the caller sees them.
        _item = new TrackEvent(_tmpId,_tmpCategory,_tmpAction,_tmpOptLabel,_tmpOptValue,_tmpOptExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to Room's pool, and both run even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the first row the query returns and maps it, or returns null when the result is empty.
   */
  public TrackEvent first() {
    text.StringDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = text.StringDecoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final TrackEvent _result;
      // moveToFirst returns false for an empty result; any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpOptLabel;
        if (_cursor.isNull(_cursorIndexOfOptLabel)) {
          _tmpOptLabel = null;
        } else {
          _tmpOptLabel = _cursor.getString(_cursorIndexOfOptLabel);
        }
        final Long _tmpOptValue;
        if (_cursor.isNull(_cursorIndexOfOptValue)) {
          _tmpOptValue = null;
        } else {
          _tmpOptValue = _cursor.getLong(_cursorIndexOfOptValue);
        }
        final String _tmpOptExtra;
        if (_cursor.isNull(_cursorIndexOfOptExtra)) {
          _tmpOptExtra = null;
        } else {
          _tmpOptExtra = _cursor.getString(_cursorIndexOfOptExtra);
        }
        _result = new TrackEvent(_tmpId,_tmpCategory,_tmpAction,_tmpOptLabel,_tmpOptValue,_tmpOptExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mapped the same way as first, reading only the first row of its own query's result and
   * returning null when that result is empty.
   */
  public TrackEvent last() {
    text.StringDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = text.StringDecoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final TrackEvent _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpOptLabel;
        if (_cursor.isNull(_cursorIndexOfOptLabel)) {
          _tmpOptLabel = null;
        } else {
          _tmpOptLabel = _cursor.getString(_cursorIndexOfOptLabel);
        }
        final Long _tmpOptValue;
        if (_cursor.isNull(_cursorIndexOfOptValue)) {
          _tmpOptValue = null;
        } else {
          _tmpOptValue = _cursor.getLong(_cursorIndexOfOptValue);
        }
        final String _tmpOptExtra;
        if (_cursor.isNull(_cursorIndexOfOptExtra)) {
          _tmpOptExtra = null;
        } else {
          _tmpOptExtra = _cursor.getString(_cursorIndexOfOptExtra);
        }
        _result = new TrackEvent(_tmpId,_tmpCategory,_tmpAction,_tmpOptLabel,_tmpOptValue,_tmpOptExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the single numeric value in column 0 of the query result.
   */
  @Override
  public int count() {
    text.StringDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = text.StringDecoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // An empty cursor yields 0 rather than throwing, so callers always get a number.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row the query returns, in query order; an empty table gives an empty list, never
   * null.
   */
  public List<TrackEvent> getAll() {
    text.StringDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = text.StringDecoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, text.StringDecoder.decode(new byte[] {}, new byte[] {}));
      final List<TrackEvent> _result = new ArrayList<TrackEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackEvent _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpOptLabel;
        if (_cursor.isNull(_cursorIndexOfOptLabel)) {
          _tmpOptLabel = null;
        } else {
          _tmpOptLabel = _cursor.getString(_cursorIndexOfOptLabel);
        }
        final Long _tmpOptValue;
        if (_cursor.isNull(_cursorIndexOfOptValue)) {
          _tmpOptValue = null;
        } else {
          _tmpOptValue = _cursor.getLong(_cursorIndexOfOptValue);
        }
        final String _tmpOptExtra;
        if (_cursor.isNull(_cursorIndexOfOptExtra)) {
          _tmpOptExtra = null;
        } else {
          _tmpOptExtra = _cursor.getString(_cursorIndexOfOptExtra);
        }
        _item = new TrackEvent(_tmpId,_tmpCategory,_tmpAction,_tmpOptLabel,_tmpOptValue,_tmpOptExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty, immutable list, so callers cannot add to the result.
   */
  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }
}
