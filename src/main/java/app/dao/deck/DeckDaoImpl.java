/*
 * Stores and reads deck settings in the SQLite table Deck through Room, as the concrete DAO behind
 * DeckDao. Whole-row writes go through two entity adapters, which bind a DeckEntity's fields to
 * numbered placeholders. Single-column changes go through cached SharedSQLiteStatement objects.
 * Each of those changes follows the same order: acquire the statement, bind arguments, begin a
 * transaction, execute, mark the transaction successful, end it, then release the statement. The
 * four reads each run a SELECT, find column indexes by name, turn every row into a DeckEntity and
 * close the cursor in finally. All work shares the one RoomDatabase held in __db.
 */
package app.dao.deck;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrenix.base.entity.DeckEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the Deck table. Each DeckEntity maps to 23 columns in one fixed order: deckId,
 * isUnlock, isSpecial, isTrial, downloaded, isSubscribed, isCardOfTheDay, enableJump,
 * enableAdvice, enableReversed, isUseMajorsOnly, significator, drawFrom, isDrawCardsFaceUp,
 * fullScreenCardsShow, whichCardMeaningToUse, pathServerDownload, expirationDate,
 * expirationDateTrial, lastUsedDay, position, positionMyDeck, isBillingSubscription. The insert,
 * the update and every read below depend on that order.
 */
@SuppressWarnings("unchecked")
public final class DeckDaoImpl extends DeckDao {
  /**
   * Database every method runs against. Writes open and close their own transaction on it, and
   * reads query it directly. None of the shown methods are suspending, so each first asserts that
   * no suspending transaction is active.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used only by insert. Its createQuery text and its bind method are built once in the
   * constructor, and Room compiles and reuses the statement for later inserts.
   */
  private final EntityInsertionAdapter<DeckEntity> __insertionAdapterOfDeckEntity;

  private final EntityDeletionOrUpdateAdapter<DeckEntity> __deletionAdapterOfDeckEntity;

  /**
   * Adapter used by updateDeck. It writes all 23 columns of the row whose stored deckId equals the
   * entity's deckId.
   */
  private final EntityDeletionOrUpdateAdapter<DeckEntity> __updateAdapterOfDeckEntity;

