/*
 * Implements HistoryDao for the History table. Whole-row insert, update and delete run through
 * adapters that bind an entity's eight fields into fixed SQL. Edits to question and commentTemp
 * run through shared statements that match on historyId. The three reads map each row into a
 * HistoryEntity with the same null-checked column reads. deckId, spreadId, question, datetime and
 * commentTemp are nullable text, while historyId, isBookmark and isUnlock are ints. A write is
 * committed only when its statement returns without throwing.
 */
package app.dao.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrenix.base.entity.HistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the History table. Each write runs in its own transaction, and each read closes its
 * cursor and releases its query in a finally block.
 */
public final class HistoryDaoImpl extends HistoryDao {
  /**
   * Every adapter and statement is built on this database, and each write runs in its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert keeps the key only when it is nonzero. A key of 0 reaches the table as NULL, so the
   * database picks a new historyId.
   */
  private final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistory;

  /**
   * Used by delete. A historyId with no stored row makes delete a no-op.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryEntity> __deletionAdapterOfHistory;

  /**
   * Writes every column of the row whose historyId matches the entity, including historyId itself.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryEntity> __updateAdapterOfHistory;

  /**
   * Both shared statements match on `historyId LIKE ?`. An int argument holds no % or _ wildcards,
   * so it only matches rows whose historyId has the same text form. For example, 12 matches 12 but
   * not 112.
   */
  private final SharedSQLiteStatement __updateQuestionQuery;

  /**
   * Acquired and released on every updateCommentTemp call, never held between calls.
   */
  private final SharedSQLiteStatement __updateCommentTempQuery;

