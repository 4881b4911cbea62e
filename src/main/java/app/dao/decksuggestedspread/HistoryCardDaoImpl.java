/*
 * Implements HistoryCardDao over HistoryCard rows, binding entity fields into fixed SQL and
 * mapping cursor rows back into HistoryCardEntity. Inserts go through an insertion adapter built
 * in the constructor. The bulk delete and the commentTemp edit use shared statements that are
 * acquired, bound, run in their own transaction and released. The nullable isReversed and
 * commentTemp are bound and read with explicit NULL checks so that they come back as null. Every
 * public method first asserts that it is not inside a suspending transaction.
 */
package app.dao.decksuggestedspread;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrenix.base.entity.HistoryCardEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the HistoryCard table. Rows belong to a History row through historyId, while
 * single-row edits match on historyCardId.
 */
public final class HistoryCardDaoImpl extends HistoryCardDao {
  /**
   * Every adapter and statement is built on this database, and every write is wrapped in a
   * transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryCardEntity> __insertionAdapterOfHistoryCard;

  private final EntityDeletionOrUpdateAdapter<HistoryCardEntity> __deletionAdapterOfHistoryCard;

  private final EntityDeletionOrUpdateAdapter<HistoryCardEntity> __updateAdapterOfHistoryCard;

  /**
   * A compiled statement that is reused across calls. Each use acquires it and must release it in
   * finally.
   */
  private final SharedSQLiteStatement __deleteByHistoryIdQuery;

  private final SharedSQLiteStatement __updateCommentTempQuery;

  private final SharedSQLiteStatement __updateUnlockQuery;

