/*
 * Implements the Room database declared as AppDatabase over ten tables, from Comment and Deck
 * through Subscription. Callers reach the data through the get...Dao methods, each of which builds
 * its implementation once, caches it in a volatile field and uses the database instance itself as
 * the lock. Room calls createOpenHelper and createInvalidationTracker while it sets the database
 * up. The open helper's delegate creates, drops, validates and prepares the schema for migration
 * at version 32, and its onOpen stores the handle in mDatabase and starts table tracking.
 * clearAllTables empties every table, and getRequiredTypeConverters tells Room which converters
 * each DAO needs.
 */
package com.zalrenix.android.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.category.CategoryDao;
import app.dao.category.CategoryDaoImpl;
import app.dao.category.CommentDao;
import app.dao.category.CommentDaoImpl;
import app.dao.deck.DeckDao;
import app.dao.deck.DeckDaoImpl;
import app.dao.deckcategory.DeckCategoryDaoImpl;
import app.dao.deckcategory.DeckCategoryDao;
import app.dao.decksuggestedspread.DeckSuggestedSpreadDaoImpl;
import app.dao.decksuggestedspread.DeckSuggestedSpreadDao;
import app.dao.history.HistoryDao;
import app.dao.history.HistoryDaoImpl;
import app.dao.decksuggestedspread.HistoryCardDao;
import app.dao.decksuggestedspread.HistoryCardDaoImpl;
import app.dao.comment.SpreadDao;
import app.dao.comment.SpreadDaoImpl;
import app.dao.historycard.SpreadIconInfoDaoImpl;
import app.dao.historycard.SpreadInfoDao;
import app.dao.spread.SubscriptionDao;
import app.dao.spread.SubscriptionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs. volatile makes an instance written
  // under the lock visible to threads that read the field on the unlocked fast path, so no thread
  // can see a reference whose construction is not yet published.
  private volatile DeckDao deckDao;

  private volatile HistoryDao historyDao;

  private volatile SpreadDao spreadDao;

  // Named spreadIconInfoDao but typed SpreadInfoDao. getSpreadIconInfoDao fills it with a
  // SpreadIconInfoDaoImpl, and getRequiredTypeConverters keys the same interface to the same
  // class, so a change to one needs the other.
  private volatile SpreadInfoDao spreadIconInfoDao;

  private volatile CommentDao commentDao;

  private volatile HistoryCardDao historyCardDao;

  private volatile CategoryDao categoryDao;

  private volatile DeckCategoryDao deckCategoryDao;

  private volatile DeckSuggestedSpreadDao deckSuggestedSpreadDao;

  private volatile SubscriptionDao subscriptionDao;

  // Double-checked lazy creation. After the first call, the unlocked read returns at once, and
  // only the first callers contend for the lock. Every getter in this class locks on this, so two
  // threads asking for different DAOs at first use also wait on each other briefly.
  @Override
  public CategoryDao getCategoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        // Second check under the lock. If two threads both saw null, the later one finds the
        // instance the earlier one built and returns it, so one CategoryDaoImpl exists per
        // database instance.
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        // Returning inside the block reads the field while the lock is still held, so the value is
        // the one just written or found.
        return categoryDao;
      }
    }
  }

  // Trace of the first call: commentDao is null, the lock is taken, the recheck still sees null,
  // and a CommentDaoImpl is built and stored. Every later call returns at the first check without
  // locking.
  @Override
  public CommentDao getCommentDao() {
    if (commentDao != null) {
      return commentDao;
    } else {
      synchronized(this) {
        if(commentDao == null) {
          commentDao = new CommentDaoImpl(this);
        }
        return commentDao;
      }
    }
  }

  @Override
  public DeckCategoryDao getDeckCategoryDao() {
    if (deckCategoryDao != null) {
      return deckCategoryDao;
    } else {
      synchronized(this) {
        if(deckCategoryDao == null) {
          deckCategoryDao = new DeckCategoryDaoImpl(this);
        }
        return deckCategoryDao;
      }
    }
  }

  // The field named deckDao holds a DeckDao built from DeckDaoImpl. getRequiredTypeConverters
  // pairs the same interface with the same class, so change both together.
  @Override
  public DeckDao getDeckDao() {
    if (deckDao != null) {
      return deckDao;
    } else {
      synchronized(this) {
        if(deckDao == null) {
          deckDao = new DeckDaoImpl(this);
        }
        return deckDao;
      }
    }
  }

  // Nothing in this class ever resets these fields, so the DAO built here is returned for the
  // whole life of this database object.
  @Override
  public DeckSuggestedSpreadDao getDeckSuggestedSpreadDao() {
    if (deckSuggestedSpreadDao != null) {
      return deckSuggestedSpreadDao;
    } else {
      synchronized(this) {
        if(deckSuggestedSpreadDao == null) {
          deckSuggestedSpreadDao = new DeckSuggestedSpreadDaoImpl(this);
        }
        return deckSuggestedSpreadDao;
      }
    }
  }

  // Once built, the same HistoryCardDaoImpl comes back on every call, so callers may keep the
  // reference instead of calling this again.
  @Override
  public HistoryCardDao getHistoryCardDao() {
    if (historyCardDao != null) {
      return historyCardDao;
    } else {
      synchronized(this) {
        if(historyCardDao == null) {
          historyCardDao = new HistoryCardDaoImpl(this);
        }
        return historyCardDao;
      }
    }
  }

  @Override
  public HistoryDao getHistoryDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new HistoryDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  public SpreadDao getSpreadDao() {
    if (spreadDao != null) {
      return spreadDao;
    } else {
      synchronized(this) {
        if(spreadDao == null) {
          spreadDao = new SpreadDaoImpl(this);
        }
        return spreadDao;
      }
    }
  }

  // Callers receive the SpreadInfoDao interface; the concrete SpreadIconInfoDaoImpl stays behind
  // it.
  @Override
  public SpreadInfoDao getSpreadIconInfoDao() {
    if (spreadIconInfoDao != null) {
      return spreadIconInfoDao;
    } else {
      synchronized(this) {
        if(spreadIconInfoDao == null) {
          spreadIconInfoDao = new SpreadIconInfoDaoImpl(this);
        }
        return spreadIconInfoDao;
      }
    }
  }

  @Override
  public SubscriptionDao getSubscriptionDao() {
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized(this) {
        if(subscriptionDao == null) {
          subscriptionDao = new SubscriptionDaoImpl(this);
        }
        return subscriptionDao;
      }
    }
  }

  /**
   * Empties the ten tables in one transaction. Foreign keys are switched off for the deletes (no
   * table declares one) and the freed pages are reclaimed afterwards.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through the RoomDatabase wrapper rather than _db lets Room sync
      // its invalidation triggers first. Room's endTransaction later schedules an observer refresh
      // once no transaction remains open.
      super.beginTransaction();
      _db.execSQL("PRAGMA foreign_keys = FALSE");
      // The deletes follow the same table order as createAllTables. Either all ten commit together
      // or, if one throws, none do.
      _db.execSQL("DELETE FROM `Comment`");
      _db.execSQL("DELETE FROM `Deck`");
      _db.execSQL("DELETE FROM `History`");
      _db.execSQL("DELETE FROM `HistoryCard`");
      _db.execSQL("DELETE FROM `Spread`");
      _db.execSQL("DELETE FROM `SpreadIconInfo`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `DeckCategory`");
      _db.execSQL("DELETE FROM `DeckSuggestedSpread`");
      _db.execSQL("DELETE FROM `Subscription`");
      // Success is marked only after the last DELETE. An exception in any of them skips this line,
      // and endTransaction then rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction always ends, even when a DELETE threw. The checkpoint
      // and VACUUM below then run after a rollback too.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // open. If clearAllTables is called inside a caller's transaction, the deletes join that
      // transaction and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Registers the table names that observers and reactive queries can watch; Room rejects an
  // observer for a name not listed. The two empty maps mean there are no FTS shadow tables and no
  // views to resolve to underlying tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly. A table added to createAllTables but
    // left out here would change without notifying any observer.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Comment","Deck","History","HistoryCard","Spread","SpreadIconInfo","Category","DeckCategory","DeckSuggestedSpread","Subscription");
  }

  // Builds the SQLite open helper whose callback runs the delegate below. On first creation it
  // creates the tables, on a version change it migrates or drops them, and on every open it checks
  // the stored identity hash before Room uses the database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 32 is the schema version passed to the delegate. Raising it makes Room run the registered
    // migrations or, where destructive fallback is configured, call dropAllTables and then
    // createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(32) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running creation against a file that already
        // holds a table leaves that table and its rows untouched. The column lists must match the
        // TableInfo built in onValidateSchema, or the first validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Comment` (`commentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `historyId` TEXT NOT NULL, `summary` TEXT NOT NULL, `time` TEXT NOT NULL, `deckId` INTEGER, `cardPosition` INTEGER, `historyCardId` INTEGER)");
        // Deck is keyed by a TEXT deckId supplied with each row and has no AUTOINCREMENT.
        // Inserting a second row with an existing deckId violates the primary key unless the
        // insert uses a conflict clause.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Deck` (`deckId` TEXT NOT NULL, `isUnlock` TEXT, `isSpecial` TEXT, `isTrial` INTEGER, `downloaded` INTEGER, `isSubscribed` INTEGER, `isCardOfTheDay` INTEGER, `enableJump` INTEGER, `enableAdvice` INTEGER, `enableReversed` INTEGER, `isUseMajorsOnly` INTEGER NOT NULL, `significator` INTEGER NOT NULL, `drawFrom` INTEGER NOT NULL, `isDrawCardsFaceUp` INTEGER NOT NULL, `fullScreenCardsShow` INTEGER NOT NULL, `whichCardMeaningToUse` INTEGER NOT NULL, `pathServerDownload` TEXT, `expirationDate` TEXT, `expirationDateTrial` TEXT, `lastUsedDay` INTEGER, `position` INTEGER, `positionMyDeck` INTEGER NOT NULL, `isBillingSubscription` INTEGER NOT NULL, PRIMARY KEY(`deckId`))");
        // AUTOINCREMENT ids, as on History, are never reused, and the DELETEs in clearAllTables do
        // not reset them. If History last handed out id 57, the first insert after clearing still
        // gets 58.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deckId` TEXT NOT NULL, `spreadId` TEXT NOT NULL, `question` TEXT NOT NULL, `datetime` TEXT NOT NULL, `isBookmark` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `commentTemp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryCard` (`historyCardId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `historyId` INTEGER NOT NULL, `deckId` INTEGER NOT NULL, `isJumped` INTEGER NOT NULL, `isReversed` INTEGER, `isAdvice` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `commentTemp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Spread` (`spreadId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `detail` TEXT, `isUnlock` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SpreadIconInfo` (`iconId` INTEGER NOT NULL, `iconX` INTEGER NOT NULL, `iconY` INTEGER NOT NULL, `iconIndex` INTEGER NOT NULL, `iconName` TEXT, `iconTitle` TEXT, `spreadId` INTEGER NOT NULL, `rotate` REAL, `isSignificator` INTEGER NOT NULL, PRIMARY KEY(`iconId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT NOT NULL, `additionalName` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeckCategory` (`deckCategoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deckId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `position` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeckSuggestedSpread` (`deckSuggestedSpreadId` INTEGER NOT NULL, `deckId` INTEGER NOT NULL, `spreadId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`deckSuggestedSpreadId`))");
        // Subscription stores activeUntilMillisec and startTimeMillis as TEXT, and validation
        // expects TEXT as well. Switching either to INTEGER needs a new schema version and a
        // migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subscription` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subAlreadyOwned` INTEGER NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `isEntitlementActive` INTEGER NOT NULL, `willRenew` INTEGER NOT NULL, `activeUntilMillisec` TEXT NOT NULL, `isFreeTrial` INTEGER NOT NULL, `isGracePeriod` INTEGER NOT NULL, `isAccountHold` INTEGER NOT NULL, `startTimeMillis` TEXT NOT NULL)");
        // room_master_table holds the schema identity hash. It is created together with the other
        // tables, so the open check finds a row on the very first open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. This hash must equal the
        // identity hash passed to RoomOpenHelper below, or every later open fails the integrity
        // check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '099398fa98240a02d88d47118af5659d')");
      }

      // Used by destructive migration. IF EXISTS means a missing table is not an error, and
      // room_master_table is left alone because createAllTables rewrites its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Comment`");
        _db.execSQL("DROP TABLE IF EXISTS `Deck`");
        _db.execSQL("DROP TABLE IF EXISTS `History`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryCard`");
        _db.execSQL("DROP TABLE IF EXISTS `Spread`");
        _db.execSQL("DROP TABLE IF EXISTS `SpreadIconInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `DeckCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `DeckSuggestedSpread`");
        _db.execSQL("DROP TABLE IF EXISTS `Subscription`");
        // mCallbacks is null when the builder added no callbacks. The index loop notifies each
        // callback in the order it was added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called only when the database file is first created, after createAllTables, so callbacks
      // see the ten empty tables and can seed them.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before internalInitInvalidationTracker and the callbacks run, so it is
        // already set when they are reached.
        mDatabase = _db;
        // Starts the invalidation tracker on this connection before any user callback runs, so the
        // tracker is ready by the time a callback touches the data.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before migrations run, drops any triggers that keep FTS tables in sync, so migration
        // statements that copy or alter tables do not fire them. None of the ten tables here is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the tables in the same order as createAllTables and returns at the first mismatch,
      // with a message naming the table, its entity class and both shapes. Room treats a false
      // result after a migration as a failure and throws, so each attempt reports only one bad
      // table.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsComment = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are the name, the declared type, the NOT NULL flag, the position in
        // the primary key (1 for the key column, 0 for the rest) and the default value. The
        // default is null because no column declares a DEFAULT.
        _columnsComment.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 1, null, 1));
        _columnsComment.put("historyId", new TableInfo.Column("historyId", "TEXT", true, 0, null, 1));
        _columnsComment.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, 1));
        _columnsComment.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        _columnsComment.put("deckId", new TableInfo.Column("deckId", "INTEGER", false, 0, null, 1));
        _columnsComment.put("cardPosition", new TableInfo.Column("cardPosition", "INTEGER", false, 0, null, 1));
        _columnsComment.put("historyCardId", new TableInfo.Column("historyCardId", "INTEGER", false, 0, null, 1));
        // Empty sets mean Comment has no foreign keys or indices. The comparison includes both, so
        // an index or foreign key present in the file makes it fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComment = new TableInfo("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        // Reads the live columns, foreign keys and indices from SQLite. A missing table reads back
        // with no columns, so it fails the check as well.
        final TableInfo _existingComment = TableInfo.read(_db, "Comment");
        if (! _infoComment.equals(_existingComment)) {
          return new RoomOpenHelper.ValidationResult(false, "Comment(com.zalrenix.base.entity.CommentEntity).\n"
                  + " Expected:\n" + _infoComment + "\n"
                  + " Found:\n" + _existingComment);
        }
        // Deck is expected to have 23 columns. If a file had Deck.isUnlock declared NOT NULL, it
        // would read back with notNull true while the expected column says false, so equals fails
        // and the message shows both versions of the column.
        final HashMap<String, TableInfo.Column> _columnsDeck = new HashMap<String, TableInfo.Column>(23);
        _columnsDeck.put("deckId", new TableInfo.Column("deckId", "TEXT", true, 1, null, 1));
        _columnsDeck.put("isUnlock", new TableInfo.Column("isUnlock", "TEXT", false, 0, null, 1));
        _columnsDeck.put("isSpecial", new TableInfo.Column("isSpecial", "TEXT", false, 0, null, 1));
        _columnsDeck.put("isTrial", new TableInfo.Column("isTrial", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("isCardOfTheDay", new TableInfo.Column("isCardOfTheDay", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("enableJump", new TableInfo.Column("enableJump", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("enableAdvice", new TableInfo.Column("enableAdvice", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("enableReversed", new TableInfo.Column("enableReversed", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("isUseMajorsOnly", new TableInfo.Column("isUseMajorsOnly", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("significator", new TableInfo.Column("significator", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("drawFrom", new TableInfo.Column("drawFrom", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("isDrawCardsFaceUp", new TableInfo.Column("isDrawCardsFaceUp", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("fullScreenCardsShow", new TableInfo.Column("fullScreenCardsShow", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("whichCardMeaningToUse", new TableInfo.Column("whichCardMeaningToUse", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("pathServerDownload", new TableInfo.Column("pathServerDownload", "TEXT", false, 0, null, 1));
        _columnsDeck.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, 1));
        _columnsDeck.put("expirationDateTrial", new TableInfo.Column("expirationDateTrial", "TEXT", false, 0, null, 1));
        _columnsDeck.put("lastUsedDay", new TableInfo.Column("lastUsedDay", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("positionMyDeck", new TableInfo.Column("positionMyDeck", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("isBillingSubscription", new TableInfo.Column("isBillingSubscription", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeck = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeck = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeck = new TableInfo("Deck", _columnsDeck, _foreignKeysDeck, _indicesDeck);
        final TableInfo _existingDeck = TableInfo.read(_db, "Deck");
        if (! _infoDeck.equals(_existingDeck)) {
          return new RoomOpenHelper.ValidationResult(false, "Deck(com.zalrenix.base.entity.DeckEntity).\n"
                  + " Expected:\n" + _infoDeck + "\n"
                  + " Found:\n" + _existingDeck);
        }
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(8);
        _columnsHistory.put("historyId", new TableInfo.Column("historyId", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("deckId", new TableInfo.Column("deckId", "TEXT", true, 0, null, 1));
        _columnsHistory.put("spreadId", new TableInfo.Column("spreadId", "TEXT", true, 0, null, 1));
        _columnsHistory.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
        _columnsHistory.put("datetime", new TableInfo.Column("datetime", "TEXT", true, 0, null, 1));
        _columnsHistory.put("isBookmark", new TableInfo.Column("isBookmark", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("commentTemp", new TableInfo.Column("commentTemp", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "History");
        if (! _infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "History(com.zalrenix.base.entity.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryCard = new HashMap<String, TableInfo.Column>(9);
        _columnsHistoryCard.put("historyCardId", new TableInfo.Column("historyCardId", "INTEGER", true, 1, null, 1));
        _columnsHistoryCard.put("historyId", new TableInfo.Column("historyId", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("deckId", new TableInfo.Column("deckId", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("isJumped", new TableInfo.Column("isJumped", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("isReversed", new TableInfo.Column("isReversed", "INTEGER", false, 0, null, 1));
        _columnsHistoryCard.put("isAdvice", new TableInfo.Column("isAdvice", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("commentTemp", new TableInfo.Column("commentTemp", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryCard = new TableInfo("HistoryCard", _columnsHistoryCard, _foreignKeysHistoryCard, _indicesHistoryCard);
        final TableInfo _existingHistoryCard = TableInfo.read(_db, "HistoryCard");
        if (! _infoHistoryCard.equals(_existingHistoryCard)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryCard(com.zalrenix.base.entity.HistoryCardEntity).\n"
                  + " Expected:\n" + _infoHistoryCard + "\n"
                  + " Found:\n" + _existingHistoryCard);
        }
        final HashMap<String, TableInfo.Column> _columnsSpread = new HashMap<String, TableInfo.Column>(4);
        _columnsSpread.put("spreadId", new TableInfo.Column("spreadId", "INTEGER", true, 1, null, 1));
        _columnsSpread.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSpread.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
        _columnsSpread.put("isUnlock", new TableInfo.Column("isUnlock", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpread = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpread = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpread = new TableInfo("Spread", _columnsSpread, _foreignKeysSpread, _indicesSpread);
        final TableInfo _existingSpread = TableInfo.read(_db, "Spread");
        if (! _infoSpread.equals(_existingSpread)) {
          return new RoomOpenHelper.ValidationResult(false, "Spread(com.zalrenix.base.entity.SpreadEntity).\n"
                  + " Expected:\n" + _infoSpread + "\n"
                  + " Found:\n" + _existingSpread);
        }
        // rotate is the only REAL column in the whole schema, and it may be null.
        final HashMap<String, TableInfo.Column> _columnsSpreadIconInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsSpreadIconInfo.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 1, null, 1));
        _columnsSpreadIconInfo.put("iconX", new TableInfo.Column("iconX", "INTEGER", true, 0, null, 1));
        _columnsSpreadIconInfo.put("iconY", new TableInfo.Column("iconY", "INTEGER", true, 0, null, 1));
        _columnsSpreadIconInfo.put("iconIndex", new TableInfo.Column("iconIndex", "INTEGER", true, 0, null, 1));
        _columnsSpreadIconInfo.put("iconName", new TableInfo.Column("iconName", "TEXT", false, 0, null, 1));
        _columnsSpreadIconInfo.put("iconTitle", new TableInfo.Column("iconTitle", "TEXT", false, 0, null, 1));
        _columnsSpreadIconInfo.put("spreadId", new TableInfo.Column("spreadId", "INTEGER", true, 0, null, 1));
        _columnsSpreadIconInfo.put("rotate", new TableInfo.Column("rotate", "REAL", false, 0, null, 1));
        _columnsSpreadIconInfo.put("isSignificator", new TableInfo.Column("isSignificator", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpreadIconInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpreadIconInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpreadIconInfo = new TableInfo("SpreadIconInfo", _columnsSpreadIconInfo, _foreignKeysSpreadIconInfo, _indicesSpreadIconInfo);
        final TableInfo _existingSpreadIconInfo = TableInfo.read(_db, "SpreadIconInfo");
        if (! _infoSpreadIconInfo.equals(_existingSpreadIconInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SpreadIconInfo(com.zalrenix.base.entity.SpreadInfoEntity).\n"
                  + " Expected:\n" + _infoSpreadIconInfo + "\n"
                  + " Found:\n" + _existingSpreadIconInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategory.put("additionalName", new TableInfo.Column("additionalName", "TEXT", true, 0, null, 1));
        _columnsCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.zalrenix.base.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsDeckCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsDeckCategory.put("deckCategoryId", new TableInfo.Column("deckCategoryId", "INTEGER", true, 1, null, 1));
        _columnsDeckCategory.put("deckId", new TableInfo.Column("deckId", "INTEGER", true, 0, null, 1));
        _columnsDeckCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsDeckCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeckCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeckCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeckCategory = new TableInfo("DeckCategory", _columnsDeckCategory, _foreignKeysDeckCategory, _indicesDeckCategory);
        final TableInfo _existingDeckCategory = TableInfo.read(_db, "DeckCategory");
        if (! _infoDeckCategory.equals(_existingDeckCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "DeckCategory(com.zalrenix.base.entity.DeckCategoryEntity).\n"
                  + " Expected:\n" + _infoDeckCategory + "\n"
                  + " Found:\n" + _existingDeckCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsDeckSuggestedSpread = new HashMap<String, TableInfo.Column>(5);
        _columnsDeckSuggestedSpread.put("deckSuggestedSpreadId", new TableInfo.Column("deckSuggestedSpreadId", "INTEGER", true, 1, null, 1));
        _columnsDeckSuggestedSpread.put("deckId", new TableInfo.Column("deckId", "INTEGER", true, 0, null, 1));
        _columnsDeckSuggestedSpread.put("spreadId", new TableInfo.Column("spreadId", "INTEGER", true, 0, null, 1));
        _columnsDeckSuggestedSpread.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsDeckSuggestedSpread.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeckSuggestedSpread = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeckSuggestedSpread = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeckSuggestedSpread = new TableInfo("DeckSuggestedSpread", _columnsDeckSuggestedSpread, _foreignKeysDeckSuggestedSpread, _indicesDeckSuggestedSpread);
        final TableInfo _existingDeckSuggestedSpread = TableInfo.read(_db, "DeckSuggestedSpread");
        if (! _infoDeckSuggestedSpread.equals(_existingDeckSuggestedSpread)) {
          return new RoomOpenHelper.ValidationResult(false, "DeckSuggestedSpread(com.zalrenix.base.entity.DeckSuggestedSpreadEntity).\n"
                  + " Expected:\n" + _infoDeckSuggestedSpread + "\n"
                  + " Found:\n" + _existingDeckSuggestedSpread);
        }
        // All twelve Subscription columns are NOT NULL, so a row with any value missing,
        // purchaseToken included, cannot be stored.
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(12);
        _columnsSubscription.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsSubscription.put("subAlreadyOwned", new TableInfo.Column("subAlreadyOwned", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("isLocalPurchase", new TableInfo.Column("isLocalPurchase", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
        _columnsSubscription.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, 1));
        _columnsSubscription.put("isEntitlementActive", new TableInfo.Column("isEntitlementActive", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("willRenew", new TableInfo.Column("willRenew", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("activeUntilMillisec", new TableInfo.Column("activeUntilMillisec", "TEXT", true, 0, null, 1));
        _columnsSubscription.put("isFreeTrial", new TableInfo.Column("isFreeTrial", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("isGracePeriod", new TableInfo.Column("isGracePeriod", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("isAccountHold", new TableInfo.Column("isAccountHold", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("startTimeMillis", new TableInfo.Column("startTimeMillis", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscription = new TableInfo("Subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final TableInfo _existingSubscription = TableInfo.read(_db, "Subscription");
        if (! _infoSubscription.equals(_existingSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "Subscription(com.zalrenix.base.entity.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        // Reached only when all ten tables matched, so the null message is never shown.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs after migrations and their validation; it does nothing here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "099398fa98240a02d88d47118af5659d", "572c97df4a60d3b2cae93e18aaadbfb8");
    // The last two helper arguments above are the identity hash, which must match the value
    // written in createAllTables, and a legacy hash that the open check also accepts.
    // configuration.name is the file name, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory comes from the builder's configuration, so the SQLite driver can change without
    // touching this class. The helper is only returned here; the file is opened when a readable or
    // writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Maps each DAO interface to the converter classes its implementation declares. At setup Room
  // checks that every listed converter was given to the builder and throws when one is missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // A fresh map is built on each call and handed to Room; the order of the puts does not matter.
    _typeConvertersMap.put(DeckDao.class, DeckDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SpreadDao.class, SpreadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SpreadInfoDao.class, SpreadIconInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryCardDao.class, HistoryCardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeckCategoryDao.class, DeckCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeckSuggestedSpreadDao.class, DeckSuggestedSpreadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
