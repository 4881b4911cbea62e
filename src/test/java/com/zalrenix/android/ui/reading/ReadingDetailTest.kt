/*
 * Robolectric tests that start from home and check a saved reading's detail page and card pages,
 * the random deck, sharing, and the end of a free subscription. The helpers serve deck 517's
 * content and a background into local storage, then save a History and its HistoryCards straight
 * through the repositories. The tests then open that reading from the reading list, which puts a
 * ResultFragment with one HistoryDetailFragment on top. The order is fixed: savedReading must run
 * before openFromList, and openCard needs the ResultFragment that openFromList returns. Comments
 * and drafts are checked by going Back and reopening, so the test reads what was stored rather
 * than what the view still holds.
 */
package com.zalrenix.android.ui.reading

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.storage.FirebaseStorage
import com.mystery.oracles.android.R
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.history.bookmark.getGalaxyOraclesDir
import com.zalrenix.android.ui.customViews.CardFlipImageView
import com.zalrenix.android.ui.home.HomeStart
import com.zalrenix.android.ui.home.decks.DecksFragment
import com.zalrenix.android.ui.home.decks.OwnedDecksFragment
import com.zalrenix.android.ui.home.readingList.ReadingListFragment
import com.zalrenix.android.ui.home.readingList.details.RecentlyViewedHistoryFragment
import com.zalrenix.android.ui.reading.begin.BeginReadingFragment
import com.zalrenix.android.ui.reading.begin.ScreenType
import com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment
import com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragment
import com.zalrenix.android.ui.reading.listinjection.RandomDeckFragment
import com.zalrenix.android.ui.reading.overview.OverviewFragment
import com.zalrenix.android.ui.reading.overview.ResultFragment
import com.zalrenix.android.ui.reading.pager.ReadingFragment
import com.zalrenix.android.ui.reading.pager.list.BookmarkListFragment
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryCard
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock

/** A saved reading's detail and card pages, the random deck, sharing, subscription expiry. */
@RunWith(RobolectricTestRunner::class)
class ReadingDetailTest : HomeStart() {

    /**
     * The long first section is used by the trial test, which expects the card page to show all of
     * it followed by "..." with nothing from the next section.
     */
    private val meaning = "The road opens before you".repeat(8)
    /**
     * This text is the section after the second "---". Its presence tells the whole text apart
     * from the shortened trial text.
     */
    private val secondMeaning = "Only the whole reading tells this"

    /**
     * The content zip of deck 517 as serveDeck makes it, each card's text in sections, and the
     * deck's background picture.
     */
    private fun serveDeckWithTexts() {
        serveDeck(517)
        servePicture("A-Backgrounds/bg517.webp")
        // The same zip file is read and then rewritten. All entries are first copied into memory
        // and the ZipFile is closed, because outputStream() truncates the file before anything is
        // written.
        val zip = File(System.getProperty(FirebaseStorage.DIR_PROPERTY), "A-Decks/Card_517.zip")
        val entries = ZipFile(zip).use { z -> z.entries().toList().map { it.name to z.getInputStream(it).readBytes() } }
        ZipOutputStream(zip.outputStream()).use { out ->
            for ((name, bytes) in entries) {
                out.putNextEntry(ZipEntry(name))
                // Every .txt entry becomes "Card <entry name>---meaning---secondMeaning", and
                // every other entry keeps its original bytes.
                out.write(if (name.endsWith(".txt")) "Card $name---$meaning---$secondMeaning".toByteArray() else bytes)
                out.closeEntry()
            }
        }
    }

    /**
     * Deck 517 downloaded, a trial reading of spread 277 with one card a slot saved (card positions
     * apart from their ids), and back on home.
     */
    private fun savedReading(): Int {
        serveDeckWithTexts()
        start()
        openDownloadedDeck(517)
        // Going Back from the opened deck returns to home, so the inserted reading is found from
        // the footer tabs.
        activity.onBackPressed()
        settle()
        // The number of slots is the number of rows spread 277 has in spreadInfoRepository, so the
        // saved reading fills every position of the spread.
        val slots = app.spreadInfoRepository.getBySpreadId(277).size
        val id = app.historyRepository.insert(History(deckId = 517, spreadId = 277, question = "Will it rain?",
            datetimeJson = History.buildDatetimeJson("12 Jan 2024, 10:00", 0L))).toInt()
        // Each position is the slot number times seven, so three slots give cards 7, 14 and 21,
        // which never match the slot numbers or the row ids.
        for (slot in 1..slots) app.historyCardRepository.insert(HistoryCard(historyId = id, position = slot * 7, deckId = 517))
        return id
    }

    /** Opens the reading from the reading list tab; the result opens on its detail page. */
    private fun openFromList(id: Int): ResultFragment {
        // The third footer tab is the reading list.
        tapFooter(R.id.ivFooterThree)
        val tab = page<ReadingListFragment>()
        tap(tab.find(R.id.tvRecentlyViewed))
        val list = tab.childFragmentManager.fragments.filterIsInstance<RecentlyViewedHistoryFragment>().single()
            .find<RecyclerView>(R.id.rvHistory)
        // The rows use the history id as their stable item id, so the test waits until the row for
        // this reading is bound before tapping it.
        settle { list.findViewHolderForItemId(id.toLong()) != null }
        tap(list.findViewHolderForItemId(id.toLong())!!.itemView)
        // The cast fails if tapping the row put anything but the result on top.
        return top as ResultFragment
    }

