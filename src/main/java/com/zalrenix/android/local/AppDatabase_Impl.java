package com.zalrenix.android.local;

import androidx.room.g0;
import androidx.room.q0;
import androidx.room.z;

import app.dao.category.CategoryDao;
import app.dao.category.CategoryDaoImpl;
import app.dao.category.CommentDao;
import app.dao.category.CommentDaoImpl;
import app.dao.deck.CardDao;
import app.dao.deck.DeckDaoImpl;
import app.dao.spreadicon.DeckCategoryDaoImpl;
import app.dao.spreadicon.GroupDao;
import app.dao.deckcategory.DeckSuggestedSpreadDaoImpl;
import app.dao.deckcategory.ProgressDao;
import app.dao.history.HistoryDao;
import app.dao.history.HistoryDao2;
import app.dao.decksuggestedspread.HistoryCardDao;
import app.dao.decksuggestedspread.HistoryCardDao2;
import app.dao.comment.SpreadDao;
import app.dao.comment.SpreadDaoImpl;
import app.dao.historycard.SpreadIconInfoDaoImpl;
import app.dao.historycard.SpreadInfoDao;
import app.dao.spread.BaseEntityRepository;
import app.dao.subscription.SubscriptionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with ten tables and one lazily built DAO accessor per table. The table list appears in
 * four places that must stay in step: the creation statements, the drop statements, the layout
 * check and the name list given to the invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is built lazily, at most once per database instance. The field is volatile so that a
  // reference written inside the lock is fully visible to threads that read it without taking the
  // lock.
  private volatile CardDao deckDao;

  private volatile HistoryDao historyDao;

  private volatile SpreadDao spreadDao;

  private volatile SpreadInfoDao spreadIconInfoDao;

  private volatile CommentDao commentDao;

  private volatile HistoryCardDao historyCardDao;

  private volatile CategoryDao categoryDao;

  private volatile GroupDao deckCategoryDao;

  private volatile ProgressDao deckSuggestedSpreadDao;

  private volatile BaseEntityRepository subscriptionDao;

  @Override
  public CategoryDao getCategoryDao() {
    // Fast path without locking once the DAO exists. The second null check inside the lock stops
    // two threads that both saw null from each building an instance, so every caller gets the same
    // object.
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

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
  public GroupDao getDeckCategoryDao() {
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

  // The field named deckDao holds a CardDao built from DeckDaoImpl. getRequiredTypeConverters
  // pairs the same interface with the same class, so change both together.
  @Override
  public CardDao getDeckDao() {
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

  @Override
  public ProgressDao getDeckSuggestedSpreadDao() {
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

  @Override
  public HistoryCardDao getHistoryCardDao() {
    if (historyCardDao != null) {
      return historyCardDao;
    } else {
      synchronized(this) {
        if(historyCardDao == null) {
          historyCardDao = new HistoryCardDao2(this);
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
          historyDao = new HistoryDao2(this);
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
  public BaseEntityRepository getSubscriptionDao() {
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

  @Override
  protected g0 createInvalidationTracker() {
    // Both maps start at capacity 0 because nothing is ever put into them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These ten names are the same tables created and dropped in the open callback below. A table
    // added to the schema must be added here as well as to the create, drop and check steps.
    return new g0(this, _shadowTablesMap, _viewTables, "Comment","Deck","History","HistoryCard","Spread","SpreadIconInfo","Category","DeckCategory","DeckSuggestedSpread","Subscription");
  }

  @Override
  protected c.s.a.c_2 createOpenHelper(z configuration) {
    final q0 _openCallback = new q0(configuration, new q0.a(32) {
      @Override
      public void a(c.s.a.b_2 _db) {
        // Every statement uses IF NOT EXISTS, so running this against a database that already
        // holds some of the tables leaves those tables untouched instead of failing.
        _db.O("CREATE TABLE IF NOT EXISTS `Comment` (`commentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `historyId` TEXT NOT NULL, `summary` TEXT NOT NULL, `time` TEXT NOT NULL, `deckId` INTEGER, `cardPosition` INTEGER, `historyCardId` INTEGER)");
        // Deck's primary key is a TEXT deckId with no AUTOINCREMENT, so the caller must supply it
        // on insert, unlike the generated integer keys of Comment or History.
        _db.O("CREATE TABLE IF NOT EXISTS `Deck` (`deckId` TEXT NOT NULL, `isUnlock` TEXT, `isSpecial` TEXT, `isTrial` INTEGER, `downloaded` INTEGER, `isSubscribed` INTEGER, `isCardOfTheDay` INTEGER, `enableJump` INTEGER, `enableAdvice` INTEGER, `enableReversed` INTEGER, `isUseMajorsOnly` INTEGER NOT NULL, `significator` INTEGER NOT NULL, `drawFrom` INTEGER NOT NULL, `isDrawCardsFaceUp` INTEGER NOT NULL, `fullScreenCardsShow` INTEGER NOT NULL, `whichCardMeaningToUse` INTEGER NOT NULL, `pathServerDownload` TEXT, `expirationDate` TEXT, `expirationDateTrial` TEXT, `lastUsedDay` INTEGER, `position` INTEGER, `positionMyDeck` INTEGER NOT NULL, `isBillingSubscription` INTEGER NOT NULL, PRIMARY KEY(`deckId`))");
        _db.O("CREATE TABLE IF NOT EXISTS `History` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deckId` TEXT NOT NULL, `spreadId` TEXT NOT NULL, `question` TEXT NOT NULL, `datetime` TEXT NOT NULL, `isBookmark` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `commentTemp` TEXT)");
        _db.O("CREATE TABLE IF NOT EXISTS `HistoryCard` (`historyCardId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `historyId` INTEGER NOT NULL, `deckId` INTEGER NOT NULL, `isJumped` INTEGER NOT NULL, `isReversed` INTEGER, `isAdvice` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `commentTemp` TEXT)");
        _db.O("CREATE TABLE IF NOT EXISTS `Spread` (`spreadId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `detail` TEXT, `isUnlock` TEXT)");
        // Unlike Comment or History, this key has no AUTOINCREMENT. SQLite may therefore hand out
        // the id of a deleted highest row again when a row is inserted without one. The same holds
        // for Category and DeckSuggestedSpread.
        _db.O("CREATE TABLE IF NOT EXISTS `SpreadIconInfo` (`iconId` INTEGER NOT NULL, `iconX` INTEGER NOT NULL, `iconY` INTEGER NOT NULL, `iconIndex` INTEGER NOT NULL, `iconName` TEXT, `iconTitle` TEXT, `spreadId` INTEGER NOT NULL, `rotate` REAL, `isSignificator` INTEGER NOT NULL, PRIMARY KEY(`iconId`))");
        _db.O("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT NOT NULL, `additionalName` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.O("CREATE TABLE IF NOT EXISTS `DeckCategory` (`deckCategoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deckId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `position` INTEGER NOT NULL)");
        _db.O("CREATE TABLE IF NOT EXISTS `DeckSuggestedSpread` (`deckSuggestedSpreadId` INTEGER NOT NULL, `deckId` INTEGER NOT NULL, `spreadId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`deckSuggestedSpreadId`))");
        _db.O("CREATE TABLE IF NOT EXISTS `Subscription` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subAlreadyOwned` INTEGER NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `isEntitlementActive` INTEGER NOT NULL, `willRenew` INTEGER NOT NULL, `activeUntilMillisec` TEXT NOT NULL, `isFreeTrial` INTEGER NOT NULL, `isGracePeriod` INTEGER NOT NULL, `isAccountHold` INTEGER NOT NULL, `startTimeMillis` TEXT NOT NULL)");
        _db.O("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same literal passed as the first string argument where this
        // callback is constructed. When the schema changes, both must change together, or the
        // stored row and the code disagree. INSERT OR REPLACE keeps a single row under the fixed
        // id, so running this again overwrites that row instead of adding a second one.
        _db.O("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '099398fa98240a02d88d47118af5659d')");
      }

      @Override
      public void b(c.s.a.b_2 _db) {
        // Tables are dropped in the same order they are created. No table declares a foreign key,
        // so that order carries no dependency. The callbacks run only after all ten drops, with
        // the same handle.
        _db.O("DROP TABLE IF EXISTS `Comment`");
        _db.O("DROP TABLE IF EXISTS `Deck`");
        _db.O("DROP TABLE IF EXISTS `History`");
        _db.O("DROP TABLE IF EXISTS `HistoryCard`");
        _db.O("DROP TABLE IF EXISTS `Spread`");
        _db.O("DROP TABLE IF EXISTS `SpreadIconInfo`");
        _db.O("DROP TABLE IF EXISTS `Category`");
        _db.O("DROP TABLE IF EXISTS `DeckCategory`");
        _db.O("DROP TABLE IF EXISTS `DeckSuggestedSpread`");
        _db.O("DROP TABLE IF EXISTS `Subscription`");
        // When no callbacks are registered the list is null and the loop is skipped. The size is
        // read once, so a callback added during the loop is not run in this pass.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(c.s.a.b_2 _db) {
        // Only forwards the handle to the registered callbacks and creates or checks nothing
        // itself.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c.s.a.b_2 _db) {
        // The handle is stored before r and the callbacks run, so it is already set when they are
        // reached.
        mDatabase = _db;
        r(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(c.s.a.b_2 _db) {
        androidx.room.y0.c_2.a(_db);
      }

      // Checks the declared layout of each of the ten tables against what the open database
      // actually holds, in the order the tables are created. It returns on the first mismatch, so
      // a broken Comment table hides any problems in later tables. The failure message names the
      // table and its entity class and prints both the expected and the found layout.
      @Override
      protected q0.b_2 g(c.s.a.b_2 _db) {
        // The initial capacity matches the table's column count: 7 here, 23 for Deck, 12 for
        // Subscription. It is only a sizing hint; a wrong number costs a resize, not a failure.
        final HashMap<String, androidx.room.y0.g_2.a> _columnsComment = new HashMap<String, androidx.room.y0.g_2.a>(7);
        // Each entry must agree with the CREATE statement for the same table. The type string
        // repeats the declared type, and the boolean is true exactly where that statement says NOT
        // NULL, e.g. historyId is TEXT NOT NULL in Comment but INTEGER NOT NULL in HistoryCard.
        // Editing one side alone makes this check fail on every open.
        _columnsComment.put("commentId", new androidx.room.y0.g_2.a("commentId", "INTEGER", true, 1, null, 1));
        _columnsComment.put("historyId", new androidx.room.y0.g_2.a("historyId", "TEXT", true, 0, null, 1));
        _columnsComment.put("summary", new androidx.room.y0.g_2.a("summary", "TEXT", true, 0, null, 1));
        _columnsComment.put("time", new androidx.room.y0.g_2.a("time", "TEXT", true, 0, null, 1));
        _columnsComment.put("deckId", new androidx.room.y0.g_2.a("deckId", "INTEGER", false, 0, null, 1));
        _columnsComment.put("cardPosition", new androidx.room.y0.g_2.a("cardPosition", "INTEGER", false, 0, null, 1));
        _columnsComment.put("historyCardId", new androidx.room.y0.g_2.a("historyCardId", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.y0.g_2.b_2> _foreignKeysComment = new HashSet<androidx.room.y0.g_2.b_2>(0);
        final HashSet<androidx.room.y0.g_2.d_2> _indicesComment = new HashSet<androidx.room.y0.g_2.d_2>(0);
        final androidx.room.y0.g_2 _infoComment = new androidx.room.y0.g_2("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final androidx.room.y0.g_2 _existingComment = androidx.room.y0.g_2.a(_db, "Comment");
        if (! _infoComment.equals(_existingComment)) {
          // The class name in parentheses appears only in this message text and is not used to
          // look anything up.
          return new q0.b_2(false, "Comment(com.zalrenix.base.entity.CommentEntity).\n"
                  + " Expected:\n" + _infoComment + "\n"
                  + " Found:\n" + _existingComment);
        }
        final HashMap<String, androidx.room.y0.g_2.a> _columnsDeck = new HashMap<String, androidx.room.y0.g_2.a>(23);
        _columnsDeck.put("deckId", new androidx.room.y0.g_2.a("deckId", "TEXT", true, 1, null, 1));
        _columnsDeck.put("isUnlock", new androidx.room.y0.g_2.a("isUnlock", "TEXT", false, 0, null, 1));
        _columnsDeck.put("isSpecial", new androidx.room.y0.g_2.a("isSpecial", "TEXT", false, 0, null, 1));
        _columnsDeck.put("isTrial", new androidx.room.y0.g_2.a("isTrial", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("downloaded", new androidx.room.y0.g_2.a("downloaded", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("isSubscribed", new androidx.room.y0.g_2.a("isSubscribed", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("isCardOfTheDay", new androidx.room.y0.g_2.a("isCardOfTheDay", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("enableJump", new androidx.room.y0.g_2.a("enableJump", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("enableAdvice", new androidx.room.y0.g_2.a("enableAdvice", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("enableReversed", new androidx.room.y0.g_2.a("enableReversed", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("isUseMajorsOnly", new androidx.room.y0.g_2.a("isUseMajorsOnly", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("significator", new androidx.room.y0.g_2.a("significator", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("drawFrom", new androidx.room.y0.g_2.a("drawFrom", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("isDrawCardsFaceUp", new androidx.room.y0.g_2.a("isDrawCardsFaceUp", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("fullScreenCardsShow", new androidx.room.y0.g_2.a("fullScreenCardsShow", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("whichCardMeaningToUse", new androidx.room.y0.g_2.a("whichCardMeaningToUse", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("pathServerDownload", new androidx.room.y0.g_2.a("pathServerDownload", "TEXT", false, 0, null, 1));
        _columnsDeck.put("expirationDate", new androidx.room.y0.g_2.a("expirationDate", "TEXT", false, 0, null, 1));
        _columnsDeck.put("expirationDateTrial", new androidx.room.y0.g_2.a("expirationDateTrial", "TEXT", false, 0, null, 1));
        _columnsDeck.put("lastUsedDay", new androidx.room.y0.g_2.a("lastUsedDay", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("position", new androidx.room.y0.g_2.a("position", "INTEGER", false, 0, null, 1));
        _columnsDeck.put("positionMyDeck", new androidx.room.y0.g_2.a("positionMyDeck", "INTEGER", true, 0, null, 1));
        _columnsDeck.put("isBillingSubscription", new androidx.room.y0.g_2.a("isBillingSubscription", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.y0.g_2.b_2> _foreignKeysDeck = new HashSet<androidx.room.y0.g_2.b_2>(0);
        final HashSet<androidx.room.y0.g_2.d_2> _indicesDeck = new HashSet<androidx.room.y0.g_2.d_2>(0);
        final androidx.room.y0.g_2 _infoDeck = new androidx.room.y0.g_2("Deck", _columnsDeck, _foreignKeysDeck, _indicesDeck);
        final androidx.room.y0.g_2 _existingDeck = androidx.room.y0.g_2.a(_db, "Deck");
        if (! _infoDeck.equals(_existingDeck)) {
          return new q0.b_2(false, "Deck(com.zalrenix.base.entity.DeckEntity).\n"
                  + " Expected:\n" + _infoDeck + "\n"
                  + " Found:\n" + _existingDeck);
        }
        final HashMap<String, androidx.room.y0.g_2.a> _columnsHistory = new HashMap<String, androidx.room.y0.g_2.a>(8);
        _columnsHistory.put("historyId", new androidx.room.y0.g_2.a("historyId", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("deckId", new androidx.room.y0.g_2.a("deckId", "TEXT", true, 0, null, 1));
        _columnsHistory.put("spreadId", new androidx.room.y0.g_2.a("spreadId", "TEXT", true, 0, null, 1));
        _columnsHistory.put("question", new androidx.room.y0.g_2.a("question", "TEXT", true, 0, null, 1));
        _columnsHistory.put("datetime", new androidx.room.y0.g_2.a("datetime", "TEXT", true, 0, null, 1));
        _columnsHistory.put("isBookmark", new androidx.room.y0.g_2.a("isBookmark", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("isUnlock", new androidx.room.y0.g_2.a("isUnlock", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("commentTemp", new androidx.room.y0.g_2.a("commentTemp", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.y0.g_2.b_2> _foreignKeysHistory = new HashSet<androidx.room.y0.g_2.b_2>(0);
        final HashSet<androidx.room.y0.g_2.d_2> _indicesHistory = new HashSet<androidx.room.y0.g_2.d_2>(0);
        final androidx.room.y0.g_2 _infoHistory = new androidx.room.y0.g_2("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final androidx.room.y0.g_2 _existingHistory = androidx.room.y0.g_2.a(_db, "History");
        if (! _infoHistory.equals(_existingHistory)) {
          return new q0.b_2(false, "History(com.zalrenix.base.entity.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, androidx.room.y0.g_2.a> _columnsHistoryCard = new HashMap<String, androidx.room.y0.g_2.a>(9);
        _columnsHistoryCard.put("historyCardId", new androidx.room.y0.g_2.a("historyCardId", "INTEGER", true, 1, null, 1));
        _columnsHistoryCard.put("historyId", new androidx.room.y0.g_2.a("historyId", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("deckId", new androidx.room.y0.g_2.a("deckId", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("isJumped", new androidx.room.y0.g_2.a("isJumped", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("isReversed", new androidx.room.y0.g_2.a("isReversed", "INTEGER", false, 0, null, 1));
        _columnsHistoryCard.put("isAdvice", new androidx.room.y0.g_2.a("isAdvice", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("position", new androidx.room.y0.g_2.a("position", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("isUnlock", new androidx.room.y0.g_2.a("isUnlock", "INTEGER", true, 0, null, 1));
        _columnsHistoryCard.put("commentTemp", new androidx.room.y0.g_2.a("commentTemp", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.y0.g_2.b_2> _foreignKeysHistoryCard = new HashSet<androidx.room.y0.g_2.b_2>(0);
        final HashSet<androidx.room.y0.g_2.d_2> _indicesHistoryCard = new HashSet<androidx.room.y0.g_2.d_2>(0);
        final androidx.room.y0.g_2 _infoHistoryCard = new androidx.room.y0.g_2("HistoryCard", _columnsHistoryCard, _foreignKeysHistoryCard, _indicesHistoryCard);
        final androidx.room.y0.g_2 _existingHistoryCard = androidx.room.y0.g_2.a(_db, "HistoryCard");
        if (! _infoHistoryCard.equals(_existingHistoryCard)) {
          return new q0.b_2(false, "HistoryCard(com.zalrenix.base.entity.HistoryCardEntity).\n"
                  + " Expected:\n" + _infoHistoryCard + "\n"
                  + " Found:\n" + _existingHistoryCard);
        }
        final HashMap<String, androidx.room.y0.g_2.a> _columnsSpread = new HashMap<String, androidx.room.y0.g_2.a>(4);
        _columnsSpread.put("spreadId", new androidx.room.y0.g_2.a("spreadId", "INTEGER", true, 1, null, 1));
        _columnsSpread.put("name", new androidx.room.y0.g_2.a("name", "TEXT", false, 0, null, 1));
        _columnsSpread.put("detail", new androidx.room.y0.g_2.a("detail", "TEXT", false, 0, null, 1));
        _columnsSpread.put("isUnlock", new androidx.room.y0.g_2.a("isUnlock", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.y0.g_2.b_2> _foreignKeysSpread = new HashSet<androidx.room.y0.g_2.b_2>(0);
        final HashSet<androidx.room.y0.g_2.d_2> _indicesSpread = new HashSet<androidx.room.y0.g_2.d_2>(0);
        final androidx.room.y0.g_2 _infoSpread = new androidx.room.y0.g_2("Spread", _columnsSpread, _foreignKeysSpread, _indicesSpread);
        final androidx.room.y0.g_2 _existingSpread = androidx.room.y0.g_2.a(_db, "Spread");
        if (! _infoSpread.equals(_existingSpread)) {
          return new q0.b_2(false, "Spread(com.zalrenix.base.entity.SpreadEntity).\n"
                  + " Expected:\n" + _infoSpread + "\n"
                  + " Found:\n" + _existingSpread);
        }
        final HashMap<String, androidx.room.y0.g_2.a> _columnsSpreadIconInfo = new HashMap<String, androidx.room.y0.g_2.a>(9);
        _columnsSpreadIconInfo.put("iconId", new androidx.room.y0.g_2.a("iconId", "INTEGER", true, 1, null, 1));
        _columnsSpreadIconInfo.put("iconX", new androidx.room.y0.g_2.a("iconX", "INTEGER", true, 0, null, 1));
        _columnsSpreadIconInfo.put("iconY", new androidx.room.y0.g_2.a("iconY", "INTEGER", true, 0, null, 1));
        _columnsSpreadIconInfo.put("iconIndex", new androidx.room.y0.g_2.a("iconIndex", "INTEGER", true, 0, null, 1));
        _columnsSpreadIconInfo.put("iconName", new androidx.room.y0.g_2.a("iconName", "TEXT", false, 0, null, 1));
        _columnsSpreadIconInfo.put("iconTitle", new androidx.room.y0.g_2.a("iconTitle", "TEXT", false, 0, null, 1));
        _columnsSpreadIconInfo.put("spreadId", new androidx.room.y0.g_2.a("spreadId", "INTEGER", true, 0, null, 1));
        _columnsSpreadIconInfo.put("rotate", new androidx.room.y0.g_2.a("rotate", "REAL", false, 0, null, 1));
        _columnsSpreadIconInfo.put("isSignificator", new androidx.room.y0.g_2.a("isSignificator", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.y0.g_2.b_2> _foreignKeysSpreadIconInfo = new HashSet<androidx.room.y0.g_2.b_2>(0);
        final HashSet<androidx.room.y0.g_2.d_2> _indicesSpreadIconInfo = new HashSet<androidx.room.y0.g_2.d_2>(0);
        final androidx.room.y0.g_2 _infoSpreadIconInfo = new androidx.room.y0.g_2("SpreadIconInfo", _columnsSpreadIconInfo, _foreignKeysSpreadIconInfo, _indicesSpreadIconInfo);
        final androidx.room.y0.g_2 _existingSpreadIconInfo = androidx.room.y0.g_2.a(_db, "SpreadIconInfo");
        if (! _infoSpreadIconInfo.equals(_existingSpreadIconInfo)) {
          return new q0.b_2(false, "SpreadIconInfo(com.zalrenix.base.entity.SpreadInfoEntity).\n"
                  + " Expected:\n" + _infoSpreadIconInfo + "\n"
                  + " Found:\n" + _existingSpreadIconInfo);
        }
        final HashMap<String, androidx.room.y0.g_2.a> _columnsCategory = new HashMap<String, androidx.room.y0.g_2.a>(5);
        _columnsCategory.put("categoryId", new androidx.room.y0.g_2.a("categoryId", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("isDefault", new androidx.room.y0.g_2.a("isDefault", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("name", new androidx.room.y0.g_2.a("name", "TEXT", true, 0, null, 1));
        _columnsCategory.put("additionalName", new androidx.room.y0.g_2.a("additionalName", "TEXT", true, 0, null, 1));
        _columnsCategory.put("position", new androidx.room.y0.g_2.a("position", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.y0.g_2.b_2> _foreignKeysCategory = new HashSet<androidx.room.y0.g_2.b_2>(0);
        final HashSet<androidx.room.y0.g_2.d_2> _indicesCategory = new HashSet<androidx.room.y0.g_2.d_2>(0);
        final androidx.room.y0.g_2 _infoCategory = new androidx.room.y0.g_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final androidx.room.y0.g_2 _existingCategory = androidx.room.y0.g_2.a(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new q0.b_2(false, "Category(com.zalrenix.base.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, androidx.room.y0.g_2.a> _columnsDeckCategory = new HashMap<String, androidx.room.y0.g_2.a>(4);
        _columnsDeckCategory.put("deckCategoryId", new androidx.room.y0.g_2.a("deckCategoryId", "INTEGER", true, 1, null, 1));
        _columnsDeckCategory.put("deckId", new androidx.room.y0.g_2.a("deckId", "INTEGER", true, 0, null, 1));
        _columnsDeckCategory.put("categoryId", new androidx.room.y0.g_2.a("categoryId", "INTEGER", true, 0, null, 1));
        _columnsDeckCategory.put("position", new androidx.room.y0.g_2.a("position", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.y0.g_2.b_2> _foreignKeysDeckCategory = new HashSet<androidx.room.y0.g_2.b_2>(0);
        final HashSet<androidx.room.y0.g_2.d_2> _indicesDeckCategory = new HashSet<androidx.room.y0.g_2.d_2>(0);
        final androidx.room.y0.g_2 _infoDeckCategory = new androidx.room.y0.g_2("DeckCategory", _columnsDeckCategory, _foreignKeysDeckCategory, _indicesDeckCategory);
        final androidx.room.y0.g_2 _existingDeckCategory = androidx.room.y0.g_2.a(_db, "DeckCategory");
        if (! _infoDeckCategory.equals(_existingDeckCategory)) {
          return new q0.b_2(false, "DeckCategory(com.zalrenix.base.entity.DeckCategoryEntity).\n"
                  + " Expected:\n" + _infoDeckCategory + "\n"
                  + " Found:\n" + _existingDeckCategory);
        }
        final HashMap<String, androidx.room.y0.g_2.a> _columnsDeckSuggestedSpread = new HashMap<String, androidx.room.y0.g_2.a>(5);
        _columnsDeckSuggestedSpread.put("deckSuggestedSpreadId", new androidx.room.y0.g_2.a("deckSuggestedSpreadId", "INTEGER", true, 1, null, 1));
        _columnsDeckSuggestedSpread.put("deckId", new androidx.room.y0.g_2.a("deckId", "INTEGER", true, 0, null, 1));
        _columnsDeckSuggestedSpread.put("spreadId", new androidx.room.y0.g_2.a("spreadId", "INTEGER", true, 0, null, 1));
        _columnsDeckSuggestedSpread.put("position", new androidx.room.y0.g_2.a("position", "INTEGER", true, 0, null, 1));
        _columnsDeckSuggestedSpread.put("isDefault", new androidx.room.y0.g_2.a("isDefault", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.y0.g_2.b_2> _foreignKeysDeckSuggestedSpread = new HashSet<androidx.room.y0.g_2.b_2>(0);
        final HashSet<androidx.room.y0.g_2.d_2> _indicesDeckSuggestedSpread = new HashSet<androidx.room.y0.g_2.d_2>(0);
        final androidx.room.y0.g_2 _infoDeckSuggestedSpread = new androidx.room.y0.g_2("DeckSuggestedSpread", _columnsDeckSuggestedSpread, _foreignKeysDeckSuggestedSpread, _indicesDeckSuggestedSpread);
        final androidx.room.y0.g_2 _existingDeckSuggestedSpread = androidx.room.y0.g_2.a(_db, "DeckSuggestedSpread");
        if (! _infoDeckSuggestedSpread.equals(_existingDeckSuggestedSpread)) {
          return new q0.b_2(false, "DeckSuggestedSpread(com.zalrenix.base.entity.DeckSuggestedSpreadEntity).\n"
                  + " Expected:\n" + _infoDeckSuggestedSpread + "\n"
                  + " Found:\n" + _existingDeckSuggestedSpread);
        }
        final HashMap<String, androidx.room.y0.g_2.a> _columnsSubscription = new HashMap<String, androidx.room.y0.g_2.a>(12);
        _columnsSubscription.put("primaryKey", new androidx.room.y0.g_2.a("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsSubscription.put("subAlreadyOwned", new androidx.room.y0.g_2.a("subAlreadyOwned", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("isLocalPurchase", new androidx.room.y0.g_2.a("isLocalPurchase", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("sku", new androidx.room.y0.g_2.a("sku", "TEXT", true, 0, null, 1));
        _columnsSubscription.put("purchaseToken", new androidx.room.y0.g_2.a("purchaseToken", "TEXT", true, 0, null, 1));
        _columnsSubscription.put("isEntitlementActive", new androidx.room.y0.g_2.a("isEntitlementActive", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("willRenew", new androidx.room.y0.g_2.a("willRenew", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("activeUntilMillisec", new androidx.room.y0.g_2.a("activeUntilMillisec", "TEXT", true, 0, null, 1));
        _columnsSubscription.put("isFreeTrial", new androidx.room.y0.g_2.a("isFreeTrial", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("isGracePeriod", new androidx.room.y0.g_2.a("isGracePeriod", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("isAccountHold", new androidx.room.y0.g_2.a("isAccountHold", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("startTimeMillis", new androidx.room.y0.g_2.a("startTimeMillis", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.y0.g_2.b_2> _foreignKeysSubscription = new HashSet<androidx.room.y0.g_2.b_2>(0);
        final HashSet<androidx.room.y0.g_2.d_2> _indicesSubscription = new HashSet<androidx.room.y0.g_2.d_2>(0);
        final androidx.room.y0.g_2 _infoSubscription = new androidx.room.y0.g_2("Subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final androidx.room.y0.g_2 _existingSubscription = androidx.room.y0.g_2.a(_db, "Subscription");
        if (! _infoSubscription.equals(_existingSubscription)) {
          return new q0.b_2(false, "Subscription(com.zalrenix.base.entity.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        // Reached only when all ten tables matched their expected layout.
        return new q0.b_2(true, null);
      }

      @Override
      public void e(c.s.a.b_2 _db) {
      }
    }, "099398fa98240a02d88d47118af5659d", "572c97df4a60d3b2cae93e18aaadbfb8");
    // Only the open callback is built in this method. Every other setting, and the helper itself,
    // is obtained through the configuration passed in.
    final c.s.a.c_2.b_2 _sqliteConfig = c.s.a.c_2.b_2.a(configuration.b)
            .c(configuration.c)
            .b(_openCallback)
            .a();
    final c.s.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CardDao.class, DeckDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao2.getRequiredConverters());
    _typeConvertersMap.put(SpreadDao.class, SpreadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SpreadInfoDao.class, SpreadIconInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryCardDao.class, HistoryCardDao2.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, DeckCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProgressDao.class, DeckSuggestedSpreadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BaseEntityRepository.class, SubscriptionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
