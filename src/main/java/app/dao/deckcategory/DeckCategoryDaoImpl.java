/*
 * Stores and reads the rows that place a deck inside a category at a position, using the Room
 * database passed to the constructor. The constructor builds each statement object once. Each
 * write method then runs one statement inside its own transaction, and the ones using a shared
 * statement hand it back in a finally block. getByCategoryId reads through a pooled query and a
 * cursor, building one DeckCategory per row. The hand-written filters compare int ids with LIKE; a
 * number's text holds no wildcard characters, so this acts as an exact match.
 */
package app.dao.deckcategory;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrenix.base.entity.DeckCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for DeckCategory rows, which link a deck to a category with a position. All four fields are
 * primitive ints, so nothing is ever bound or read as NULL.
 */
public final class DeckCategoryDaoImpl extends DeckCategoryDao {
  private final RoomDatabase database;

  /**
   * Used by insert; its createQuery and bind are fixed here, so the same SQL is reused on every
   * call.
   */
  private final EntityInsertionAdapter<DeckCategory> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DeckCategory> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DeckCategory> updateAdapter;

  /**
   * One compiled UPDATE reused across updatePosition calls; each acquire must be paired with a
   * release so the statement can be handed out again.
   */
  private final SharedSQLiteStatement updatePositionStatement;

  private final SharedSQLiteStatement deleteByCategoryAndDeckStatement;

  private final SharedSQLiteStatement deleteByCategoryStatement;

  public DeckCategoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DeckCategory>(database) {
      @Override
      public String createQuery() {
        // nullif maps a deckCategoryId of 0 to NULL, so a new link is not stored under key 0. A
        // nonzero id that already exists is replaced whole by OR REPLACE.
        return "INSERT OR REPLACE INTO `DeckCategory` (`deckCategoryId`,`deckId`,`categoryId`,`position`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DeckCategory entity) {
        // Binding order must follow the column list in createQuery: id, deckId, categoryId,
        // position.
        statement.bindLong(1, entity.getDeckCategoryId());
        statement.bindLong(2, entity.getDeckId());
        statement.bindLong(3, entity.getCategoryId());
        statement.bindLong(4, entity.getPosition());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DeckCategory>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DeckCategory` WHERE `deckCategoryId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DeckCategory entity) {
        // Only the id is bound, so the entity's other fields play no part in which row is deleted.
        statement.bindLong(1, entity.getDeckCategoryId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeckCategory>(database) {
      @Override
      public String createQuery() {
        // The fifth placeholder is the WHERE key, so deckCategoryId is bound both as a value and
        // as the match.
        return "UPDATE OR ABORT `DeckCategory` SET `deckCategoryId` = ?,`deckId` = ?,`categoryId` = ?,`position` = ? WHERE `deckCategoryId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DeckCategory entity) {
        statement.bindLong(1, entity.getDeckCategoryId());
        statement.bindLong(2, entity.getDeckId());
        statement.bindLong(3, entity.getCategoryId());
        statement.bindLong(4, entity.getPosition());
        statement.bindLong(5, entity.getDeckCategoryId());
      }
    };
    this.updatePositionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DeckCategory SET position = ? WHERE categoryId LIKE ? AND deckId LIKE ?";
        return _query;
      }
    };
    this.deleteByCategoryAndDeckStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeckCategory WHERE categoryId LIKE ? AND deckId LIKE ?";
        return _query;
      }
    };
    this.deleteByCategoryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeckCategory WHERE categoryId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DeckCategory deckCategory) {
    // Room's guard runs before anything is opened and throws if called from inside a suspending
    // transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
    // The result is the rowid SQLite reports for the row just written.
    final long _result = this.insertionAdapter.insertAndReturnId(deckCategory);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; if the insert throws,
      // the write is rolled back and the exception propagates.
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteByCategoryAndDeck(final int categoryId, final int deckId) {
    this.database.assertNotSuspendingTransaction();
    // The shared DELETE is acquired and bound before the transaction opens, and release in the
    // finally returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteByCategoryAndDeckStatement.acquire();
    int _argIndex = 1;
    // categoryId fills the first placeholder and deckId the second, following the WHERE clause
    // rather than the insert's column order.
    _stmt.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deckId);
    this.database.beginTransaction();
    try {
      // The count of deleted rows is discarded, so a pair with no link deletes nothing and raises
      // no error, while every row holding both ids is removed.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByCategoryAndDeckStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByCategoryId(final int categoryId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByCategoryStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    this.database.beginTransaction();
    try {
      // Removes every link of the category at once, whatever decks they point to; a category with
      // no links leaves the table unchanged.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByCategoryStatement.release(_stmt);
    }
  }

  @Override
  public List<DeckCategory> getByCategoryId(final int categoryId) {
    // The highest position comes first. A category with no links gives an empty list.
    final String _sql = "SELECT * FROM DeckCategory WHERE categoryId LIKE ? ORDER BY position DESC";
    // Pooled query with one argument slot; the finally below must release it so the pool can reuse
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // LIKE compares the bound int as text, so categoryId 12 matches rows holding 12 but not 112 or
    // 120.
    _statement.bindLong(_argIndex, categoryId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop; a missing column throws instead
      // of reading the wrong index.
      final int _cursorIndexOfDeckCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deckCategoryId");
      final int _cursorIndexOfDeckId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final List<DeckCategory> _result = new ArrayList<DeckCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeckCategory _item;
        final int _tmpDeckCategoryId;
        // Every column is read with getInt and no isNull check, matching the primitive fields.
        _tmpDeckCategoryId = _cursor.getInt(_cursorIndexOfDeckCategoryId);
        final int _tmpDeckId;
        _tmpDeckId = _cursor.getInt(_cursorIndexOfDeckId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        // Constructor arguments follow the insert's column order: id, deckId, categoryId,
        // position.
        _item = new DeckCategory(_tmpDeckCategoryId,_tmpDeckId,_tmpCategoryId,_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updatePosition(final int categoryId, final int deckId, final int position) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updatePositionStatement.acquire();
    int _argIndex = 1;
    // position takes the first placeholder even though it is the last parameter, then categoryId
    // and deckId follow; updatePosition(3, 7, 0) runs SET position = 0 WHERE categoryId LIKE 3 AND
    // deckId LIKE 7.
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, deckId);
    this.database.beginTransaction();
    try {
      // Every row holding that pair gets the new position; when none match, nothing changes and no
      // error is raised.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updatePositionStatement.release(_stmt);
    }
  }

  /**
   * No type converters are needed, since all columns are plain ints.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