    /** The result's one detail page, also after coming back from a card's page. */
    private val ResultFragment.detail: HistoryDetailFragment
        get() = childFragmentManager.fragments.filterIsInstance<HistoryDetailFragment>().single()

    /**
     * The detail page and each card page keep their own comment list under the same id.
     */
    private fun comments(detail: Fragment) = detail.find<RecyclerView>(R.id.rvComment)

    @Test
    fun aReadingsDetailShowsItsQuestionAndKeepsACommentUntilDeleted() {
        val id = savedReading()
        var detail = openFromList(id).detail
        assertEquals("Will it rain?", detail.find<TextView>(R.id.edQuestion).text.toString())
        detail.find<EditText>(R.id.edComment).setText("Bring an umbrella")
        tap(detail.find(R.id.ivAddComment))
        // Going Back and reopening makes the next checks read the stored comment, not the view's
        // leftover state.
        activity.onBackPressed()
        settle()
        detail = openFromList(id).detail
        // Comments load asynchronously, so the test waits for the first row before counting.
        settle { comments(detail).adapter!!.itemCount > 0 }
        assertEquals(1, comments(detail).adapter!!.itemCount)
        val row = comments(detail).getChildAt(0)
        assertEquals("Bring an umbrella", row.findViewById<TextView>(R.id.tv_memory)!!.text.toString())
        // Deleting is done through the row's own button, and the deletion is checked after
        // reopening once more.
        tap(row.findViewById(R.id.iv_delete)!!)
        activity.onBackPressed()
        settle()
        detail = openFromList(id).detail
        settle()
        assertEquals(0, comments(detail).adapter!!.itemCount)
        // A draft left unsent is kept with the reading.
        detail.find<EditText>(R.id.edComment).setText("Half a thought")
        activity.onBackPressed()
        // The draft is written when the page is left, so the test waits until commentTemp is no
        // longer empty.
        settle { app.historyRepository.getById(id)!!.commentTemp.isNotEmpty() }
        assertEquals("Half a thought", app.historyRepository.getById(id)!!.commentTemp)
    }