  /**
   * The five statements are built once here. Each public method reuses them for every call.
   */
  public HistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<HistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a nonzero historyId that is already stored overwrites the whole
        // existing row instead of failing. nullif turns an id of 0 into NULL so that a new key is
        // generated.
        return "INSERT OR REPLACE INTO `History` (`historyId`,`deckId`,`spreadId`,`question`,`datetime`,`isBookmark`,`isUnlock`,`commentTemp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HistoryEntity entity) {
        // Placeholder order 1..8 must follow the column list in createQuery. Shifting one binding
        // would put values in the wrong columns without any error.
        statement.bindLong(1, entity.getHistoryId());
        // Nullable string fields are bound as SQL NULL rather than as an empty string, so reads
        // get them back as null.
        if (entity.getDeckId() == null) {
          // Position 2 is deckId, the second name in the column list.
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeckId());
        }
        if (entity.getSpreadId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSpreadId());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuestion());
        }
        if (entity.getDatetime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDatetime());
        }
        // Flags are plain ints and are never null, so they are always bound as numbers.
        statement.bindLong(6, entity.getIsBookmark());
        // Position 7 is isUnlock, bound as a number like isBookmark.
        statement.bindLong(7, entity.getIsUnlock());
        // A null commentTemp is stored as SQL NULL, which reads turn back into null.
        if (entity.getCommentTemp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCommentTemp());
        }
      }
    };
    this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used. The other fields of the entity passed in do not affect which row
        // is deleted.
        return "DELETE FROM `History` WHERE `historyId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HistoryEntity entity) {
        // The same key getter fills the WHERE value in the update adapter.
        statement.bindLong(1, entity.getHistoryId());
      }
    };
    this.__updateAdapterOfHistory = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops only this statement on a constraint error. The exception leaves the
        // transaction in update uncommitted.
        return "UPDATE OR ABORT `History` SET `historyId` = ?,`deckId` = ?,`spreadId` = ?,`question` = ?,`datetime` = ?,`isBookmark` = ?,`isUnlock` = ?,`commentTemp` = ? WHERE `historyId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HistoryEntity entity) {
        // Placeholder 1 rewrites historyId and placeholder 9 selects the row. Both come from the
        // same getter, so the key stays unchanged.
        statement.bindLong(1, entity.getHistoryId());
        if (entity.getDeckId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeckId());
        }
        if (entity.getSpreadId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSpreadId());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuestion());
        }
        if (entity.getDatetime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDatetime());
        }
        // If these were bound as text, numeric comparisons against the flags would stop matching.
        statement.bindLong(6, entity.getIsBookmark());
        statement.bindLong(7, entity.getIsUnlock());
        if (entity.getCommentTemp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCommentTemp());
        }
        // If no row has this historyId, nothing is changed and no error is raised.
        statement.bindLong(9, entity.getHistoryId());
      }
    };
    // Binds question at 1 and historyId at 2. updateQuestion must bind in that order.
    this.__updateQuestionQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null question is bound as SQL NULL, which clears the stored question.
        final String _query = "UPDATE History SET question = ? WHERE historyId LIKE ?";
        return _query;
      }
    };
    // Same shape as the question update, but it writes commentTemp. updateCommentTemp binds it.
    this.__updateCommentTempQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE History SET commentTemp = ? WHERE historyId LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Every column maps to an int or a String, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<HistoryEntity> getAllHistory() {
    // Highest historyId first. Since new keys are generated, rows added later usually come first.
    final String _sql = "SELECT `History`.`historyId` AS `historyId`, `History`.`deckId` AS `deckId`, `History`.`spreadId` AS `spreadId`, `History`.`question` AS `question`, `History`.`datetime` AS `datetime`, `History`.`isBookmark` AS `isBookmark`, `History`.`isUnlock` AS `isUnlock`, `History`.`commentTemp` AS `commentTemp` FROM History ORDER BY historyId DESC";
    // No arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects a blocking call made inside a suspending transaction. This check fails fast
    // instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once, before the loop, rather than for every row.
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfDeckId = CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfSpreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadId");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmark");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCommentTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTemp");
      // Presized to the row count. An empty table gives an empty list, never null.
      final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryEntity _item;
        final int _tmpHistoryId;
        // historyId is read as an int, so keys beyond the int range would not survive this read.
        _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
        final String _tmpDeckId;
        // The isNull check keeps SQL NULL as Java null. Without it, getString's result for NULL
        // would be relied on.
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getString(_cursorIndexOfDeckId);
        }
        final String _tmpSpreadId;
        if (_cursor.isNull(_cursorIndexOfSpreadId)) {
          _tmpSpreadId = null;
        } else {
          _tmpSpreadId = _cursor.getString(_cursorIndexOfSpreadId);
        }
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        final int _tmpIsBookmark;
        // Returned as the stored number. Callers get the int, not a boolean.
        _tmpIsBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpIsUnlock;
        _tmpIsUnlock = _cursor.getInt(_cursorIndexOfIsUnlock);
        final String _tmpCommentTemp;
        if (_cursor.isNull(_cursorIndexOfCommentTemp)) {
          _tmpCommentTemp = null;
        } else {
          _tmpCommentTemp = _cursor.getString(_cursorIndexOfCommentTemp);
        }
        // Constructor argument order must follow the HistoryEntity constructor. Several parameters
        // share the String type, so a swap still compiles.
        _item = new HistoryEntity(_tmpHistoryId,_tmpDeckId,_tmpSpreadId,_tmpQuestion,_tmpDatetime,_tmpIsBookmark,_tmpIsUnlock,_tmpCommentTemp);
        _result.add(_item);
      }
      // Rows keep the descending historyId order of the query.
      return _result;
    } finally {
      _cursor.close();
      // The query is released after the cursor closes, so it can be reused even if mapping threw.
      _statement.release();
    }
  }

  @Override
  public List<HistoryEntity> getBySpreadId(final int spreadId) {
    // spreadId is stored and read back as a String, but the argument is an int. LIKE compares text
    // forms, so 3 matches a stored "3".
    final String _sql = "SELECT * FROM History WHERE spreadId LIKE ?";
    // Returns every matching row in no defined order. No match gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a number, which LIKE compares as text. Example: 3 matches "3" but not "13".
    _statement.bindLong(_argIndex, spreadId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfDeckId = CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfSpreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadId");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmark");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCommentTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTemp");
      final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryEntity _item;
        final int _tmpHistoryId;
        _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
        final String _tmpDeckId;
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getString(_cursorIndexOfDeckId);
        }
        final String _tmpSpreadId;
        if (_cursor.isNull(_cursorIndexOfSpreadId)) {
          _tmpSpreadId = null;
        } else {
          _tmpSpreadId = _cursor.getString(_cursorIndexOfSpreadId);
        }
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        final int _tmpIsBookmark;
        _tmpIsBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpIsUnlock;
        _tmpIsUnlock = _cursor.getInt(_cursorIndexOfIsUnlock);
        final String _tmpCommentTemp;
        if (_cursor.isNull(_cursorIndexOfCommentTemp)) {
          _tmpCommentTemp = null;
        } else {
          _tmpCommentTemp = _cursor.getString(_cursorIndexOfCommentTemp);
        }
        _item = new HistoryEntity(_tmpHistoryId,_tmpDeckId,_tmpSpreadId,_tmpQuestion,_tmpDatetime,_tmpIsBookmark,_tmpIsUnlock,_tmpCommentTemp);
        _result.add(_item);
      }
      // The list holds the rows in cursor order. No sort is applied.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoryEntity getHistory(final int id) {
    // Only the first matching row is read. No match returns null.
    final String _sql = "SELECT * FROM History WHERE historyId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: id 12 matches a stored historyId of 12 but not 112, because the bound int holds no
    // wildcards.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfDeckId = CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfSpreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadId");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmark");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCommentTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTemp");
      final HistoryEntity _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final int _tmpHistoryId;
        _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
        final String _tmpDeckId;
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getString(_cursorIndexOfDeckId);
        }
        final String _tmpSpreadId;
        if (_cursor.isNull(_cursorIndexOfSpreadId)) {
          _tmpSpreadId = null;
        } else {
          _tmpSpreadId = _cursor.getString(_cursorIndexOfSpreadId);
        }
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        final int _tmpIsBookmark;
        _tmpIsBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        final int _tmpIsUnlock;
        _tmpIsUnlock = _cursor.getInt(_cursorIndexOfIsUnlock);
        final String _tmpCommentTemp;
        if (_cursor.isNull(_cursorIndexOfCommentTemp)) {
          _tmpCommentTemp = null;
        } else {
          _tmpCommentTemp = _cursor.getString(_cursorIndexOfCommentTemp);
        }
        _result = new HistoryEntity(_tmpHistoryId,_tmpDeckId,_tmpSpreadId,_tmpQuestion,_tmpDatetime,_tmpIsBookmark,_tmpIsUnlock,_tmpCommentTemp);
      } else {
        // No row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs on both the found and the null path, and when mapping throws.
      _statement.release();
    }
  }

  @Override
  public void updateCommentTemp(final int id, final String note) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateCommentTempQuery.acquire();
    int _argIndex = 1;
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    _argIndex = 2;
    // Position 2 is the WHERE historyId. The note must stay at position 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored, so zero matches are not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement goes back only after the transaction ends, so the next caller can
      // reuse it whether the update succeeded or threw.
      __updateCommentTempQuery.release(_stmt);
    }
  }

  @Override
  public void updateQuestion(final int id, final String question) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateQuestionQuery.acquire();
    int _argIndex = 1;
    if (question == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, question);
    }
    _argIndex = 2;
    // Position 2 is the WHERE key. The question stays at position 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored. An unknown id just changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even if the update threw.
      __updateQuestionQuery.release(_stmt);
    }
  }

  @Override
  public void delete(final HistoryEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity's historyId and runs the DELETE.
      __deletionAdapterOfHistory.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, which a throw skips, ending the transaction rolls the
      // delete back.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final HistoryEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfHistory.insertAndReturnId(object);
      // This line is skipped if the insert throws, so endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HistoryEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this historyId, handle changes nothing.
      __updateAdapterOfHistory.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction, committing the update only if handle returned without throwing.
      __db.endTransaction();
    }
  }
}
