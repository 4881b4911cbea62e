/*
 * Opens the app's Room database through DatabaseModule.provideDatabase on Robolectric and checks
 * its seeded contents and the repositories built on its DAOs. open runs before each test and close
 * after it, so each test works on a database handle of its own. Each repository is built directly
 * on a DAO from db. A test writes through one repository and reads back through the same one or
 * another, so a column left out of a mapping, a wrong argument order or a missed migration step
 * shows up as a mismatch. The seed checks pin exact counts, ids and orders taken from the migrated
 * asset.
 */
package com.zalrenix.android.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.cache.comment.CommentRepository;
import app.cache.deck.DeckRepository;
import app.cache.deckcategory.DeckCategoryRepository;
import app.cache.decksuggestedspread.DeckSuggestedSpreadRepository;
import app.cache.history.HistoryRepository;
import app.cache.historycard.HistoryCardRepository;
import app.cache.spread.SpreadRepository;
import app.spread.data.SpreadInfoRepository;

import com.zalrenix.base.entity.CardMode;
import com.zalrenix.base.entity.Comment;
import com.zalrenix.base.entity.Deck;
import com.zalrenix.base.entity.DeckCategory;
import com.zalrenix.base.entity.DeckSuggestedSpread;
import com.zalrenix.base.entity.DrawFrom;
import com.zalrenix.base.entity.History;
import com.zalrenix.base.entity.HistoryCard;
import com.zalrenix.base.entity.Spread;
import com.zalrenix.base.entity.SpreadInfo;
import com.zalrenix.base.entity.Toggle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The database as DatabaseModule opens it: copied from the asset, migrated 17 -> 32, validated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {
  /**
   * Assigned in open and closed in close, once per test.
   */
  private AppDatabase db;

  @Before
  public void open() {
    // Built the way the app builds it, so the asset copy and the migrations run before any query.
    db = new DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication());
  }

  @After
  public void close() {
    db.close();
  }

  private static java.util.List<Integer> deckIds(java.util.List<Deck> decks) {
    return decks.stream().map(Deck::getDeckId).collect(Collectors.toList());
  }

  private static java.util.List<Integer> spreadIds(java.util.List<DeckSuggestedSpread> rows) {
    return rows.stream().map(DeckSuggestedSpread::getSpreadId).collect(Collectors.toList());
  }

  /**
   * Keys are deck ids and values are positions; Collectors.toMap throws IllegalStateException on a
   * repeated deck id, so a duplicate link in one category fails the test.
   */
  private static Map<Integer, Integer> positionByDeck(java.util.List<DeckCategory> rows) {
    return rows.stream().collect(Collectors.toMap(DeckCategory::getDeckId, DeckCategory::getPosition));
  }

  @Test
  public void assetOpensThroughTheMigrationChainWithItsSeeds() {
    // Getting the writable database forces the open, so the whole migration chain has run before
    // any count below.
    assertEquals(32, db.getOpenHelper().getWritableDatabase().getVersion());
    java.util.List<Deck> decks = new DeckRepository(db.getDeckDao()).getAll();
    // The asset holds 26 decks, and 999 comes first in getAll's order.
    assertEquals(26, decks.size());
    assertEquals(999, decks.get(0).getDeckId());
    SpreadRepository spreads = new SpreadRepository(db.getSpreadDao());
    assertEquals(74, spreads.getAll().size());
    // getAll and count are pinned to different numbers, 74 rows against 280, so the two queries do
    // not cover the same rows.
    assertEquals(280, spreads.count());
    SpreadInfoRepository icons = new SpreadInfoRepository(db.getSpreadIconInfoDao());
    assertEquals(1407, icons.count());
    // 23 -> 24 moved icon 1187; 20 -> 21 locked spread 225.
    assertEquals(34, icons.getSpreadInfos(236).stream().filter(i -> i.getIconId() == 1187).findFirst().get().getIconX());
    assertEquals(false, spreads.getById(225).isUnlock());
    // 24 -> 25 marked the first positions of the asset's spreads 1-3 as significators.
    assertEquals(Arrays.asList(722, 819, 898), Arrays.asList(1, 2, 3).stream().flatMap(id -> icons.getSpreadInfos(id).stream())
        .filter(SpreadInfo::isSignificator).map(SpreadInfo::getIconId).collect(Collectors.toList()));
    // The order of deck 517's suggested spreads is pinned as well: 280 down to 277, then 3, 2, 1.
    assertEquals(Arrays.asList(280, 279, 278, 277, 3, 2, 1),
        spreadIds(new DeckSuggestedSpreadRepository(db.getDeckSuggestedSpreadDao()).getByDeckId(517)));
    // Deck 517 sits at position 10 in category 15.
    assertEquals(Integer.valueOf(10),
        positionByDeck(new DeckCategoryRepository(db.getDeckCategoryDao()).getByCategoryId(15)).get(517));
  }

  @Test
  public void deckHistoryAndSpreadRoundTripsKeepEveryColumn() {
    DeckRepository deckRepository = new DeckRepository(db.getDeckDao());
    // Every field gets a value that differs from its default, so a column that is not written or
    // not read back makes equals fail.
    Deck deck = new Deck();
    deck.setDeckId(900);
    deck.setUnlock(true);
    deck.setSpecial(true);
    deck.setTrial(true);
    deck.setPathServerDownload("decks/900.zip");
    deck.setDownloaded(true);
    deck.setSubscribed(true);
    deck.setCardOfTheDay(true);
    deck.setEnableJump(true);
    deck.setEnableAdvice(true);
    deck.setEnableReversed(true);
    deck.setUseMajorsOnly(true);
    deck.setSignificator(12);
    deck.setDrawFrom(DrawFrom.List);
    deck.setDrawCardsFaceUp(true);
    deck.setFullScreenCardsShow(CardMode.CardMeaning);
    deck.setWhichCardMeaningToUse(Toggle.On.Companion.getInstance());
    deck.setExpirationDate("01/02/2030");
    deck.setExpirationDateTrial("03/04/2030");
    deck.setLastUsedDay(1_700_000_000_000L);
    deck.setPosition(300);
    deck.setPositionMyDeck(301);
    deck.setBillingSubscription(true);
    deckRepository.insert(deck);
    // Relies on Deck's equals comparing every field set above.
    assertEquals(deck, deckRepository.getById(900));
    // update must overwrite changed columns of the existing row; the changed trial flag and date
    // have to come back.
    deck.setTrial(false);
    deck.setExpirationDateTrial("05/06/2031");
    deckRepository.update(deck);
    assertEquals(deck, deckRepository.getById(900));

    History history = new History();
    history.setDeckId(900);
    history.setSpreadId(277);
    history.setQuestion("Q?");
    // The string is stored as given and must come back unchanged.
    history.setDatetimeJson("12 Jan 2024, 10:00---99");
    history.setBookmark(2);
    history.setUnlock(true);
    history.setCommentTemp("note");
    HistoryCard first = new HistoryCard();
    first.setDeckId(900);
    first.setJumped(true);
    first.setReversed(true);
    first.setCommentTemp("a");
    first.setUnlock(true);
    HistoryCard second = new HistoryCard();
    second.setDeckId(900);
    second.setPosition(1);
    second.setAdvice(true);
    second.setCommentTemp("b");
    HistoryRepository histories = new HistoryRepository(db.getHistoryDao(), db.getHistoryCardDao());
    // insert stores the history and its cards and returns the new row id as a long; the id is
    // copied onto history so that equals can match the stored row.
    int historyId = (int) histories.insert(history, Arrays.asList(first, second));
    history.setHistoryId(historyId);
    assertEquals(history, histories.getById(historyId));
    // The cards are compared as sets, so the order of getByHistoryId does not matter; they match
    // only if the stored rows equal the objects passed to insert.
    assertEquals(new HashSet<>(Arrays.asList(first, second)),
        new HashSet<>(new HistoryCardRepository(db.getHistoryCardDao()).getByHistoryId(historyId)));

    Spread spread = new Spread();
    spread.setSpreadId(1000);
    spread.setName("Custom");
    spread.setDetail("Two cards");
    spread.setUnlock(true);
    // Every icon field gets a non-default value, including a fractional rotation, so each column's
    // round trip is checked.
    SpreadInfo icon = new SpreadInfo();
    icon.setIconId(5000);
    icon.setIconX(3);
    icon.setIconY(4);
    icon.setSignificator(true);
    icon.setIconTitle("Past");
    icon.setIconName("What was");
    icon.setRotate(90f);
    icon.setSpreadId(1000);
    new SpreadRepository(db.getSpreadDao()).insert(spread);
    new SpreadInfoRepository(db.getSpreadIconInfoDao()).insertAll(Arrays.asList(icon));
    assertEquals(spread, new SpreadRepository(db.getSpreadDao()).getById(1000));
    // getBySpreadId returns exactly this one icon, since no other row uses spread 1000.
    assertEquals(Arrays.asList(icon), new SpreadInfoRepository(db.getSpreadIconInfoDao()).getBySpreadId(1000));
  }

  @Test
  public void deckSettingWritesReachTheirOwnColumns() {
    DeckRepository repository = new DeckRepository(db.getDeckDao());
    // Each update method writes one column of deck 517, and the row is read back once at the end,
    // so a method that overwrote another's column would show here.
    repository.updateDrawFrom(517, DrawFrom.Grid);
    repository.updateFullScreenCardsShow(517, CardMode.CardImage);
    repository.updateIsUseMajorsOnly(517, true);
    repository.updateIsDrawCardsFaceUp(517, true);
    repository.updateSignificator(517, 7);
    repository.updateSpecial(517, true);
    repository.updateDownloaded(517, true);
    repository.updateCardOfTheDay(517, true);
    repository.updatePosition(517, 40);
    repository.updatePositionMyDeck(517, 41);
    repository.unlock(517);
    Deck deck = repository.getById(517);
    // whichCardMeaningToUse is never written in this test and reads Toggle.Off, so none of the
    // writes above touched it.
    assertEquals(Arrays.asList(DrawFrom.Grid, CardMode.CardImage, 7, 40, 41, Toggle.Off.Companion.getInstance()),
        Arrays.asList(deck.getDrawFrom(), deck.getFullScreenCardsShow(), deck.getSignificator(), deck.getPosition(),
            deck.getPositionMyDeck(), deck.getWhichCardMeaningToUse()));
    assertTrue(deck.isUseMajorsOnly() && deck.isDrawCardsFaceUp() && deck.isSpecial() && deck.getDownloaded()
        && deck.isCardOfTheDay() && deck.isUnlock());
    // The asset's random and special decks are unlocked too.
    assertEquals(Arrays.asList(999, 998, 517), deckIds(repository.getRecent()));
    // After the writes, 517 is the only deck that is both special and downloaded.
    assertEquals(Arrays.asList(517), deckIds(repository.getSpecialDownloaded()));
    // Sets the flag on every deck row, which allMatch checks over getAll.
    repository.updateAllIsBillingSubscription(true);
    assertTrue(repository.getAll().stream().allMatch(Deck::isBillingSubscription));
  }

  @Test
  public void linkRepositoriesTakeTheirArgumentsInOrder() {
    DeckCategoryRepository deckCategories = new DeckCategoryRepository(db.getDeckCategoryDao());
    // Arguments go category, deck, position, in that order; with them swapped, a different row or
    // none would change.
    deckCategories.update(15, 517, 3);
    // Map.of compares as a map, so row order does not matter: 517 moves to 3 while 511, 513 and
    // 1112 keep 8, 9 and 7.
    assertEquals(Map.of(511, 8, 513, 9, 517, 3, 1112, 7), positionByDeck(deckCategories.getByCategoryId(15)));
    deckCategories.delete(15, 517);
    assertEquals(Map.of(511, 8, 513, 9, 1112, 7), positionByDeck(deckCategories.getByCategoryId(15)));
    // Deleting 517's link in category 15 leaves its link in category 14, at position 15, in place.
    assertEquals(Integer.valueOf(15), positionByDeck(deckCategories.getByCategoryId(14)).get(517));

    DeckSuggestedSpreadRepository suggested = new DeckSuggestedSpreadRepository(db.getDeckSuggestedSpreadDao());
    // Gives 277 position 9 and drops 278, which turns 280, 279, 278, 277, 3, 2, 1 into 277, 280,
    // 279, 3, 2, 1.
    suggested.updatePosition(517, 277, 9);
    suggested.delete(517, 278);
    assertEquals(Arrays.asList(277, 280, 279, 3, 2, 1), spreadIds(suggested.getByDeckId(517)));
    // Removes spread 1 from every deck's list; deck 500 is checked, so the delete is not limited
    // to 517.
    suggested.deleteBySpreadId(1);
    assertTrue(!spreadIds(suggested.getByDeckId(500)).contains(1));

    CommentRepository comments = new CommentRepository(db.getCommentDao());
    // Id 0 lets insert assign one, and the returned long is copied back so that equals can match.
    // Only this comment carries the last three values.
    Comment onCard = new Comment(0, 4, "on card", "t", 517, 1, 8);
    onCard.setCommentId((int) comments.insert(onCard));
    comments.insert(new Comment(0, 4, "on reading", "t", null, null, null));
    // getByTarget(4, 8) finds only the comment that carries 8, while getForCard(4) returns both
    // comments that share 4.
    assertEquals(Arrays.asList(onCard), comments.getByTarget(4, 8));
    assertEquals(2, comments.getForCard(4).size());
    // delete(4) removes both comments that share 4.
    comments.delete(4);
    assertTrue(comments.getForCard(4).isEmpty());
  }
}