  /**
   * Each SharedSQLiteStatement field below wraps one UPDATE string. Room compiles it on first
   * acquire and hands the compiled statement back on later acquires while it is not in use. Every
   * caller must therefore release it after use, or the next caller gets a fresh compile instead of
   * the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfSetIsCardOfTheDay;

  private final SharedSQLiteStatement __preparedStmtOfRemoveCard;

  private final SharedSQLiteStatement __preparedStmtOfSetBilledFlag;

  private final SharedSQLiteStatement __preparedStmtOfSetPaidFlag;

  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  private final SharedSQLiteStatement __preparedStmtOfSetIsSpecial;

  private final SharedSQLiteStatement __preparedStmtOfSetLastUsedDay;

  private final SharedSQLiteStatement __preparedStmtOfSetPosition;

  private final SharedSQLiteStatement __preparedStmtOfSetPositionMyDeck;

  private final SharedSQLiteStatement __preparedStmtOfSetSignificator;

  private final SharedSQLiteStatement __preparedStmtOfSetIsUseMajorsOnly;

  private final SharedSQLiteStatement __preparedStmtOfSetIsDrawCardsFaceUp;

  private final SharedSQLiteStatement __preparedStmtOfSetFullScreenCardsShow;

  private final SharedSQLiteStatement __preparedStmtOfSetWhichCardMeaningToUse;

  private final SharedSQLiteStatement __preparedStmtOfSetDrawFrom;

  public DeckDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies two things: the SQL text, and a bind method that fills
    // placeholders 1 to 23 from the entity's getters in the column order above.
    this.__insertionAdapterOfDeckEntity = new EntityInsertionAdapter<DeckEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n receives column n of the list, so a column added here needs a matching
        // bind at the same index in bind, in the update adapter and in each read. Otherwise values
        // land in the wrong columns without any error.
        return "INSERT OR REPLACE INTO `Deck` (`deckId`,`isUnlock`,`isSpecial`,`isTrial`,`downloaded`,`isSubscribed`,`isCardOfTheDay`,`enableJump`,`enableAdvice`,`enableReversed`,`isUseMajorsOnly`,`significator`,`drawFrom`,`isDrawCardsFaceUp`,`fullScreenCardsShow`,`whichCardMeaningToUse`,`pathServerDownload`,`expirationDate`,`expirationDateTrial`,`lastUsedDay`,`position`,`positionMyDeck`,`isBillingSubscription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeckEntity value) {
        // Nullable fields are checked before binding: null becomes SQL NULL, and anything else is
        // bound with the typed call. For deckId a null means the row has a NULL key, which no
        // `deckId = ?` or `deckId LIKE ?` lookup in this class can match.
        if (value.getDeckId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeckId());
        }
        // isUnlock is bound as text from a String getter, while removeCard writes the integer 1
        // into the same column. The queries in this class test it with LIKE, which compares text
        // forms, so both a stored "1" and a stored 1 count as unlocked by getPendingCards.
        if (value.getIsUnlock() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIsUnlock());
        }
        if (value.getIsSpecial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsSpecial());
        }
        if (value.getIsTrial() == null) {
          stmt.bindNull(4);
        } else {
          // The null test has to come before bindLong. bindLong takes a primitive long, so passing
          // a null wrapper would be unboxed and throw a NullPointerException.
          stmt.bindLong(4, value.getIsTrial());
        }
        if (value.getDownloaded() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDownloaded());
        }
        if (value.getIsSubscribed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIsSubscribed());
        }
        if (value.getIsCardOfTheDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIsCardOfTheDay());
        }
        if (value.getEnableJump() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEnableJump());
        }
        if (value.getEnableAdvice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEnableAdvice());
        }
        if (value.getEnableReversed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getEnableReversed());
        }
        // Columns 11 to 16 are bound with no null branch, so the entity always supplies a number
        // for them. The reads mirror this by calling getInt without an isNull test.
        stmt.bindLong(11, value.getIsUseMajorsOnly());
        stmt.bindLong(12, value.getSignificator());
        stmt.bindLong(13, value.getDrawFrom());
        stmt.bindLong(14, value.getIsDrawCardsFaceUp());
        stmt.bindLong(15, value.getFullScreenCardsShow());
        stmt.bindLong(16, value.getWhichCardMeaningToUse());
        // The three text columns at 17 to 19 are stored exactly as given. The dates are kept as
        // strings, with no parsing or type converter, so their format is whatever the caller
        // stores.
        if (value.getPathServerDownload() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPathServerDownload());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExpirationDate());
        }
        if (value.getExpirationDateTrial() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExpirationDateTrial());
        }
        // lastUsedDay is bound with bindLong from a nullable getter. A null leaves the column
        // NULL, which reads back as a null Long rather than 0.
        if (value.getLastUsedDay() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getLastUsedDay());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPosition());
        }
        // Columns 22 and 23 close the list. Like 11 to 16 they have no null branch, and
        // getAllDecks and the other reads again take them with plain getInt.
        stmt.bindLong(22, value.getPositionMyDeck());
        stmt.bindLong(23, value.getIsBillingSubscription());
      }
    };
    // The delete matches on deckId only, and every other field of the passed DeckEntity is ignored. A
    // null deckId binds NULL, and `deckId = NULL` is never true in SQL, so nothing is deleted in
    // that case.
    this.__deletionAdapterOfDeckEntity = new EntityDeletionOrUpdateAdapter<DeckEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Deck` WHERE `deckId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeckEntity value) {
        if (value.getDeckId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeckId());
        }
      }
    };
    // The update binds 24 arguments: placeholders 1 to 23 mirror the insert's bind, and
    // placeholder 24 feeds the WHERE clause.
    this.__updateAdapterOfDeckEntity = new EntityDeletionOrUpdateAdapter<DeckEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint failure stops this statement, undoes its own change and
        // throws. In updateDeck that exception skips setTransactionSuccessful, so endTransaction
        // rolls the whole transaction back.
        return "UPDATE OR ABORT `Deck` SET `deckId` = ?,`isUnlock` = ?,`isSpecial` = ?,`isTrial` = ?,`downloaded` = ?,`isSubscribed` = ?,`isCardOfTheDay` = ?,`enableJump` = ?,`enableAdvice` = ?,`enableReversed` = ?,`isUseMajorsOnly` = ?,`significator` = ?,`drawFrom` = ?,`isDrawCardsFaceUp` = ?,`fullScreenCardsShow` = ?,`whichCardMeaningToUse` = ?,`pathServerDownload` = ?,`expirationDate` = ?,`expirationDateTrial` = ?,`lastUsedDay` = ?,`position` = ?,`positionMyDeck` = ?,`isBillingSubscription` = ? WHERE `deckId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeckEntity value) {
        if (value.getDeckId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeckId());
        }
        if (value.getIsUnlock() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIsUnlock());
        }
        if (value.getIsSpecial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsSpecial());
        }
        if (value.getIsTrial() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIsTrial());
        }
        if (value.getDownloaded() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDownloaded());
        }
        if (value.getIsSubscribed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIsSubscribed());
        }
        if (value.getIsCardOfTheDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIsCardOfTheDay());
        }
        if (value.getEnableJump() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEnableJump());
        }
        if (value.getEnableAdvice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEnableAdvice());
        }
        if (value.getEnableReversed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getEnableReversed());
        }
        stmt.bindLong(11, value.getIsUseMajorsOnly());
        stmt.bindLong(12, value.getSignificator());
        stmt.bindLong(13, value.getDrawFrom());
        stmt.bindLong(14, value.getIsDrawCardsFaceUp());
        stmt.bindLong(15, value.getFullScreenCardsShow());
        stmt.bindLong(16, value.getWhichCardMeaningToUse());
        if (value.getPathServerDownload() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPathServerDownload());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExpirationDate());
        }
        if (value.getExpirationDateTrial() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExpirationDateTrial());
        }
        if (value.getLastUsedDay() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getLastUsedDay());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPosition());
        }
        stmt.bindLong(22, value.getPositionMyDeck());
        stmt.bindLong(23, value.getIsBillingSubscription());
        // Placeholder 24 takes the same deckId as placeholder 1, so the row is located by the
        // entity's own key and the key cannot be renamed through updateDeck. For an entity with
        // deckId "7" the statement sets deckId = "7" WHERE deckId = "7". If no stored row has that
        // key, nothing is changed and no row is added.
        if (value.getDeckId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeckId());
        }
      }
    };
    // The per-column statements match with `deckId LIKE ?`, while their callers bind the id with
    // bindLong. SQLite turns the integer into its text form for LIKE, so an argument of 12 matches
    // a stored "12" but not "012" or "12a". Digits carry no wildcards, so at most the rows with
    // exactly that text are touched.
    this.__preparedStmtOfSetDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Deck SET downloaded = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetIsCardOfTheDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Deck SET isCardOfTheDay = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isUnlock is set to the literal 1 here, so this statement has a single placeholder, the
        // deck id. removeCard binds it at index 1.
        final String _query = "UPDATE Deck SET isUnlock = 1 WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetBilledFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Deck SET isBillingSubscription = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPaidFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Deck SET isUnlock = 0 WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes isSubscribed. setFavorite fills this placeholder with 1 or 0 from a boolean.
        final String _query = "UPDATE Deck SET isSubscribed = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetIsSpecial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes isSpecial, one of the two columns getSpecialDownloadedDecks filters on.
        final String _query = "UPDATE Deck SET isSpecial = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastUsedDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // lastUsedDay is a 64-bit-capable column here. setLastUsedDay binds the caller's long
        // unchanged.
        final String _query = "UPDATE Deck SET lastUsedDay = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // position is the sort key of every list query in this class, so changing it reorders
        // getAllDecks, getSpecialDownloadedDecks and getPendingCards on their next call.
        final String _query = "UPDATE Deck SET position = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPositionMyDeck = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // positionMyDeck is read back by every read, but no ORDER BY in this class uses it. Any
        // ordering by this value has to happen in the caller.
        final String _query = "UPDATE Deck SET positionMyDeck = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSignificator = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Deck SET significator = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetIsUseMajorsOnly = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Deck SET isUseMajorsOnly = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetIsDrawCardsFaceUp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Deck SET isDrawCardsFaceUp = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFullScreenCardsShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Deck SET fullScreenCardsShow = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetWhichCardMeaningToUse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Deck SET whichCardMeaningToUse = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDrawFrom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Deck SET drawFrom = ? WHERE deckId LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Writes every column of the stored row whose deckId equals deck's deckId. The adapter's handle
   * runs the bound UPDATE, and the count of changed rows it returns is not passed on. A caller
   * cannot tell from this method whether a row existed.
   */
  @Override
  public void updateDeck(final DeckEntity deck) {
    __db.assertNotSuspendingTransaction();
    // The update runs inside an explicit transaction. If handle throws, setTransactionSuccessful
    // is never reached and endTransaction in finally rolls back, so a failed update leaves the
    // table as it was.
    __db.beginTransaction();
    try {
      __updateAdapterOfDeckEntity.handle(deck);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * INSERT OR REPLACE: a deck whose deckId is already stored is overwritten as a whole.
   */
  @Override
  public long insert(final DeckEntity deck) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the INSERT OR REPLACE and returns the SQLite row id of the written
      // row. The value is captured before setTransactionSuccessful and returned only after
      // endTransaction has committed in finally.
      final long _result = __insertionAdapterOfDeckEntity.insertAndReturnId(deck);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCard(final int deckID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBilledFlag.acquire();
    _stmt.bindLong(1, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetBilledFlag.release(_stmt);
    }
  }

  @Override
  public void setIsCardOfTheDay(final int deckID, final int status) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. status goes to
    // placeholder 1 (the SET value) and deckID to placeholder 2 (the LIKE match), the same order
    // as in the query text.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsCardOfTheDay.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits when setTransactionSuccessful has run and rolls back otherwise. The
      // statement is released only after that, so it stays owned until the transaction is finished
      // and can then be reused by the next setIsCardOfTheDay call.
      __db.endTransaction();
      __preparedStmtOfSetIsCardOfTheDay.release(_stmt);
    }
  }

