/*
 * Persists SubscriptionEntity rows in the Subscription table and exposes them as observable
 * LiveData. insertAll writes a list inside one transaction, and deleteAll empties the table in
 * another; both call assertNotSuspendingTransaction before anything else. getAll runs no query
 * when called. It hands a Callable to the invalidation tracker, which reruns the query whenever
 * the Subscription table changes while the LiveData is active. Writes made through insertAll or
 * deleteAll therefore reach observers without further calls.
 */
package app.dao.spread;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrenix.base.entity.SubscriptionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation for the Subscription table, extending SubscriptionDao. Purchase flags
 * are stored as int columns and millisecond times as strings.
 */
public final class SubscriptionDaoImpl extends SubscriptionDao {
  /**
   * Shared by every adapter, statement and query here; it also supplies the invalidation tracker
   * used by getAll.
   */
  private final RoomDatabase database;

  /**
   * Used by insertAll; its bind fills twelve positions in the INSERT's column order.
   */
  private final EntityInsertionAdapter<SubscriptionEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> updateAdapter;

  /**
   * Argument-free DELETE reused by deleteAll through acquire/release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public SubscriptionDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SubscriptionEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SubscriptionEntity entity) {
        // nullif(?, 0) in the SQL turns a primaryKey of 0 into NULL, so a key of 0 is never
        // stored. A key of 5 is written as 5 and, under OR REPLACE, overwrites an existing row 5.
        statement.bindLong(1, entity.getPrimaryKey());
        // The int fields are bound with bindLong and need no null check; only the four String
        // fields below take the bindNull branch.
        statement.bindLong(2, entity.getSubAlreadyOwned());
        statement.bindLong(3, entity.getIsLocalPurchase());
        // bindString expects a non-null value, so null sku, purchaseToken and time strings take
        // bindNull.
        if (entity.getSku() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSku());
        }
        if (entity.getPurchaseToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPurchaseToken());
        }
        statement.bindLong(6, entity.getIsEntitlementActive());
        statement.bindLong(7, entity.getWillRenew());
        // A null activeUntilMillisec becomes SQL NULL. Any other value is bound as text exactly as
        // the string holds it, with no parsing into a number.
        if (entity.getActiveUntilMillisec() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getActiveUntilMillisec());
        }
        statement.bindLong(9, entity.getIsFreeTrial());
        statement.bindLong(10, entity.getIsGracePeriod());
        statement.bindLong(11, entity.getIsAccountHold());
        if (entity.getStartTimeMillis() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStartTimeMillis());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Subscription` (`primaryKey`,`subAlreadyOwned`,`isLocalPurchase`,`sku`,`purchaseToken`,`isEntitlementActive`,`willRenew`,`activeUntilMillisec`,`isFreeTrial`,`isGracePeriod`,`isAccountHold`,`startTimeMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SubscriptionEntity entity) {
        // Only primaryKey is bound, so the delete matches on the key alone.
        statement.bindLong(1, entity.getPrimaryKey());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `Subscription` WHERE `primaryKey` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SubscriptionEntity entity) {
        // primaryKey fills position 1 for SET and position 13 for WHERE, so the update never moves
        // a row to another key.
        statement.bindLong(1, entity.getPrimaryKey());
        statement.bindLong(2, entity.getSubAlreadyOwned());
        statement.bindLong(3, entity.getIsLocalPurchase());
        if (entity.getSku() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSku());
        }
        if (entity.getPurchaseToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPurchaseToken());
        }
        statement.bindLong(6, entity.getIsEntitlementActive());
        statement.bindLong(7, entity.getWillRenew());
        if (entity.getActiveUntilMillisec() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getActiveUntilMillisec());
        }
        statement.bindLong(9, entity.getIsFreeTrial());
        statement.bindLong(10, entity.getIsGracePeriod());
        statement.bindLong(11, entity.getIsAccountHold());
        if (entity.getStartTimeMillis() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStartTimeMillis());
        }
        statement.bindLong(13, entity.getPrimaryKey());
      }

      @Override
      public String createQuery() {
        // OR ABORT raises an error on a constraint failure rather than replacing rows.
        return "UPDATE OR ABORT `Subscription` SET `primaryKey` = ?,`subAlreadyOwned` = ?,`isLocalPurchase` = ?,`sku` = ?,`purchaseToken` = ?,`isEntitlementActive` = ?,`willRenew` = ?,`activeUntilMillisec` = ?,`isFreeTrial` = ?,`isGracePeriod` = ?,`isAccountHold` = ?,`startTimeMillis` = ? WHERE `primaryKey` = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so each execution removes every row in Subscription.
        return "DELETE FROM Subscription";
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * With an empty list, the transaction opens and commits without writing. Two entities with the
   * same nonzero primaryKey leave only the later one, through OR REPLACE.
   */
  @Override
  public void insertAll(List<? extends SubscriptionEntity> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // setTransactionSuccessful() follows only after insert() has returned for the entire list. An exception from any entity
      // skips it, and the finally step runs regardless.
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The row count returned by executeUpdateDelete is discarded; on an empty table the call still
   * opens and commits a transaction.
   */
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, whether or not the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * The RoomSQLiteQuery is acquired once here and reused by every run of the Callable. The
   * returned LiveData computes its first value only once it becomes active.
   */
  @Override
  public LiveData<List<SubscriptionEntity>> getAll() {
    // Each column is aliased to the entity's field name, so the getColumnIndexOrThrow lookups
    // below find them by name.
    final String _sql = "SELECT `Subscription`.`primaryKey` AS `primaryKey`, `Subscription`.`subAlreadyOwned` AS `subAlreadyOwned`, `Subscription`.`isLocalPurchase` AS `isLocalPurchase`, `Subscription`.`sku` AS `sku`, `Subscription`.`purchaseToken` AS `purchaseToken`, `Subscription`.`isEntitlementActive` AS `isEntitlementActive`, `Subscription`.`willRenew` AS `willRenew`, `Subscription`.`activeUntilMillisec` AS `activeUntilMillisec`, `Subscription`.`isFreeTrial` AS `isFreeTrial`, `Subscription`.`isGracePeriod` AS `isGracePeriod`, `Subscription`.`isAccountHold` AS `isAccountHold`, `Subscription`.`startTimeMillis` AS `startTimeMillis` FROM Subscription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names Subscription as the only table whose changes trigger a rerun, and false
    // means the query does not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"Subscription"}, false, new Callable<List<SubscriptionEntity>>() {
      // Invoked by Room on a background executor: first when the LiveData becomes active, then
      // after each invalidation of the table while it stays active. Each run opens a fresh cursor
      // over the same statement.
      @Override
      public List<SubscriptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are resolved by name on every run; a missing column throws before any
          // row is mapped.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfSubAlreadyOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "subAlreadyOwned");
          final int _cursorIndexOfIsLocalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalPurchase");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
          final int _cursorIndexOfIsEntitlementActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isEntitlementActive");
          final int _cursorIndexOfWillRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "willRenew");
          final int _cursorIndexOfActiveUntilMillisec = CursorUtil.getColumnIndexOrThrow(_cursor, "activeUntilMillisec");
          final int _cursorIndexOfIsFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrial");
          final int _cursorIndexOfIsGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "isGracePeriod");
          final int _cursorIndexOfIsAccountHold = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountHold");
          final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
          // Presized from the row count. An empty table gives an empty list, which observers
          // receive as a value rather than null.
          final List<SubscriptionEntity> _result = new ArrayList<SubscriptionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubscriptionEntity _item;
            final int _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
            final int _tmpSubAlreadyOwned;
            _tmpSubAlreadyOwned = _cursor.getInt(_cursorIndexOfSubAlreadyOwned);
            final int _tmpIsLocalPurchase;
            _tmpIsLocalPurchase = _cursor.getInt(_cursorIndexOfIsLocalPurchase);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpPurchaseToken;
            if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
              _tmpPurchaseToken = null;
            } else {
              _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
            }
            final int _tmpIsEntitlementActive;
            _tmpIsEntitlementActive = _cursor.getInt(_cursorIndexOfIsEntitlementActive);
            final int _tmpWillRenew;
            _tmpWillRenew = _cursor.getInt(_cursorIndexOfWillRenew);
            final String _tmpActiveUntilMillisec;
            if (_cursor.isNull(_cursorIndexOfActiveUntilMillisec)) {
              _tmpActiveUntilMillisec = null;
            } else {
              _tmpActiveUntilMillisec = _cursor.getString(_cursorIndexOfActiveUntilMillisec);
            }
            final int _tmpIsFreeTrial;
            _tmpIsFreeTrial = _cursor.getInt(_cursorIndexOfIsFreeTrial);
            final int _tmpIsGracePeriod;
            _tmpIsGracePeriod = _cursor.getInt(_cursorIndexOfIsGracePeriod);
            final int _tmpIsAccountHold;
            _tmpIsAccountHold = _cursor.getInt(_cursorIndexOfIsAccountHold);
            final String _tmpStartTimeMillis;
            if (_cursor.isNull(_cursorIndexOfStartTimeMillis)) {
              _tmpStartTimeMillis = null;
            } else {
              _tmpStartTimeMillis = _cursor.getString(_cursorIndexOfStartTimeMillis);
            }
            // The arguments follow the SQL's column order: key, two int fields, sku, token, two
            // int fields, end time, three int fields, start time.
            _item = new SubscriptionEntity(_tmpPrimaryKey,_tmpSubAlreadyOwned,_tmpIsLocalPurchase,_tmpSku,_tmpPurchaseToken,_tmpIsEntitlementActive,_tmpWillRenew,_tmpActiveUntilMillisec,_tmpIsFreeTrial,_tmpIsGracePeriod,_tmpIsAccountHold,_tmpStartTimeMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays bound so the next rerun can
          // execute it again.
          _cursor.close();
        }
      }

      // The query stays bound for the lifetime of the LiveData; release it once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