  /**
   * createQuery and bind in each adapter must agree on placeholder positions. Room only checks the
   * count.
   */
  public HistoryCardDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // A historyCardId of 0 becomes NULL, so the database assigns a new key. A nonzero id that
    // already exists replaces that row.
    this.__insertionAdapterOfHistoryCard = new EntityInsertionAdapter<HistoryCardEntity>(__db) {
      @Override
      public String createQuery() {
        // Example: an entity with historyCardId 0 gets a new key from the database, while one with
        // id 5 overwrites row 5 if it exists.
        return "INSERT OR REPLACE INTO `HistoryCard` (`historyCardId`,`historyId`,`deckId`,`isJumped`,`isReversed`,`isAdvice`,`position`,`isUnlock`,`commentTemp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HistoryCardEntity entity) {
        // This value feeds nullif, so 0 here is the only way to request a generated key.
        statement.bindLong(1, entity.getHistoryCardId());
        statement.bindLong(2, entity.getHistoryId());
        statement.bindLong(3, entity.getDeckId());
        // isJumped, isAdvice, position and isUnlock are plain ints and are always bound as
        // numbers.
        statement.bindLong(4, entity.getIsJumped());
        // isReversed has three states: null, and the two numeric values. Binding NULL keeps the
        // unset state distinct from 0.
        if (entity.getIsReversed() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getIsReversed());
        }
        statement.bindLong(6, entity.getIsAdvice());
        statement.bindLong(7, entity.getPosition());
        statement.bindLong(8, entity.getIsUnlock());
        // A null comment is stored as SQL NULL rather than as an empty string, so getByHistoryId
        // returns it as null.
        if (entity.getCommentTemp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCommentTemp());
        }
      }
    };
    this.__deletionAdapterOfHistoryCard = new EntityDeletionOrUpdateAdapter<HistoryCardEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HistoryCard` WHERE `historyCardId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HistoryCardEntity entity) {
        statement.bindLong(1, entity.getHistoryCardId());
      }
    };
    this.__updateAdapterOfHistoryCard = new EntityDeletionOrUpdateAdapter<HistoryCardEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: 1..9 follow the column list and 10 is the WHERE key. Both come from
        // getHistoryCardId, so the key stays unchanged.
        return "UPDATE OR ABORT `HistoryCard` SET `historyCardId` = ?,`historyId` = ?,`deckId` = ?,`isJumped` = ?,`isReversed` = ?,`isAdvice` = ?,`position` = ?,`isUnlock` = ?,`commentTemp` = ? WHERE `historyCardId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HistoryCardEntity entity) {
        statement.bindLong(1, entity.getHistoryCardId());
        statement.bindLong(2, entity.getHistoryId());
        statement.bindLong(3, entity.getDeckId());
        statement.bindLong(4, entity.getIsJumped());
        if (entity.getIsReversed() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getIsReversed());
        }
        statement.bindLong(6, entity.getIsAdvice());
        statement.bindLong(7, entity.getPosition());
        statement.bindLong(8, entity.getIsUnlock());
        if (entity.getCommentTemp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCommentTemp());
        }
        statement.bindLong(10, entity.getHistoryCardId());
      }
    };
    this.__deleteByHistoryIdQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every card of one history entry. A historyId with no cards deletes nothing and
        // does not fail.
        final String _query = "DELETE FROM HistoryCard WHERE historyId LIKE ?";
        return _query;
      }
    };
    this.__updateCommentTempQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on historyCardId, not historyId, so it edits a single card.
        final String _query = "UPDATE HistoryCard SET commentTemp = ? WHERE historyCardId LIKE ?";
        return _query;
      }
    };
    this.__updateUnlockQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HistoryCard SET isUnlock = 1 WHERE historyCardId LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Every column maps to an int, an Integer or a String, so no converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByHistoryId(final int historyId) {
    // Fails before the statement is acquired, so no shared statement is left held.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByHistoryIdQuery.acquire();
    int _argIndex = 1;
    // LIKE with an int argument compares text forms and holds no wildcards. Example: 12 removes
    // the cards of entry 12 but not those of 112.
    _stmt.bindLong(_argIndex, historyId);
    __db.beginTransaction();
    try {
      // The count of removed rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the delete throws.
      __deleteByHistoryIdQuery.release(_stmt);
    }
  }

  @Override
  public List<HistoryCardEntity> getByHistoryId(final int historyId) {
    // Returns all cards for one history entry in no defined order. The result is empty, not null,
    // when there are none.
    final String _sql = "SELECT * FROM HistoryCard WHERE historyId LIKE ?";
    // One argument, the historyId, bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, historyId);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query released in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A missing
      // column throws.
      final int _cursorIndexOfHistoryCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCardId");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfDeckId = CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfIsJumped = CursorUtil.getColumnIndexOrThrow(_cursor, "isJumped");
      final int _cursorIndexOfIsReversed = CursorUtil.getColumnIndexOrThrow(_cursor, "isReversed");
      final int _cursorIndexOfIsAdvice = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvice");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCommentTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTemp");
      // Presized to the row count. No rows give an empty list.
      final List<HistoryCardEntity> _result = new ArrayList<HistoryCardEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryCardEntity _item;
        final int _tmpHistoryCardId;
        _tmpHistoryCardId = _cursor.getInt(_cursorIndexOfHistoryCardId);
        final int _tmpHistoryId;
        _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
        final int _tmpDeckId;
        // deckId is an int column here, unlike the String deckId in History.
        _tmpDeckId = _cursor.getInt(_cursorIndexOfDeckId);
        final int _tmpIsJumped;
        _tmpIsJumped = _cursor.getInt(_cursorIndexOfIsJumped);
        final Integer _tmpIsReversed;
        // NULL must be checked before getInt, or an unset isReversed would be read as a number.
        if (_cursor.isNull(_cursorIndexOfIsReversed)) {
          _tmpIsReversed = null;
        } else {
          _tmpIsReversed = _cursor.getInt(_cursorIndexOfIsReversed);
        }
        final int _tmpIsAdvice;
        _tmpIsAdvice = _cursor.getInt(_cursorIndexOfIsAdvice);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmpIsUnlock;
        // Returned as the stored number. No boolean conversion is done here.
        _tmpIsUnlock = _cursor.getInt(_cursorIndexOfIsUnlock);
        final String _tmpCommentTemp;
        // A NULL comment comes back as null, the same way the insertion binding wrote it.
        if (_cursor.isNull(_cursorIndexOfCommentTemp)) {
          _tmpCommentTemp = null;
        } else {
          _tmpCommentTemp = _cursor.getString(_cursorIndexOfCommentTemp);
        }
        // Argument order must follow the HistoryCardEntity constructor. Most parameters are ints, so a
        // swap still compiles.
        _item = new HistoryCardEntity(_tmpHistoryCardId,_tmpHistoryId,_tmpDeckId,_tmpIsJumped,_tmpIsReversed,_tmpIsAdvice,_tmpPosition,_tmpIsUnlock,_tmpCommentTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the query returns to Room's pool, so both are freed even if a row
      // fails to map.
      _cursor.close();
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
    // Position 2 is the WHERE value. The note must stay at position 1 to match the query.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // No matching card means nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether the update succeeded or threw.
      __updateCommentTempQuery.release(_stmt);
    }
  }

  @Override
  public long insert(final HistoryCardEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On failure setTransactionSuccessful is skipped, and endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfHistoryCard.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
