/*
 * Stores and reads SpreadEntity rows in the Spread table through SQL adapters and one shared
 * delete statement, all built once in the constructor against the same RoomDatabase. The writes,
 * insertSpread and deleteSpread, each open their own transaction on that database and commit only
 * if their statement returns normally. The reads acquire a pooled RoomSQLiteQuery, map a Cursor
 * into entities, and release both in finally. Every method that touches the database first calls
 * assertNotSuspendingTransaction, which throws when a coroutine-held transaction is active, so
 * these blocking calls cannot be made from inside one.
 */
package app.dao.comment;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrenix.base.entity.SpreadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of SpreadDao over the Spread table. Each adapter pairs a bind method with
 * the SQL returned by its createQuery(), so the bind indices must follow that SQL's placeholder order.
 */
public final class SpreadDaoImpl extends SpreadDao {
  /**
   * Shared by every adapter and query below; its beginTransaction/endTransaction pair brackets
   * each write.
   */
  private final RoomDatabase database;

  /**
   * Used by insertSpread; its bind fills positions 1 to 4 in the column order of the INSERT text.
   */
  private final EntityInsertionAdapter<SpreadEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SpreadEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<SpreadEntity> updateAdapter;

  /**
   * Reused across deleteSpread calls through acquire/release; the release in that method's finally
   * block hands it back for the next call.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  public SpreadDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SpreadEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SpreadEntity entity) {
        // Bound as a plain long, but the nullif(?, 0) in the SQL turns a spreadId of 0 into NULL,
        // so an entity with id 0 never writes key 0. A spreadId of 7 is written as 7 and, under OR
        // REPLACE, overwrites any existing row 7.
        statement.bindLong(1, entity.getSpreadId());
        // bindString expects a non-null value, so each nullable String column takes bindNull
        // instead; detail and isUnlock follow the same pattern.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDetail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDetail());
        }
        if (entity.getIsUnlock() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIsUnlock());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Spread` (`spreadId`,`name`,`detail`,`isUnlock`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SpreadEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SpreadEntity entity) {
        // Only the key is bound, so a delete through this adapter matches on spreadId alone,
        // whatever the entity's other fields hold.
        statement.bindLong(1, entity.getSpreadId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `Spread` WHERE `spreadId` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SpreadEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SpreadEntity entity) {
        // Position 1 sets spreadId and position 5 selects the row in WHERE, both from the same
        // getter, so an update never changes the key; id 3 binds 3 at both ends.
        statement.bindLong(1, entity.getSpreadId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDetail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDetail());
        }
        if (entity.getIsUnlock() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIsUnlock());
        }
        statement.bindLong(5, entity.getSpreadId());
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and raise an error rather than
        // replace or skip rows.
        return "UPDATE OR ABORT `Spread` SET `spreadId` = ?,`name` = ?,`detail` = ?,`isUnlock` = ? WHERE `spreadId` = ?";
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The int id is compared with LIKE. A bound number has no wildcard characters, so the text
        // forms must match: id 12 removes rows whose spreadId is 12 but not 112.
        return "DELETE FROM Spread WHERE spreadId LIKE ?";
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteSpread(int id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and handed back in the finally block below,
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    // setTransactionSuccessful() sits inside the try after executeUpdateDelete(), so it is skipped
    // when the delete throws. endTransaction() and the statement release in finally run either way.
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  // Returns the highest spreadId, or 0 when the table is empty.
  @Override
  public int getMaxSpreadId() {
    // DESC with LIMIT 1 leaves at most one row, the one with the largest spreadId.
    final String _sql = "SELECT spreadId FROM Spread ORDER BY spreadId DESC LIMIT 1";
    // Takes zero bind arguments; release() in the finally block returns the pooled query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SpreadEntity getSpread(int id) {
    // Matches by LIKE as the delete statement does. Only the first matching row is mapped, and
    // null comes back when nothing matches, so callers must handle null.
    final String _sql = "SELECT * FROM Spread WHERE spreadId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved by name once per call; a missing column throws before any
      // row is read.
      final int _cursorIndexOfSpreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final SpreadEntity _result;
      // moveToFirst is false on an empty cursor; any rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpSpreadId;
        _tmpSpreadId = _cursor.getInt(_cursorIndexOfSpreadId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        final String _tmpIsUnlock;
        if (_cursor.isNull(_cursorIndexOfIsUnlock)) {
          _tmpIsUnlock = null;
        } else {
          _tmpIsUnlock = _cursor.getString(_cursorIndexOfIsUnlock);
        }
        _result = new SpreadEntity(_tmpSpreadId,_tmpName,_tmpDetail,_tmpIsUnlock);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpreadEntity> getAllSpreads() {
    // Each column is aliased to the entity's field name, and rows come highest id first: ids 1, 5
    // and 3 give a list ordered 5, 3, 1.
    final String _sql = "SELECT `Spread`.`spreadId` AS `spreadId`, `Spread`.`name` AS `name`, `Spread`.`detail` AS `detail`, `Spread`.`isUnlock` AS `isUnlock` FROM Spread ORDER BY spreadId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSpreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<SpreadEntity> _result = new ArrayList<SpreadEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops when
      // it returns false.
      while(_cursor.moveToNext()) {
        final SpreadEntity _item;
        final int _tmpSpreadId;
        _tmpSpreadId = _cursor.getInt(_cursorIndexOfSpreadId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        final String _tmpIsUnlock;
        if (_cursor.isNull(_cursorIndexOfIsUnlock)) {
          _tmpIsUnlock = null;
        } else {
          _tmpIsUnlock = _cursor.getString(_cursorIndexOfIsUnlock);
        }
        _item = new SpreadEntity(_tmpSpreadId,_tmpName,_tmpDetail,_tmpIsUnlock);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row id reported by the insertion adapter's INSERT OR REPLACE, after nullif has
   * mapped a spreadId of 0 to NULL.
   */
  @Override
  public long insertSpread(SpreadEntity entity) {
    database.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful ran; otherwise it rolls
    // the insert back.
    database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only when insertAndReturnId() returns without throwing. Its result is passed back
      // unchanged.
      long _result = insertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
