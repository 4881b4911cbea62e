/*
 * Keeps the spreads suggested for each deck, each with a position and a default flag, in the Room
 * database passed to the constructor. The constructor prepares every statement once. Each write
 * method runs one statement inside its own transaction, and the ones using a shared statement
 * return it in a finally block. getByDeckId reads a deck's rows through a pooled query and cursor
 * and turns the stored int flag back into a boolean. getMaxId scans the whole table for its
 * largest id. The hand-written filters compare int ids with LIKE, which for a number's text works
 * as an exact match.
 */
package app.dao.decksuggestedspread;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrenix.base.entity.DeckSuggestedSpreadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for DeckSuggestedSpread rows, which tie a spread to a deck with a position and a default
 * flag.
 */
public final class DeckSuggestedSpreadDaoImpl extends DeckSuggestedSpreadDao {
  private final RoomDatabase database;

  /**
   * Used by insert; it binds the five fields in column order and converts isDefault to an int
   * itself.
   */
  private final EntityInsertionAdapter<DeckSuggestedSpreadEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DeckSuggestedSpreadEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DeckSuggestedSpreadEntity> updateAdapter;

  private final SharedSQLiteStatement updatePositionStatement;

  private final SharedSQLiteStatement deleteByDeckAndSpreadStatement;

  private final SharedSQLiteStatement deleteBySpreadStatement;

  public DeckSuggestedSpreadDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DeckSuggestedSpreadEntity>(database) {
      @Override
      public String createQuery() {
        // Unlike the other inserts in this package, the id is bound as given, with no nullif. An
        // id of 0 is stored as 0, and a later insert with the same id replaces that row through OR
        // REPLACE. Distinct rows therefore need distinct ids from the caller, and getMaxId
        // reports the highest id in use.
        return "INSERT OR REPLACE INTO `DeckSuggestedSpread` (`deckSuggestedSpreadId`,`deckId`,`spreadId`,`position`,`isDefault`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DeckSuggestedSpreadEntity entity) {
        // Placeholder order must follow the column list: id, deckId, spreadId, position,
        // isDefault.
        statement.bindLong(1, entity.getDeckSuggestedSpreadId());
        statement.bindLong(2, entity.getDeckId());
        statement.bindLong(3, entity.getSpreadId());
        statement.bindLong(4, entity.getPosition());
        final int _tmp;
        // The boolean is stored as 1 or 0.
        _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DeckSuggestedSpreadEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DeckSuggestedSpread` WHERE `deckSuggestedSpreadId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DeckSuggestedSpreadEntity entity) {
        // Only the id is bound, so the entity's other fields do not affect which row is deleted.
        statement.bindLong(1, entity.getDeckSuggestedSpreadId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeckSuggestedSpreadEntity>(database) {
      @Override
      public String createQuery() {
        // The sixth placeholder is the WHERE key, so deckSuggestedSpreadId is bound twice.
        return "UPDATE OR ABORT `DeckSuggestedSpread` SET `deckSuggestedSpreadId` = ?,`deckId` = ?,`spreadId` = ?,`position` = ?,`isDefault` = ? WHERE `deckSuggestedSpreadId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DeckSuggestedSpreadEntity entity) {
        statement.bindLong(1, entity.getDeckSuggestedSpreadId());
        statement.bindLong(2, entity.getDeckId());
        statement.bindLong(3, entity.getSpreadId());
        statement.bindLong(4, entity.getPosition());
        final int _tmp;
        // Uses the same 1/0 conversion as the insert, so an update writes the flag in the form
        // getByDeckId reads back.
        _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getDeckSuggestedSpreadId());
      }
    };
    this.updatePositionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DeckSuggestedSpread SET position = ? WHERE deckId LIKE ? AND spreadId LIKE ?";
        return _query;
      }
    };
    this.deleteByDeckAndSpreadStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeckSuggestedSpread WHERE deckId LIKE ? AND spreadId LIKE ?";
        return _query;
      }
    };
    this.deleteBySpreadStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeckSuggestedSpread WHERE spreadId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DeckSuggestedSpreadEntity suggestedSpread) {
    // Room's guard throws if called from inside a suspending transaction, before any transaction
    // is opened.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
    // Returns the rowid SQLite reports for the written row; if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls it back.
    final long _result = this.insertionAdapter.insertAndReturnId(suggestedSpread);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteByDeckAndSpread(final int deckId, final int spreadId) {
    this.database.assertNotSuspendingTransaction();
    // The shared DELETE is acquired and bound before the transaction opens, and release in the
    // finally returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteByDeckAndSpreadStatement.acquire();
    int _argIndex = 1;
    // deckId fills the first placeholder and spreadId the second; this is the reverse of
    // DeckCategoryDaoImpl.deleteByCategoryAndDeck, which takes the category id first.
    _stmt.bindLong(_argIndex, deckId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, spreadId);
    this.database.beginTransaction();
    try {
      // Every row holding this deck and spread pair is removed; a pair with no row deletes nothing
      // and raises no error.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByDeckAndSpreadStatement.release(_stmt);
    }
  }

  @Override
  public void deleteBySpreadId(final int spreadId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteBySpreadStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, spreadId);
    this.database.beginTransaction();
    try {
      // Removes this spread's suggestion rows for all decks at once.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteBySpreadStatement.release(_stmt);
    }
  }

  @Override
  public List<DeckSuggestedSpreadEntity> getByDeckId(final int deckId) {
    // The highest position comes first. A deck with no suggestions gives an empty list.
    final String _sql = "SELECT * FROM DeckSuggestedSpread WHERE deckId LIKE ? ORDER BY position DESC";
    // Pooled query with one argument slot, released in the finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // LIKE compares the bound int as text, so deckId 4 matches rows holding 4 but not 14 or 40.
    _statement.bindLong(_argIndex, deckId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDeckSuggestedSpreadId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deckSuggestedSpreadId");
      final int _cursorIndexOfDeckId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfSpreadId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "spreadId");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // Each column index is resolved by name once; a missing column throws before any row is
      // read.
      final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final List<DeckSuggestedSpreadEntity> _result = new ArrayList<DeckSuggestedSpreadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeckSuggestedSpreadEntity _item;
        final int _tmpDeckSuggestedSpreadId;
        _tmpDeckSuggestedSpreadId = _cursor.getInt(_cursorIndexOfDeckSuggestedSpreadId);
        final int _tmpDeckId;
        _tmpDeckId = _cursor.getInt(_cursorIndexOfDeckId);
        final int _tmpSpreadId;
        _tmpSpreadId = _cursor.getInt(_cursorIndexOfSpreadId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        // Any nonzero stored value reads back as true, not only 1.
        _tmpDefault = _tmp != 0;
        // Arguments follow the column order: id, deckId, spreadId, position, flag.
        _item = new DeckSuggestedSpreadEntity(_tmpDeckSuggestedSpreadId,_tmpDeckId,_tmpSpreadId,_tmpPosition,_tmpDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaxId() {
    // Highest deckSuggestedSpreadId in the table, or 0 when it is empty
    final String _sql = "SELECT deckSuggestedSpreadId FROM DeckSuggestedSpread ORDER BY deckSuggestedSpreadId DESC LIMIT 1";
    // No argument slots, since this query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // moveToFirst is false only for an empty table; otherwise the descending sort with LIMIT 1
      // leaves the top id, so ids 3, 8 and 11 give 11.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        // A table whose only id is 0 also yields 0, so the result cannot tell that case apart from
        // an empty table.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updatePosition(final int deckId, final int spreadId, final int position) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updatePositionStatement.acquire();
    int _argIndex = 1;
    // position takes the first placeholder although it is the last parameter, then deckId and
    // spreadId follow; updatePosition(4, 9, 2) runs SET position = 2 WHERE deckId LIKE 4 AND
    // spreadId LIKE 9.
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deckId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, spreadId);
    this.database.beginTransaction();
    try {
      // All rows with that pair get the new position; when none match, nothing changes and no
      // error is raised.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updatePositionStatement.release(_stmt);
    }
  }

  /**
   * No type converters are needed: isDefault is converted by hand above, and the rest are ints.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