    /** Taps the card in the reading detail's grid; its meaning page opens. */
    private fun openCard(result: ResultFragment, index: Int): BookmarkListFragment {
        // The index is the adapter position in the grid of saved cards.
        val grid = result.detail.find<RecyclerView>(R.id.rvHistoryCard)
        settle { grid.findViewHolderForAdapterPosition(index) != null }
        tap(grid.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.ivCard)!!)
        val pager = top as ReadingFragment
        // The pager may hold several card pages; only the resumed one is the page being shown.
        settle { pager.childFragmentManager.fragments.any { it is BookmarkListFragment && it.isResumed } }
        return pager.childFragmentManager.fragments.filterIsInstance<BookmarkListFragment>().first { it.isResumed }
    }

    @Test
    fun aCardsPageShowsItsTextShortenedOnATrialAndKeepsItsOwnComments() {
        val id = savedReading()
        var page = openCard(openFromList(id), 0)
        val text = page.find<TextView>(R.id.tvCardContent1).text.toString()
        // The text is passed as the message, so a failure shows what was displayed.
        assertTrue(text, text.startsWith(meaning) && text.endsWith("..."))
        assertFalse(text.contains(secondMeaning))
        assertTrue(page.find<TextView>(R.id.tvCompleteReading).isShown)

        page.find<EditText>(R.id.edComment).setText("The first card")
        tap(page.find(R.id.ivAddComment))
        activity.onBackPressed()
        settle()
        // Card 1 must have no comments, which proves the comment added on card 0 is stored for
        // that card only.
        page = openCard(top as ResultFragment, 1)
        settle()
        assertEquals(0, comments(page).adapter!!.itemCount)
        activity.onBackPressed()
        settle()
        page = openCard(top as ResultFragment, 0)
        settle { comments(page).adapter!!.itemCount > 0 }
        assertEquals(1, comments(page).adapter!!.itemCount)

        // A card tapped on the Overview opens its own page, not the last card's.
        activity.onBackPressed()
        settle()
        val result = top as ResultFragment
        tap(result.find(R.id.tvOverview))
        val spread = result.all().filterIsInstance<OverviewFragment>().single().find<ViewGroup>(R.id.resultLayout)
        settle { spread.childCount > 0 }
        // single() requires exactly one card view with iconIndex 0 in the spread.
        tap((0 until spread.childCount).map { spread.getChildAt(it) }.filterIsInstance<CardFlipImageView>().single { it.iconIndex == 0 })
        assertTrue(top is ReadingFragment)
        // Position 0 in the view model shows the pager opened at the tapped card.
        assertEquals(0, activity.readingViewModel.getPositionListCard())
        // One Back returns to the result.
        activity.onBackPressed()
        settle()
        assertTrue(top is ResultFragment)
    }

    /** The trial rule: a locked card's whole text comes only with a video the ad network rewards. */
    @Test
    fun aLockedCardsWholeTextComesOnlyWithARewardedVideo() {
        installFromStore()
        val id = savedReading()
        val page = openCard(openFromList(id), 0)
        val text = { page.find<TextView>(R.id.tvCardContent1).text.toString() }
        // The options text must hold exactly one ClickableSpan. Clicking it opens a dialog, and
        // the test taps that dialog's watch-video button.
        val watchVideo = {
            val options = page.find<TextView>(R.id.tvOptionsReading)
            (options.text as Spanned).getSpans(0, options.text.length, ClickableSpan::class.java).single().onClick(options)
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvWatchVideoAd)!!)
        }
        // The counter is read before any video, so the final check counts only the rewarded watch.
        val watched = app.appPreferences.optionReadingTrialDeckCount

        // With no reward granted, the watch leaves the text shortened.
        watchVideo()
        assertFalse(text().contains(secondMeaning))
        // A reward (amount 1, type "option") is granted for the next video.
        RewardItem.grantNextReward(1, "option")
        watchVideo()
        settle { text().contains(secondMeaning) }
        assertTrue(text().contains(secondMeaning))
        // The failed watch did not count, so the counter rose by exactly one.
        assertEquals(watched + 1, app.appPreferences.optionReadingTrialDeckCount)
    }

    @Test
    fun theRandomDeckRevealsADownloadedDeckAndOpensItsSpreads() {
        // The reveal's sound, as a device would play it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        serveDeck(517)
        start()
        openDownloadedDeck(517)
        activity.onBackPressed()
        settle()
        val grid = page<DecksFragment>().childFragmentManager.fragments
            .filterIsInstance<OwnedDecksFragment>().single().find<RecyclerView>(R.id.recyclerView)
        // first() throws if no tile has item id 998. Scrolling lays that tile out before tile(998)
        // taps it.
        grid.scrollToPosition((0 until grid.adapter!!.itemCount).first { grid.adapter!!.getItemId(it) == 998L })
        tap(tile(998))
        val reveal = top as RandomDeckFragment
        // Deck 517 is the only downloaded deck, so the reveal names it.
        assertEquals(DeckCatalog.getDeckTitle(517), reveal.find<TextView>(R.id.tvDeckName).text.toString())
        settle()
        tap(reveal.find(R.id.imgClick))
        assertTrue(top is BeginReadingFragment)
        assertEquals(517, activity.readingViewModel.deck.deckId)
        // The reveal opens begin-reading on the spread-choice screen for that deck.
        assertEquals(ScreenType.CHOOSE_SPREAD_SCREEN, activity.readingViewModel.screenRoot)
    }

    @Test
    fun aReadingIsSharedByEmailAsHtmlAndAsAnImage() {
        val id = savedReading()
        val result = openFromList(id)
        tap(result.find(R.id.ivShareTwitter))
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        // Sharing starts a chooser, and the email intent is carried inside it as EXTRA_INTENT.
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("message/rfc822", email.type)
        val body = email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        assertTrue(body, body.contains("Will it rain?") && body.contains(meaning))

        tap(result.find(R.id.ivShareOthers))
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val image = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", image.type)
        // The stream URI's last path segment is the file name inside getGalaxyOraclesDir. Decoding
        // it checks that a real image was written.
        val name = image.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!
        val picture = BitmapFactory.decodeFile(File(getGalaxyOraclesDir(activity), name).path)
        assertTrue(picture.width > 0)
    }

    @Test
    @Config(instrumentedPackages = ["androidx.work"])
    fun aFreeSubscriptionRunsOutAndTheDeckIsLockedWithANotice() {
        workOnItsOwnThread()
        serveDeck(517)
        servePicture("A-Deck-Icon/android-en/c517i.webp")
        start()
        tap(tile(517))
        val info = top!!.childFragmentManager.fragments.filterIsInstance<DeckInfoFragment>().single()
        // The trial button subscribes the deck, and the test waits for the repository to show it.
        tap(info.find(R.id.viewTrial))
        settle { app.deckRepository.getById(517).isSubscribed }
        assertTrue(app.deckRepository.getById(517).isSubscribed)

        // The clock is moved just past seven days, and the test expects the expiry to be due by
        // then.
        ShadowSystemClock.advanceBy(Duration.ofDays(7).plusMinutes(1))
        // Idling the main looper runs the tasks that the clock jump made due.
        shadowOf(Looper.getMainLooper()).idle()
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notice is posted with the deck id, 517, as its notification id, together with the
        // deck losing its subscription.
        settle { notices.getNotification(517) != null && !app.deckRepository.getById(517).isSubscribed }
        assertEquals(DeckCatalog.getDeckTitle(517),
            notices.getNotification(517).extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertFalse(app.deckRepository.getById(517).isSubscribed)
    }
}
