/*
 * Implements CategoryDao on top of Room's insertion and deletion-or-update adapters and its query
 * helpers. The three writes bind the same five columns through bindCategory. getAll and getById
 * build their query and hand it to readCategories, which maps each row to a CategoryEntity and
 * releases the query. count reads a single int column directly. Every public method first asserts
 * that it is not running inside a suspending Room transaction.
 */
package app.dao.category;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrenix.base.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the Category table, in the same form as the other DAO implementations: every write runs
 * in its own transaction, every read closes its cursor and releases its query.
 */
public final class CategoryDaoImpl extends CategoryDao {
  /**
   * Every adapter and query runs against this database, and each write is wrapped in a transaction
   * on it.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CategoryEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> updateAdapter;

  public CategoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Unlike the History inserts, the key is bound without nullif, so an id of 0 is written as 0
    // and replaces any row already stored at 0.
    this.insertionAdapter = new EntityInsertionAdapter<CategoryEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Category` (`categoryId`,`isDefault`,`name`,`additionalName`,`position`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
        bindCategory(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Category` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
        // Only the key is bound. An id with no stored row deletes nothing and raises no error.
        statement.bindLong(1, entity.getCategoryId());
      }
    };
    // Placeholders 1 to 5 come from bindCategory and placeholder 6 is the WHERE key. categoryId
    // fills both 1 and 6, so the key is rewritten to itself.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Category` SET `categoryId` = ?,`isDefault` = ?,`name` = ?,`additionalName` = ?,`position` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
        bindCategory(statement, entity);
        statement.bindLong(6, entity.getCategoryId());
      }
    };
  }

  /**
   * Positions 1 to 5 follow the column list, which the insert and update queries give in the same
   * order. Reordering here would move values into the wrong columns without an error.
   */
  private static void bindCategory(final SupportSQLiteStatement statement, final CategoryEntity entity) {
    statement.bindLong(1, entity.getCategoryId());
    // Stored as 1 or 0. readCategories turns any nonzero value back into true.
    statement.bindLong(2, entity.isDefault() ? 1 : 0);
    statement.bindString(3, entity.getName());
    statement.bindString(4, entity.getAdditionalName());
    statement.bindLong(5, entity.getPosition());
  }

  @Override
  public long insert(final CategoryEntity category) {
    // Throws when called from inside a suspending transaction, before any statement runs.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the written row.
      final long _result = insertionAdapter.insertAndReturnId(category);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final CategoryEntity category) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(category);
      // Reached only when handle returns. If it throws, endTransaction rolls the update back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final CategoryEntity category) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(category);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<CategoryEntity> getAll() {
    // The query takes no arguments. readCategories releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Category ORDER BY position DESC, categoryId DESC", 0);
    return readCategories(_statement);
  }

  @Override
  public CategoryEntity getById(final int categoryId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Category WHERE categoryId = ?", 1);
    _statement.bindLong(1, categoryId);
    final List<CategoryEntity> _result = readCategories(_statement);
    // Only the first row is used. An empty result gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public int count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT categoryId FROM Category ORDER BY categoryId DESC LIMIT 1", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // An empty table makes moveToFirst false, so the result is 0. Example: with ids 2, 5 and 9
      // stored, the result is 9.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // The cursor is closed before the query goes back to Room's pool, whether the read succeeded
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes ownership of the query: it runs it, maps the rows and releases the query in finally, so
   * callers must not use it afterwards.
   */
  private List<CategoryEntity> readCategories(final RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAdditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalName");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // Presized to the row count. No rows give an empty list, not null.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the CategoryEntity constructor order. isDefault is true for any nonzero
        // stored value.
        _result.add(new CategoryEntity(_cursor.getInt(_cursorIndexOfCategoryId),
            _cursor.getInt(_cursorIndexOfIsDefault) != 0,
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfAdditionalName),
            _cursor.getInt(_cursorIndexOfPosition)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All five columns are ints, booleans or Strings, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
