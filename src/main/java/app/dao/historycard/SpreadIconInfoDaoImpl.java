/*
 * Persists SpreadInfoEntity rows in the SpreadIconInfo table. Each row holds an iconId, x/y
 * coordinates, an index, two nullable strings, a spreadId, an optional float rotation and an int
 * isSignificator. insertAll writes a whole list in one transaction, and deleteBySpreadId removes
 * every row sharing one spreadId. getSpreadInfos loads those rows back, and getMaxIconId reports
 * the largest iconId. Reads take pooled RoomSQLiteQuery objects and close their cursor and release
 * the query in finally, while each write runs between beginTransaction and endTransaction on the
 * shared database.
 */
package app.dao.historycard;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrenix.base.entity.SpreadInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of SpreadInfoDao over SpreadIconInfo. Rows are matched by iconId in the
 * delete and update adapters and grouped by spreadId in the queries. Each bind method must follow
 * the placeholder order of the SQL from its createQuery().
 */
public final class SpreadIconInfoDaoImpl extends SpreadInfoDao {
  /**
   * Shared by the adapters and queries; its transaction calls bracket every write in this DAO.
   */
  private final RoomDatabase database;

  /**
   * Used by insertAll; its bind fills all nine columns in the INSERT's column order.
   */
  private final EntityInsertionAdapter<SpreadInfoEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SpreadInfoEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<SpreadInfoEntity> updateAdapter;

  /**
   * DELETE by spreadId, reused across deleteBySpreadId calls through acquire/release.
   */
  private final SharedSQLiteStatement deleteBySpreadIdStatement;

  public SpreadIconInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SpreadInfoEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SpreadInfoEntity entity) {
        // iconId is bound as-is, with no nullif in the SQL. An entity with iconId 0 is therefore
        // written under 0, and OR REPLACE lets it displace any row already holding that iconId.
        statement.bindLong(1, entity.getIconId());
        statement.bindLong(2, entity.getIconX());
        statement.bindLong(3, entity.getIconY());
        statement.bindLong(4, entity.getIconIndex());
        if (entity.getIconName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIconName());
        }
        if (entity.getIconTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIconTitle());
        }
        statement.bindLong(7, entity.getSpreadId());
        // rotate is a nullable Float. Null becomes SQL NULL; any other value is widened to double
        // for bindDouble and read back with getFloat.
        if (entity.getRotate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getRotate());
        }
        // Bound with bindLong and no null check, so isSignificator is always stored as an integer.
        statement.bindLong(9, entity.getIsSignificator());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SpreadIconInfo` (`iconId`,`iconX`,`iconY`,`iconIndex`,`iconName`,`iconTitle`,`spreadId`,`rotate`,`isSignificator`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SpreadInfoEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SpreadInfoEntity entity) {
        // Only iconId is bound, so the delete ignores every other field of the entity.
        statement.bindLong(1, entity.getIconId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `SpreadIconInfo` WHERE `iconId` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SpreadInfoEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SpreadInfoEntity entity) {
        // iconId is bound at position 1 for SET and again at position 10 for WHERE, so an update
        // keeps the row's key; iconId 8 binds 8 at both positions.
        statement.bindLong(1, entity.getIconId());
        statement.bindLong(2, entity.getIconX());
        statement.bindLong(3, entity.getIconY());
        statement.bindLong(4, entity.getIconIndex());
        if (entity.getIconName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIconName());
        }
        if (entity.getIconTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIconTitle());
        }
        statement.bindLong(7, entity.getSpreadId());
        if (entity.getRotate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getRotate());
        }
        statement.bindLong(9, entity.getIsSignificator());
        statement.bindLong(10, entity.getIconId());
      }

      @Override
      public String createQuery() {
        // OR ABORT stops this statement with an error on a constraint failure instead of replacing
        // rows.
        return "UPDATE OR ABORT `SpreadIconInfo` SET `iconId` = ?,`iconX` = ?,`iconY` = ?,`iconIndex` = ?,`iconName` = ?,`iconTitle` = ?,`spreadId` = ?,`rotate` = ?,`isSignificator` = ? WHERE `iconId` = ?";
      }
    };
    this.deleteBySpreadIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The bound integer carries no wildcards, so LIKE compares text forms: id 4 deletes rows
        // with spreadId 4 but not 14.
        return "DELETE FROM SpreadIconInfo WHERE spreadId LIKE ?";
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Entities are written in list order. A later entity with the same iconId as an earlier one
   * replaces it, and an empty list still opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertAll(List<? extends SpreadInfoEntity> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written inside one try. If any item throws, setTransactionSuccessful() is skipped and the
      // finally step still runs.
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteBySpreadId(int id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins and released in
    // finally, whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = deleteBySpreadIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteBySpreadIdStatement.release(_stmt);
    }
  }

  // Returns the highest iconId, or 0 when the table is empty.
  @Override
  public int getMaxIconId() {
    // Only the largest iconId is fetched: rows with iconId 2, 9 and 5 give 9.
    final String _sql = "SELECT iconId FROM SpreadIconInfo ORDER BY iconId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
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
  public List<SpreadInfoEntity> getSpreadInfos(int id) {
    // There is no ORDER BY, so rows arrive in whatever order SQLite returns them; an unmatched
    // spreadId yields an empty list, not null.
    final String _sql = "SELECT * FROM SpreadIconInfo WHERE spreadId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each of the nine column positions is resolved by name once per call; a missing column
      // throws before any row is mapped.
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfIconX = CursorUtil.getColumnIndexOrThrow(_cursor, "iconX");
      final int _cursorIndexOfIconY = CursorUtil.getColumnIndexOrThrow(_cursor, "iconY");
      final int _cursorIndexOfIconIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "iconIndex");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
      final int _cursorIndexOfIconTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "iconTitle");
      final int _cursorIndexOfSpreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadId");
      final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
      final int _cursorIndexOfIsSignificator = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignificator");
      // Presized from the cursor's row count, which saves regrowth while the loop adds items.
      final List<SpreadInfoEntity> _result = new ArrayList<SpreadInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpreadInfoEntity _item;
        final int _tmpIconId;
        _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
        final int _tmpIconX;
        _tmpIconX = _cursor.getInt(_cursorIndexOfIconX);
        final int _tmpIconY;
        _tmpIconY = _cursor.getInt(_cursorIndexOfIconY);
        final int _tmpIconIndex;
        _tmpIconIndex = _cursor.getInt(_cursorIndexOfIconIndex);
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        final String _tmpIconTitle;
        if (_cursor.isNull(_cursorIndexOfIconTitle)) {
          _tmpIconTitle = null;
        } else {
          _tmpIconTitle = _cursor.getString(_cursorIndexOfIconTitle);
        }
        final int _tmpSpreadId;
        _tmpSpreadId = _cursor.getInt(_cursorIndexOfSpreadId);
        // isNull is checked first, so a NULL rotate stays null instead of being read as a number.
        final Float _tmpRotate;
        if (_cursor.isNull(_cursorIndexOfRotate)) {
          _tmpRotate = null;
        } else {
          _tmpRotate = _cursor.getFloat(_cursorIndexOfRotate);
        }
        final int _tmpIsSignificator;
        _tmpIsSignificator = _cursor.getInt(_cursorIndexOfIsSignificator);
        // The arguments follow the constructor's parameter order: iconId, x, y, index, the two
        // strings, spreadId, rotate, isSignificator.
        _item = new SpreadInfoEntity(_tmpIconId,_tmpIconX,_tmpIconY,_tmpIconIndex,_tmpIconName,_tmpIconTitle,_tmpSpreadId,_tmpRotate,_tmpIsSignificator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