  /**
   * Writes downloaded. getSpecialDownloadedDecks only returns rows where this column is LIKE 1, so
   * writing any other value drops the deck from that list.
   */
  @Override
  public void setDownloaded(final int deckID, final int status) {
    __db.assertNotSuspendingTransaction();
    // setDownloaded follows the same acquire, bind, transaction, release order as the other
    // setters. The status is stored as given, with no range check, so any int is accepted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDownloaded.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDownloaded.release(_stmt);
    }
  }

  @Override
  public void setFavorite(final int deckID, final boolean status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    // The boolean is stored as 1 for true and 0 for false, since the statement binds numbers only.
    // A later read through getAllDecks returns isSubscribed as an Integer with that 1 or 0.
    _stmt.bindLong(1, status ? 1 : 0);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  /**
   * Writes isSpecial as 1 or 0. Rows inserted through bind hold isSpecial as text, but LIKE
   * compares text forms, so getSpecialDownloadedDecks matches both a stored "1" and a stored 1.
   * Passing false removes the deck from getSpecialDownloadedDecks.
   */
  @Override
  public void setIsSpecial(final int deckID, final boolean status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsSpecial.acquire();
    // Same boolean-to-1-or-0 mapping as setFavorite. A stored 1 satisfies `isSpecial LIKE 1`,
    // which is one half of the filter in getSpecialDownloadedDecks.
    _stmt.bindLong(1, status ? 1 : 0);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetIsSpecial.release(_stmt);
    }
  }

  @Override
  public void removeCard(final int deckID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCard.acquire();
    // Only one argument is bound, because the query writes the literal 1. After this call the
    // matching deck meets the `isUnlock LIKE 1` filter of getPendingCards.
    _stmt.bindLong(1, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCard.release(_stmt);
    }
  }

  /**
   * Stores the full long in lastUsedDay. getDeck and the list queries read it back with getLong,
   * so the value is not truncated.
   */
  @Override
  public void setLastUsedDay(final int deckID, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastUsedDay.acquire();
    // timestamp is bound as a full long. A value past the int range, such as a millisecond clock
    // reading, is kept intact.
    _stmt.bindLong(1, timestamp);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLastUsedDay.release(_stmt);
    }
  }

  /**
   * position drives ORDER BY position DESC in getAllDecks, getSpecialDownloadedDecks and
   * getPendingCards. A higher sortIndex moves the deck earlier in those lists.
   */
  @Override
  public void setPosition(final int deckID, final int sortIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPosition.acquire();
    // sortIndex is stored as given. Decks that share a value come out of the DESC ordering in an
    // order SQLite does not fix, so distinct values give a stable list.
    _stmt.bindLong(1, sortIndex);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPosition.release(_stmt);
    }
  }

  @Override
  public void setPositionMyDeck(final int deckID, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPositionMyDeck.acquire();
    // Stores the value in positionMyDeck. No query here sorts or filters on it, so the change
    // shows only in the field values of the returned DeckEntity objects.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPositionMyDeck.release(_stmt);
    }
  }

  @Override
  public void setSignificator(final int deckID, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSignificator.acquire();
    // significator is a non-null int column. The value written here comes back unchanged from
    // getInt in every read.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetSignificator.release(_stmt);
    }
  }

  @Override
  public void setIsUseMajorsOnly(final int deckID, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsUseMajorsOnly.acquire();
    // isUseMajorsOnly takes any int the caller passes. Nothing in this class limits it to 0 or 1.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetIsUseMajorsOnly.release(_stmt);
    }
  }

  @Override
  public void setIsDrawCardsFaceUp(final int deckID, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsDrawCardsFaceUp.acquire();
    // Same two-argument pattern as the other int setters. A deckID that matches no row makes
    // executeUpdateDelete change nothing, and the transaction still commits without error.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetIsDrawCardsFaceUp.release(_stmt);
    }
  }

  @Override
  public void setFullScreenCardsShow(final int deckID, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFullScreenCardsShow.acquire();
    // fullScreenCardsShow is updated alone, so the other 22 columns of the row keep their stored
    // values. Only updateDeck and insert rewrite the whole row.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFullScreenCardsShow.release(_stmt);
    }
  }

  @Override
  public void setDrawFrom(final int deckID, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDrawFrom.acquire();
    // drawFrom is written with the value bound first and the id second. Swapping the two bindLong
    // calls would write the deck id into drawFrom and match on the status value.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, deckID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDrawFrom.release(_stmt);
    }
  }

  @Override
  public DeckEntity getDeck(final int deckID) {
    // SELECT * pulls every column, and the indexes are then looked up by name, so the table's
    // physical column order does not matter here. As in the setters, the integer id is matched
    // against the text deckId through LIKE.
    final String _sql = "SELECT * FROM Deck WHERE deckId LIKE ?";
    // RoomSQLiteQuery instances are pooled. acquire takes one with room for one argument, and the
    // release in finally returns it to the pool after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deckID);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor into memory, and null passes no
    // cancellation signal. The returned cursor reads directly from the database, which is why it
    // must be closed in finally.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow resolves each column by name and throws if one is missing. A column
      // renamed in the table but not here fails loudly at this point instead of returning wrong
      // data.
      final int _cursorIndexOfDeckId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfIsUnlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfIsSpecial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
      final int _cursorIndexOfIsTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isTrial");
      final int _cursorIndexOfDownloaded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfIsSubscribed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfIsCardOfTheDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCardOfTheDay");
      final int _cursorIndexOfEnableJump = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableJump");
      final int _cursorIndexOfEnableAdvice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableAdvice");
      final int _cursorIndexOfEnableReversed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableReversed");
      final int _cursorIndexOfIsUseMajorsOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUseMajorsOnly");
      final int _cursorIndexOfSignificator = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "significator");
      final int _cursorIndexOfDrawFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "drawFrom");
      final int _cursorIndexOfIsDrawCardsFaceUp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDrawCardsFaceUp");
      final int _cursorIndexOfFullScreenCardsShow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullScreenCardsShow");
      final int _cursorIndexOfWhichCardMeaningToUse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "whichCardMeaningToUse");
      final int _cursorIndexOfPathServerDownload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pathServerDownload");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfExpirationDateTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateTrial");
      final int _cursorIndexOfLastUsedDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedDay");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfPositionMyDeck = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "positionMyDeck");
      final int _cursorIndexOfIsBillingSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isBillingSubscription");
      final DeckEntity _result;
      // Only the first matching row is turned into an entity. The query has no ORDER BY, so if
      // several rows matched, which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final String _tmpDeckId;
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getString(_cursorIndexOfDeckId);
        }
        final String _tmpIsUnlock;
        if (_cursor.isNull(_cursorIndexOfIsUnlock)) {
          _tmpIsUnlock = null;
        } else {
          // isUnlock is read with getString. A column holding the integer 1 written by removeCard
          // comes back as the string "1", so the entity sees the same text either way.
          _tmpIsUnlock = _cursor.getString(_cursorIndexOfIsUnlock);
        }
        final String _tmpIsSpecial;
        if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
          _tmpIsSpecial = null;
        } else {
          _tmpIsSpecial = _cursor.getString(_cursorIndexOfIsSpecial);
        }
        final Integer _tmpIsTrial;
        if (_cursor.isNull(_cursorIndexOfIsTrial)) {
          _tmpIsTrial = null;
        } else {
          // The flag columns are read into Integer wrappers only after the isNull test, so a NULL
          // column stays null in the entity instead of becoming 0.
          _tmpIsTrial = _cursor.getInt(_cursorIndexOfIsTrial);
        }
        final Integer _tmpDownloaded;
        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
          _tmpDownloaded = null;
        } else {
          _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        }
        final Integer _tmpIsSubscribed;
        if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
          _tmpIsSubscribed = null;
        } else {
          _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfIsSubscribed);
        }
        final Integer _tmpIsCardOfTheDay;
        if (_cursor.isNull(_cursorIndexOfIsCardOfTheDay)) {
          _tmpIsCardOfTheDay = null;
        } else {
          _tmpIsCardOfTheDay = _cursor.getInt(_cursorIndexOfIsCardOfTheDay);
        }
        final Integer _tmpEnableJump;
        if (_cursor.isNull(_cursorIndexOfEnableJump)) {
          _tmpEnableJump = null;
        } else {
          _tmpEnableJump = _cursor.getInt(_cursorIndexOfEnableJump);
        }
        final Integer _tmpEnableAdvice;
        if (_cursor.isNull(_cursorIndexOfEnableAdvice)) {
          _tmpEnableAdvice = null;
        } else {
          _tmpEnableAdvice = _cursor.getInt(_cursorIndexOfEnableAdvice);
        }
        final Integer _tmpEnableReversed;
        if (_cursor.isNull(_cursorIndexOfEnableReversed)) {
          _tmpEnableReversed = null;
        } else {
          _tmpEnableReversed = _cursor.getInt(_cursorIndexOfEnableReversed);
        }
        // No isNull test is made for these primitive columns, matching the insert and update,
        // which always bind a number for them.
        final int _tmpIsUseMajorsOnly;
        _tmpIsUseMajorsOnly = _cursor.getInt(_cursorIndexOfIsUseMajorsOnly);
        final int _tmpSignificator;
        _tmpSignificator = _cursor.getInt(_cursorIndexOfSignificator);
        final int _tmpDrawFrom;
        _tmpDrawFrom = _cursor.getInt(_cursorIndexOfDrawFrom);
        final int _tmpIsDrawCardsFaceUp;
        _tmpIsDrawCardsFaceUp = _cursor.getInt(_cursorIndexOfIsDrawCardsFaceUp);
        final int _tmpFullScreenCardsShow;
        _tmpFullScreenCardsShow = _cursor.getInt(_cursorIndexOfFullScreenCardsShow);
        final int _tmpWhichCardMeaningToUse;
        _tmpWhichCardMeaningToUse = _cursor.getInt(_cursorIndexOfWhichCardMeaningToUse);
        final String _tmpPathServerDownload;
        if (_cursor.isNull(_cursorIndexOfPathServerDownload)) {
          _tmpPathServerDownload = null;
        } else {
          _tmpPathServerDownload = _cursor.getString(_cursorIndexOfPathServerDownload);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpExpirationDateTrial;
        if (_cursor.isNull(_cursorIndexOfExpirationDateTrial)) {
          _tmpExpirationDateTrial = null;
        } else {
          _tmpExpirationDateTrial = _cursor.getString(_cursorIndexOfExpirationDateTrial);
        }
        final Long _tmpLastUsedDay;
        if (_cursor.isNull(_cursorIndexOfLastUsedDay)) {
          _tmpLastUsedDay = null;
        } else {
          // getLong is used for lastUsedDay so large timestamps survive. Reading it with getInt
          // would keep only the low 32 bits.
          _tmpLastUsedDay = _cursor.getLong(_cursorIndexOfLastUsedDay);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        final int _tmpPositionMyDeck;
        _tmpPositionMyDeck = _cursor.getInt(_cursorIndexOfPositionMyDeck);
        final int _tmpIsBillingSubscription;
        _tmpIsBillingSubscription = _cursor.getInt(_cursorIndexOfIsBillingSubscription);
        // Arguments are passed by position to the DeckEntity constructor in the 23-column order.
        // Moving one here without changing the constructor would put values into the wrong fields
        // silently, since many of them share the type int or Integer.
        _result = new DeckEntity(_tmpDeckId,_tmpIsUnlock,_tmpIsSpecial,_tmpIsTrial,_tmpDownloaded,_tmpIsSubscribed,_tmpIsCardOfTheDay,_tmpEnableJump,_tmpEnableAdvice,_tmpEnableReversed,_tmpIsUseMajorsOnly,_tmpSignificator,_tmpDrawFrom,_tmpIsDrawCardsFaceUp,_tmpFullScreenCardsShow,_tmpWhichCardMeaningToUse,_tmpPathServerDownload,_tmpExpirationDate,_tmpExpirationDateTrial,_tmpLastUsedDay,_tmpPosition,_tmpPositionMyDeck,_tmpIsBillingSubscription);
      } else {
        // No matching row gives null, not an empty entity, so callers of getDeck must check for
        // null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released even if building the DeckEntity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeckEntity> getAllDecks() {
    // Columns are listed and aliased one by one so the names seen by getColumnIndexOrThrow match
    // the entity's fields. ORDER BY position DESC puts larger positions first, and SQLite sorts
    // NULL below every number, so with positions 5, NULL and 2 the result is 5, 2, NULL.
    final String _sql = "SELECT `Deck`.`deckId` AS `deckId`, `Deck`.`isUnlock` AS `isUnlock`, `Deck`.`isSpecial` AS `isSpecial`, `Deck`.`isTrial` AS `isTrial`, `Deck`.`downloaded` AS `downloaded`, `Deck`.`isSubscribed` AS `isSubscribed`, `Deck`.`isCardOfTheDay` AS `isCardOfTheDay`, `Deck`.`enableJump` AS `enableJump`, `Deck`.`enableAdvice` AS `enableAdvice`, `Deck`.`enableReversed` AS `enableReversed`, `Deck`.`isUseMajorsOnly` AS `isUseMajorsOnly`, `Deck`.`significator` AS `significator`, `Deck`.`drawFrom` AS `drawFrom`, `Deck`.`isDrawCardsFaceUp` AS `isDrawCardsFaceUp`, `Deck`.`fullScreenCardsShow` AS `fullScreenCardsShow`, `Deck`.`whichCardMeaningToUse` AS `whichCardMeaningToUse`, `Deck`.`pathServerDownload` AS `pathServerDownload`, `Deck`.`expirationDate` AS `expirationDate`, `Deck`.`expirationDateTrial` AS `expirationDateTrial`, `Deck`.`lastUsedDay` AS `lastUsedDay`, `Deck`.`position` AS `position`, `Deck`.`positionMyDeck` AS `positionMyDeck`, `Deck`.`isBillingSubscription` AS `isBillingSubscription` FROM Deck ORDER BY position DESC";
    // The query has no placeholders, so it is acquired with zero argument slots and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeckId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfIsUnlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfIsSpecial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
      final int _cursorIndexOfIsTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isTrial");
      final int _cursorIndexOfDownloaded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfIsSubscribed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfIsCardOfTheDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCardOfTheDay");
      final int _cursorIndexOfEnableJump = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableJump");
      final int _cursorIndexOfEnableAdvice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableAdvice");
      final int _cursorIndexOfEnableReversed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableReversed");
      final int _cursorIndexOfIsUseMajorsOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUseMajorsOnly");
      final int _cursorIndexOfSignificator = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "significator");
      final int _cursorIndexOfDrawFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "drawFrom");
      final int _cursorIndexOfIsDrawCardsFaceUp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDrawCardsFaceUp");
      final int _cursorIndexOfFullScreenCardsShow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullScreenCardsShow");
      final int _cursorIndexOfWhichCardMeaningToUse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "whichCardMeaningToUse");
      final int _cursorIndexOfPathServerDownload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pathServerDownload");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfExpirationDateTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateTrial");
      final int _cursorIndexOfLastUsedDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedDay");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfPositionMyDeck = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "positionMyDeck");
      final int _cursorIndexOfIsBillingSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isBillingSubscription");
      // The list is pre-sized to the cursor's row count. An empty table gives an empty list, not
      // null.
      final List<DeckEntity> _result = new ArrayList<DeckEntity>(_cursor.getCount());
      // A new cursor sits before the first row, so moveToNext both advances and ends the loop, and
      // each row is visited once in the ORDER BY order.
      while(_cursor.moveToNext()) {
        final DeckEntity _item;
        final String _tmpDeckId;
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getString(_cursorIndexOfDeckId);
        }
        final String _tmpIsUnlock;
        if (_cursor.isNull(_cursorIndexOfIsUnlock)) {
          _tmpIsUnlock = null;
        } else {
          _tmpIsUnlock = _cursor.getString(_cursorIndexOfIsUnlock);
        }
        final String _tmpIsSpecial;
        if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
          _tmpIsSpecial = null;
        } else {
          _tmpIsSpecial = _cursor.getString(_cursorIndexOfIsSpecial);
        }
        final Integer _tmpIsTrial;
        if (_cursor.isNull(_cursorIndexOfIsTrial)) {
          _tmpIsTrial = null;
        } else {
          _tmpIsTrial = _cursor.getInt(_cursorIndexOfIsTrial);
        }
        final Integer _tmpDownloaded;
        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
          _tmpDownloaded = null;
        } else {
          _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        }
        final Integer _tmpIsSubscribed;
        if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
          _tmpIsSubscribed = null;
        } else {
          _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfIsSubscribed);
        }
        final Integer _tmpIsCardOfTheDay;
        if (_cursor.isNull(_cursorIndexOfIsCardOfTheDay)) {
          _tmpIsCardOfTheDay = null;
        } else {
          _tmpIsCardOfTheDay = _cursor.getInt(_cursorIndexOfIsCardOfTheDay);
        }
        final Integer _tmpEnableJump;
        if (_cursor.isNull(_cursorIndexOfEnableJump)) {
          _tmpEnableJump = null;
        } else {
          _tmpEnableJump = _cursor.getInt(_cursorIndexOfEnableJump);
        }
        final Integer _tmpEnableAdvice;
        if (_cursor.isNull(_cursorIndexOfEnableAdvice)) {
          _tmpEnableAdvice = null;
        } else {
          _tmpEnableAdvice = _cursor.getInt(_cursorIndexOfEnableAdvice);
        }
        final Integer _tmpEnableReversed;
        if (_cursor.isNull(_cursorIndexOfEnableReversed)) {
          _tmpEnableReversed = null;
        } else {
          _tmpEnableReversed = _cursor.getInt(_cursorIndexOfEnableReversed);
        }
        final int _tmpIsUseMajorsOnly;
        _tmpIsUseMajorsOnly = _cursor.getInt(_cursorIndexOfIsUseMajorsOnly);
        final int _tmpSignificator;
        _tmpSignificator = _cursor.getInt(_cursorIndexOfSignificator);
        final int _tmpDrawFrom;
        _tmpDrawFrom = _cursor.getInt(_cursorIndexOfDrawFrom);
        final int _tmpIsDrawCardsFaceUp;
        _tmpIsDrawCardsFaceUp = _cursor.getInt(_cursorIndexOfIsDrawCardsFaceUp);
        final int _tmpFullScreenCardsShow;
        _tmpFullScreenCardsShow = _cursor.getInt(_cursorIndexOfFullScreenCardsShow);
        final int _tmpWhichCardMeaningToUse;
        _tmpWhichCardMeaningToUse = _cursor.getInt(_cursorIndexOfWhichCardMeaningToUse);
        final String _tmpPathServerDownload;
        if (_cursor.isNull(_cursorIndexOfPathServerDownload)) {
          _tmpPathServerDownload = null;
        } else {
          _tmpPathServerDownload = _cursor.getString(_cursorIndexOfPathServerDownload);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpExpirationDateTrial;
        if (_cursor.isNull(_cursorIndexOfExpirationDateTrial)) {
          _tmpExpirationDateTrial = null;
        } else {
          _tmpExpirationDateTrial = _cursor.getString(_cursorIndexOfExpirationDateTrial);
        }
        final Long _tmpLastUsedDay;
        if (_cursor.isNull(_cursorIndexOfLastUsedDay)) {
          _tmpLastUsedDay = null;
        } else {
          _tmpLastUsedDay = _cursor.getLong(_cursorIndexOfLastUsedDay);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        final int _tmpPositionMyDeck;
        _tmpPositionMyDeck = _cursor.getInt(_cursorIndexOfPositionMyDeck);
        final int _tmpIsBillingSubscription;
        _tmpIsBillingSubscription = _cursor.getInt(_cursorIndexOfIsBillingSubscription);
        _item = new DeckEntity(_tmpDeckId,_tmpIsUnlock,_tmpIsSpecial,_tmpIsTrial,_tmpDownloaded,_tmpIsSubscribed,_tmpIsCardOfTheDay,_tmpEnableJump,_tmpEnableAdvice,_tmpEnableReversed,_tmpIsUseMajorsOnly,_tmpSignificator,_tmpDrawFrom,_tmpIsDrawCardsFaceUp,_tmpFullScreenCardsShow,_tmpWhichCardMeaningToUse,_tmpPathServerDownload,_tmpExpirationDate,_tmpExpirationDateTrial,_tmpLastUsedDay,_tmpPosition,_tmpPositionMyDeck,_tmpIsBillingSubscription);
        // Items are appended in cursor order, so the list keeps the position-descending order set
        // by the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeckEntity> getSpecialDownloadedDecks() {
    // Returns only rows where both isSpecial and downloaded are LIKE 1. Both sides are compared as
    // text, so 1 or "1" match, while 0, 2, "true" and NULL do not. The ordering rule is the same
    // as in getAllDecks.
    final String _sql = "SELECT `Deck`.`deckId` AS `deckId`, `Deck`.`isUnlock` AS `isUnlock`, `Deck`.`isSpecial` AS `isSpecial`, `Deck`.`isTrial` AS `isTrial`, `Deck`.`downloaded` AS `downloaded`, `Deck`.`isSubscribed` AS `isSubscribed`, `Deck`.`isCardOfTheDay` AS `isCardOfTheDay`, `Deck`.`enableJump` AS `enableJump`, `Deck`.`enableAdvice` AS `enableAdvice`, `Deck`.`enableReversed` AS `enableReversed`, `Deck`.`isUseMajorsOnly` AS `isUseMajorsOnly`, `Deck`.`significator` AS `significator`, `Deck`.`drawFrom` AS `drawFrom`, `Deck`.`isDrawCardsFaceUp` AS `isDrawCardsFaceUp`, `Deck`.`fullScreenCardsShow` AS `fullScreenCardsShow`, `Deck`.`whichCardMeaningToUse` AS `whichCardMeaningToUse`, `Deck`.`pathServerDownload` AS `pathServerDownload`, `Deck`.`expirationDate` AS `expirationDate`, `Deck`.`expirationDateTrial` AS `expirationDateTrial`, `Deck`.`lastUsedDay` AS `lastUsedDay`, `Deck`.`position` AS `position`, `Deck`.`positionMyDeck` AS `positionMyDeck`, `Deck`.`isBillingSubscription` AS `isBillingSubscription` FROM Deck WHERE isSpecial LIKE 1 AND downloaded LIKE 1 ORDER BY position DESC";
    // No arguments: the filter values 1 are literals in the SQL, so nothing is bound and the
    // statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeckId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfIsUnlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfIsSpecial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
      final int _cursorIndexOfIsTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isTrial");
      final int _cursorIndexOfDownloaded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfIsSubscribed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfIsCardOfTheDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCardOfTheDay");
      final int _cursorIndexOfEnableJump = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableJump");
      final int _cursorIndexOfEnableAdvice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableAdvice");
      final int _cursorIndexOfEnableReversed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableReversed");
      final int _cursorIndexOfIsUseMajorsOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUseMajorsOnly");
      final int _cursorIndexOfSignificator = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "significator");
      final int _cursorIndexOfDrawFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "drawFrom");
      final int _cursorIndexOfIsDrawCardsFaceUp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDrawCardsFaceUp");
      final int _cursorIndexOfFullScreenCardsShow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullScreenCardsShow");
      final int _cursorIndexOfWhichCardMeaningToUse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "whichCardMeaningToUse");
      final int _cursorIndexOfPathServerDownload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pathServerDownload");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfExpirationDateTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateTrial");
      final int _cursorIndexOfLastUsedDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedDay");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfPositionMyDeck = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "positionMyDeck");
      final int _cursorIndexOfIsBillingSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isBillingSubscription");
      // Sized from getCount, which counts only rows that passed both LIKE filters, so an empty
      // filter result gives an empty list.
      final List<DeckEntity> _result = new ArrayList<DeckEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeckEntity _item;
        final String _tmpDeckId;
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getString(_cursorIndexOfDeckId);
        }
        final String _tmpIsUnlock;
        if (_cursor.isNull(_cursorIndexOfIsUnlock)) {
          _tmpIsUnlock = null;
        } else {
          _tmpIsUnlock = _cursor.getString(_cursorIndexOfIsUnlock);
        }
        final String _tmpIsSpecial;
        if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
          _tmpIsSpecial = null;
        } else {
          // isSpecial comes back as a String, here "1" for every returned row, since the WHERE
          // clause admits only values whose text form is 1.
          _tmpIsSpecial = _cursor.getString(_cursorIndexOfIsSpecial);
        }
        final Integer _tmpIsTrial;
        if (_cursor.isNull(_cursorIndexOfIsTrial)) {
          _tmpIsTrial = null;
        } else {
          _tmpIsTrial = _cursor.getInt(_cursorIndexOfIsTrial);
        }
        final Integer _tmpDownloaded;
        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
          _tmpDownloaded = null;
        } else {
          // downloaded is read as an Integer. For the rows this query returns it is 1, so only the
          // other columns vary between items.
          _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        }
        final Integer _tmpIsSubscribed;
        if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
          _tmpIsSubscribed = null;
        } else {
          _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfIsSubscribed);
        }
        final Integer _tmpIsCardOfTheDay;
        if (_cursor.isNull(_cursorIndexOfIsCardOfTheDay)) {
          _tmpIsCardOfTheDay = null;
        } else {
          _tmpIsCardOfTheDay = _cursor.getInt(_cursorIndexOfIsCardOfTheDay);
        }
        final Integer _tmpEnableJump;
        if (_cursor.isNull(_cursorIndexOfEnableJump)) {
          _tmpEnableJump = null;
        } else {
          _tmpEnableJump = _cursor.getInt(_cursorIndexOfEnableJump);
        }
        final Integer _tmpEnableAdvice;
        if (_cursor.isNull(_cursorIndexOfEnableAdvice)) {
          _tmpEnableAdvice = null;
        } else {
          _tmpEnableAdvice = _cursor.getInt(_cursorIndexOfEnableAdvice);
        }
        final Integer _tmpEnableReversed;
        if (_cursor.isNull(_cursorIndexOfEnableReversed)) {
          _tmpEnableReversed = null;
        } else {
          _tmpEnableReversed = _cursor.getInt(_cursorIndexOfEnableReversed);
        }
        final int _tmpIsUseMajorsOnly;
        _tmpIsUseMajorsOnly = _cursor.getInt(_cursorIndexOfIsUseMajorsOnly);
        final int _tmpSignificator;
        _tmpSignificator = _cursor.getInt(_cursorIndexOfSignificator);
        final int _tmpDrawFrom;
        _tmpDrawFrom = _cursor.getInt(_cursorIndexOfDrawFrom);
        final int _tmpIsDrawCardsFaceUp;
        _tmpIsDrawCardsFaceUp = _cursor.getInt(_cursorIndexOfIsDrawCardsFaceUp);
        final int _tmpFullScreenCardsShow;
        _tmpFullScreenCardsShow = _cursor.getInt(_cursorIndexOfFullScreenCardsShow);
        final int _tmpWhichCardMeaningToUse;
        _tmpWhichCardMeaningToUse = _cursor.getInt(_cursorIndexOfWhichCardMeaningToUse);
        final String _tmpPathServerDownload;
        if (_cursor.isNull(_cursorIndexOfPathServerDownload)) {
          _tmpPathServerDownload = null;
        } else {
          _tmpPathServerDownload = _cursor.getString(_cursorIndexOfPathServerDownload);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpExpirationDateTrial;
        if (_cursor.isNull(_cursorIndexOfExpirationDateTrial)) {
          _tmpExpirationDateTrial = null;
        } else {
          _tmpExpirationDateTrial = _cursor.getString(_cursorIndexOfExpirationDateTrial);
        }
        final Long _tmpLastUsedDay;
        if (_cursor.isNull(_cursorIndexOfLastUsedDay)) {
          _tmpLastUsedDay = null;
        } else {
          _tmpLastUsedDay = _cursor.getLong(_cursorIndexOfLastUsedDay);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        final int _tmpPositionMyDeck;
        _tmpPositionMyDeck = _cursor.getInt(_cursorIndexOfPositionMyDeck);
        final int _tmpIsBillingSubscription;
        _tmpIsBillingSubscription = _cursor.getInt(_cursorIndexOfIsBillingSubscription);
        _item = new DeckEntity(_tmpDeckId,_tmpIsUnlock,_tmpIsSpecial,_tmpIsTrial,_tmpDownloaded,_tmpIsSubscribed,_tmpIsCardOfTheDay,_tmpEnableJump,_tmpEnableAdvice,_tmpEnableReversed,_tmpIsUseMajorsOnly,_tmpSignificator,_tmpDrawFrom,_tmpIsDrawCardsFaceUp,_tmpFullScreenCardsShow,_tmpWhichCardMeaningToUse,_tmpPathServerDownload,_tmpExpirationDate,_tmpExpirationDateTrial,_tmpLastUsedDay,_tmpPosition,_tmpPositionMyDeck,_tmpIsBillingSubscription);
        _result.add(_item);
      }
      // The list holds only decks that passed both filters, in position-descending order. It is
      // returned after the cursor has been closed in finally.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeckEntity> getPendingCards() {
    // Returns only rows where isUnlock is LIKE 1. removeCard writes 1 and the isUnlock = 0
    // statement writes 0, so those two calls move a deck in and out of this list. The ordering
    // rule is the same as in getAllDecks.
    final String _sql = "SELECT `Deck`.`deckId` AS `deckId`, `Deck`.`isUnlock` AS `isUnlock`, `Deck`.`isSpecial` AS `isSpecial`, `Deck`.`isTrial` AS `isTrial`, `Deck`.`downloaded` AS `downloaded`, `Deck`.`isSubscribed` AS `isSubscribed`, `Deck`.`isCardOfTheDay` AS `isCardOfTheDay`, `Deck`.`enableJump` AS `enableJump`, `Deck`.`enableAdvice` AS `enableAdvice`, `Deck`.`enableReversed` AS `enableReversed`, `Deck`.`isUseMajorsOnly` AS `isUseMajorsOnly`, `Deck`.`significator` AS `significator`, `Deck`.`drawFrom` AS `drawFrom`, `Deck`.`isDrawCardsFaceUp` AS `isDrawCardsFaceUp`, `Deck`.`fullScreenCardsShow` AS `fullScreenCardsShow`, `Deck`.`whichCardMeaningToUse` AS `whichCardMeaningToUse`, `Deck`.`pathServerDownload` AS `pathServerDownload`, `Deck`.`expirationDate` AS `expirationDate`, `Deck`.`expirationDateTrial` AS `expirationDateTrial`, `Deck`.`lastUsedDay` AS `lastUsedDay`, `Deck`.`position` AS `position`, `Deck`.`positionMyDeck` AS `positionMyDeck`, `Deck`.`isBillingSubscription` AS `isBillingSubscription` FROM Deck WHERE isUnlock LIKE 1 ORDER BY position DESC";
    // Like the other list reads, this query has no placeholders. The filter value 1 is written
    // into the SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeckId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
      final int _cursorIndexOfIsUnlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfIsSpecial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
      final int _cursorIndexOfIsTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isTrial");
      final int _cursorIndexOfDownloaded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfIsSubscribed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfIsCardOfTheDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCardOfTheDay");
      final int _cursorIndexOfEnableJump = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableJump");
      final int _cursorIndexOfEnableAdvice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableAdvice");
      final int _cursorIndexOfEnableReversed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableReversed");
      final int _cursorIndexOfIsUseMajorsOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isUseMajorsOnly");
      final int _cursorIndexOfSignificator = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "significator");
      final int _cursorIndexOfDrawFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "drawFrom");
      final int _cursorIndexOfIsDrawCardsFaceUp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDrawCardsFaceUp");
      final int _cursorIndexOfFullScreenCardsShow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullScreenCardsShow");
      final int _cursorIndexOfWhichCardMeaningToUse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "whichCardMeaningToUse");
      final int _cursorIndexOfPathServerDownload = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pathServerDownload");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfExpirationDateTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateTrial");
      final int _cursorIndexOfLastUsedDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedDay");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfPositionMyDeck = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "positionMyDeck");
      final int _cursorIndexOfIsBillingSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isBillingSubscription");
      // One capacity slot per unlocked row. No unlocked decks gives an empty list rather than
      // null.
      final List<DeckEntity> _result = new ArrayList<DeckEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeckEntity _item;
        final String _tmpDeckId;
        if (_cursor.isNull(_cursorIndexOfDeckId)) {
          _tmpDeckId = null;
        } else {
          _tmpDeckId = _cursor.getString(_cursorIndexOfDeckId);
        }
        final String _tmpIsUnlock;
        if (_cursor.isNull(_cursorIndexOfIsUnlock)) {
          _tmpIsUnlock = null;
        } else {
          // Every row here passed `isUnlock LIKE 1`, so this string is "1" whether the column held
          // the text or the integer form.
          _tmpIsUnlock = _cursor.getString(_cursorIndexOfIsUnlock);
        }
        final String _tmpIsSpecial;
        if (_cursor.isNull(_cursorIndexOfIsSpecial)) {
          _tmpIsSpecial = null;
        } else {
          _tmpIsSpecial = _cursor.getString(_cursorIndexOfIsSpecial);
        }
        final Integer _tmpIsTrial;
        if (_cursor.isNull(_cursorIndexOfIsTrial)) {
          _tmpIsTrial = null;
        } else {
          _tmpIsTrial = _cursor.getInt(_cursorIndexOfIsTrial);
        }
        final Integer _tmpDownloaded;
        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
          _tmpDownloaded = null;
        } else {
          _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
        }
        final Integer _tmpIsSubscribed;
        if (_cursor.isNull(_cursorIndexOfIsSubscribed)) {
          _tmpIsSubscribed = null;
        } else {
          _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfIsSubscribed);
        }
        final Integer _tmpIsCardOfTheDay;
        if (_cursor.isNull(_cursorIndexOfIsCardOfTheDay)) {
          _tmpIsCardOfTheDay = null;
        } else {
          _tmpIsCardOfTheDay = _cursor.getInt(_cursorIndexOfIsCardOfTheDay);
        }
        final Integer _tmpEnableJump;
        if (_cursor.isNull(_cursorIndexOfEnableJump)) {
          _tmpEnableJump = null;
        } else {
          _tmpEnableJump = _cursor.getInt(_cursorIndexOfEnableJump);
        }
        final Integer _tmpEnableAdvice;
        if (_cursor.isNull(_cursorIndexOfEnableAdvice)) {
          _tmpEnableAdvice = null;
        } else {
          _tmpEnableAdvice = _cursor.getInt(_cursorIndexOfEnableAdvice);
        }
        final Integer _tmpEnableReversed;
        if (_cursor.isNull(_cursorIndexOfEnableReversed)) {
          _tmpEnableReversed = null;
        } else {
          _tmpEnableReversed = _cursor.getInt(_cursorIndexOfEnableReversed);
        }
        final int _tmpIsUseMajorsOnly;
        _tmpIsUseMajorsOnly = _cursor.getInt(_cursorIndexOfIsUseMajorsOnly);
        final int _tmpSignificator;
        _tmpSignificator = _cursor.getInt(_cursorIndexOfSignificator);
        final int _tmpDrawFrom;
        _tmpDrawFrom = _cursor.getInt(_cursorIndexOfDrawFrom);
        final int _tmpIsDrawCardsFaceUp;
        _tmpIsDrawCardsFaceUp = _cursor.getInt(_cursorIndexOfIsDrawCardsFaceUp);
        final int _tmpFullScreenCardsShow;
        _tmpFullScreenCardsShow = _cursor.getInt(_cursorIndexOfFullScreenCardsShow);
        final int _tmpWhichCardMeaningToUse;
        _tmpWhichCardMeaningToUse = _cursor.getInt(_cursorIndexOfWhichCardMeaningToUse);
        final String _tmpPathServerDownload;
        if (_cursor.isNull(_cursorIndexOfPathServerDownload)) {
          _tmpPathServerDownload = null;
        } else {
          _tmpPathServerDownload = _cursor.getString(_cursorIndexOfPathServerDownload);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpExpirationDateTrial;
        if (_cursor.isNull(_cursorIndexOfExpirationDateTrial)) {
          _tmpExpirationDateTrial = null;
        } else {
          _tmpExpirationDateTrial = _cursor.getString(_cursorIndexOfExpirationDateTrial);
        }
        final Long _tmpLastUsedDay;
        if (_cursor.isNull(_cursorIndexOfLastUsedDay)) {
          _tmpLastUsedDay = null;
        } else {
          _tmpLastUsedDay = _cursor.getLong(_cursorIndexOfLastUsedDay);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        final int _tmpPositionMyDeck;
        _tmpPositionMyDeck = _cursor.getInt(_cursorIndexOfPositionMyDeck);
        final int _tmpIsBillingSubscription;
        _tmpIsBillingSubscription = _cursor.getInt(_cursorIndexOfIsBillingSubscription);
        // Each row becomes its own DeckEntity, with null kept for NULL nullable columns, in the
        // same field order used by getDeck.
        _item = new DeckEntity(_tmpDeckId,_tmpIsUnlock,_tmpIsSpecial,_tmpIsTrial,_tmpDownloaded,_tmpIsSubscribed,_tmpIsCardOfTheDay,_tmpEnableJump,_tmpEnableAdvice,_tmpEnableReversed,_tmpIsUseMajorsOnly,_tmpSignificator,_tmpDrawFrom,_tmpIsDrawCardsFaceUp,_tmpFullScreenCardsShow,_tmpWhichCardMeaningToUse,_tmpPathServerDownload,_tmpExpirationDate,_tmpExpirationDateTrial,_tmpLastUsedDay,_tmpPosition,_tmpPositionMyDeck,_tmpIsBillingSubscription);
        _result.add(_item);
      }
      // Returns the unlocked decks in position-descending order, the same order rule as
      // getAllDecks.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because DeckEntity needs no type converters: every field binds directly as text
   * or as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared immutable list, so callers must not try to add
    // converters to it.
    return Collections.emptyList();
  }
}
