/*
 * Stores and reads comment rows in an SQLite table through Room's runtime classes. The constructor
 * builds prepared-statement holders once, all tied to the same database. Each write method runs
 * one statement inside a transaction. The two read methods bind one int, run a SELECT and turn
 * each cursor row into a CommentEntity, highest commentId first. Apart from the database, the only
 * state is those statement holders, and getRequiredConverters reports that no type converters are
 * needed.
 */
package app.dao.category;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrenix.base.entity.CommentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the Comment table. Every write runs between beginTransaction() and endTransaction().
 * setTransactionSuccessful() is reached only when the statement returned normally, so an
 * exception skips it but endTransaction() in finally still runs.
 */
public final class CommentDaoImpl extends CommentDao {
  /**
   * Shared by every adapter and query below. Each public method calls
   * assertNotSuspendingTransaction on it before touching the table.
   */
  private final RoomDatabase database;

  /**
   * Prepares its INSERT statement from createQuery and fills it through bind for every entity
   * passed to insert.
   */
  private final EntityInsertionAdapter<CommentEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CommentEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<CommentEntity> updateAdapter;

  private final SharedSQLiteStatement deleteByHistoryIdStatement;

  public CommentDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CommentEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a commentId of 0 into NULL. For an INTEGER PRIMARY KEY column, SQLite
        // then assigns a fresh rowid. OR REPLACE makes a row whose commentId already exists
        // overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `Comment` (`commentId`,`historyId`,`summary`,`time`,`deckId`,`cardPosition`,`historyCardId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CommentEntity entity) {
        // Placeholder numbers follow the column list above: 1 is commentId, 7 is historyCardId.
        // commentId is bound with no null check, while every other field is tested first.
        statement.bindLong(1, entity.getCommentId());
        // A null field is bound with bindNull rather than handed to bindString or bindLong, so the
        // column stores SQL NULL.
        if (entity.getHistoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHistoryId());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSummary());
        }
        if (entity.getTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTime());
        }
        // The three numeric fields are checked for null and unboxed into bindLong, so a null
        // becomes NULL in the column, not 0.
        if (entity.getDeckId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDeckId());
        }
        if (entity.getCardPosition() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCardPosition());
        }
        if (entity.getHistoryCardId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getHistoryCardId());
        }
      }
    };
    // Matches on the primary key alone, so only commentId of the passed entity matters for
    // deletion.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CommentEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Comment` WHERE `commentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CommentEntity entity) {
        statement.bindLong(1, entity.getCommentId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CommentEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Comment` SET `commentId` = ?,`historyId` = ?,`summary` = ?,`time` = ?,`deckId` = ?,`cardPosition` = ?,`historyCardId` = ? WHERE `commentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CommentEntity entity) {
        statement.bindLong(1, entity.getCommentId());
        if (entity.getHistoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHistoryId());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSummary());
        }
        if (entity.getTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTime());
        }
        if (entity.getDeckId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDeckId());
        }
        if (entity.getCardPosition() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCardPosition());
        }
        if (entity.getHistoryCardId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getHistoryCardId());
        }
        statement.bindLong(8, entity.getCommentId());
      }
    };
    // A single compiled statement reused across calls. Callers must acquire it, then release it
    // when done.
    this.deleteByHistoryIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The pattern has no % or _ wildcards, so LIKE compares text forms. A stored historyId of
        // "42" matches the argument 42.
        final String _query = "DELETE FROM Comment WHERE historyId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CommentEntity comment) {
    // Fails fast when called from inside a suspending Room transaction on this thread.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
    // Returns the rowid of the written row: the generated id when commentId was 0, or the given id
    // when it replaced an existing row.
    final long _result = this.insertionAdapter.insertAndReturnId(comment);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final CommentEntity comment) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here. A comment with no
      // matching row is simply a no-op.
      this.deletionAdapter.handle(comment);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteByHistoryId(final int historyId) {
    this.database.assertNotSuspendingTransaction();
    // The statement is taken from the holder before the transaction begins. It is given back only
    // in finally, after endTransaction, so it returns to the holder even when execution throws.
    final SupportSQLiteStatement _stmt = this.deleteByHistoryIdStatement.acquire();
    int _argIndex = 1;
    // The int is bound as an integer and compared through LIKE against the stored historyId.
    _stmt.bindLong(_argIndex, historyId);
    this.database.beginTransaction();
    try {
      // Removes every row whose historyId matches, which may be zero, one or many rows.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByHistoryIdStatement.release(_stmt);
    }
  }

  @Override
  public List<CommentEntity> getByHistoryId(final int historyId) {
    final String _sql = "SELECT * FROM Comment WHERE historyId LIKE ? ORDER BY commentId DESC";
    // Takes a pooled query object sized for one argument. It must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, historyId);
    this.database.assertNotSuspendingTransaction();
    // The false flag returns the cursor without copying its rows into memory, so it stays open
    // until the finally block closes it.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. A missing column throws
      // right away instead of misreading data.
      final int _cursorIndexOfCommentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfSummary = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDeckId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfCardPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cardPosition");
      final int _cursorIndexOfHistoryCardId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "historyCardId");
      // Capacity is set to the row count. A query with no matches yields an empty list, never
      // null.
      final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommentEntity _item;
        final int _tmpCommentId;
        // commentId is read straight with getInt. The entity's constructor takes it as a primitive
        // int.
        _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
        final String _tmpHistoryId;
        // Each nullable column is checked with isNull before reading. Otherwise getInt would turn
        // a NULL deckId into 0, and the entity could not tell it from a real 0.
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getString(_cursorIndexOfHistoryId);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final Integer _tmpDeckId;
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getInt(_cursorIndexOfDeckId);
        }
        final Integer _tmpCardPosition;
        if (_cursor.isNull(_cursorIndexOfCardPosition)) {
          _tmpCardPosition = null;
        } else {
          _tmpCardPosition = _cursor.getInt(_cursorIndexOfCardPosition);
        }
        final Integer _tmpHistoryCardId;
        if (_cursor.isNull(_cursorIndexOfHistoryCardId)) {
          _tmpHistoryCardId = null;
        } else {
          _tmpHistoryCardId = _cursor.getInt(_cursorIndexOfHistoryCardId);
        }
        // Arguments go in the same order as the table's columns: commentId, historyId, summary,
        // time, deckId, cardPosition, historyCardId.
        _item = new CommentEntity(_tmpCommentId,_tmpHistoryId,_tmpSummary,_tmpTime,_tmpDeckId,_tmpCardPosition,_tmpHistoryCardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool, and both happen even
      // if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommentEntity> getByHistoryCardId(final int historyCardId) {
    // Same mapping as getByHistoryId, but filtered on historyCardId. Rows whose historyCardId is
    // NULL never match.
    final String _sql = "SELECT * FROM Comment WHERE historyCardId LIKE ? ORDER BY commentId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as an integer. With no wildcards, LIKE matches a stored historyCardId of 7
    // for the argument 7.
    _statement.bindLong(_argIndex, historyCardId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfSummary = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDeckId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfCardPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cardPosition");
      final int _cursorIndexOfHistoryCardId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "historyCardId");
      final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommentEntity _item;
        final int _tmpCommentId;
        // commentId needs no null check here either, since it is always present as the key.
        _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
        final String _tmpHistoryId;
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getString(_cursorIndexOfHistoryId);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final Integer _tmpDeckId;
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getInt(_cursorIndexOfDeckId);
        }
        final Integer _tmpCardPosition;
        if (_cursor.isNull(_cursorIndexOfCardPosition)) {
          _tmpCardPosition = null;
        } else {
          _tmpCardPosition = _cursor.getInt(_cursorIndexOfCardPosition);
        }
        final Integer _tmpHistoryCardId;
        if (_cursor.isNull(_cursorIndexOfHistoryCardId)) {
          _tmpHistoryCardId = null;
        } else {
          _tmpHistoryCardId = _cursor.getInt(_cursorIndexOfHistoryCardId);
        }
        // Builds one entity per row, so a result list is never shared with another call.
        _item = new CommentEntity(_tmpCommentId,_tmpHistoryId,_tmpSummary,_tmpTime,_tmpDeckId,_tmpCardPosition,_tmpHistoryCardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the pooled query reusable even when a column lookup
      // fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps to a String or integer column directly, with no
   * custom converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
