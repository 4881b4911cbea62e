/*
 * Drives a deck download through the home screen on Robolectric and checks what the downloader
 * posts and what it leaves on disk. Each test serves deck 517 with serveDeck and may spoil the
 * served archive. It then calls download, which opens the deck's info page, records every triple
 * the activity's downloadDeckManager posts, taps the download button and waits for a post that is
 * not progress. The assertions read the recorded triples (kind, deck id, percent), the
 * repository's downloaded flag, the info page's buttons and the encrypted files under the card
 * data directory.
 */
package com.zalrenix.android.download

import android.view.View
import androidx.fragment.app.Fragment
import com.mystery.oracles.android.R
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.ui.home.HomeStart
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A deck's download from the reading hub's deck info page: what it stores and reports. */
@RunWith(RobolectricTestRunner::class)
class DeckDownloadTest : HomeStart() {
    /**
     * Every post in arrival order, filled by the observer that download registers; JUnit makes a
     * new instance per test, so a test sees only its own posts.
     */
    private val posted = mutableListOf<Triple<Int, Int, Int>>()

    /** Opens the deck's info page from its tile, listens to the download and taps its button. */
    private fun download(deckId: Int): Fragment {
        start()
        // Registered before the tap so that no post is missed, not even the first progress.
        activity.downloadDeckManager.observeForever { posted += it }
        tap(tile(deckId))
        // The info page is the child fragment that owns the download button; first throws if no
        // child has one.
        val info = top!!.childFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.tvDownload) != null }
        tap(info.find(R.id.tvDownload))
        // Progress posts alone never end the wait, so this returns after the first success or
        // failure post.
        settle { posted.any { it.first != DownloadDeckManager.PROCESS_PROGRESS } }
        return info
    }

    @Test
    fun aServedDeckIsStoredEncryptedReadsBackAndReportsItsProgress() {
        serveDeck(517)
        val info = download(517)
        // Waits separately for the stored flag, since the success post alone does not show that
        // the row was written.
        settle { app.deckRepository.getById(517).downloaded }

        // Progress posts form the leading run, so the post right after them sits at index
        // progress.size.
        val progress = posted.takeWhile { it.first == DownloadDeckManager.PROCESS_PROGRESS }
        assertTrue(progress.all { it.second == 517 })
        // The percent never goes down: the list equals its own sorted copy.
        assertEquals(progress.map { it.third }.sorted(), progress.map { it.third })
        // first() throws on an empty run, so at least one progress post is required; the first is
        // at most 50 and the last is between 51 and 100.
        assertTrue(progress.first().third <= 50)
        assertTrue(progress.last().third in 51..100)
        assertEquals(Triple(DownloadDeckManager.PROCESS_SUCCESS, 517, 100), posted[progress.size])
        assertTrue(app.deckRepository.getById(517).downloaded)
        assertFalse(info.find<View>(R.id.tvDownload).visibility == View.VISIBLE)
        assertTrue(info.find<View>(R.id.ivDeleteDeck).visibility == View.VISIBLE)

        val face = File(getCardFacePath(app, 517, 1))
        // ISO-8859-1 maps every byte to one char, so readText cannot fail on cipher bytes; the
        // stored face must differ from the plain content.
        assertNotEquals("c51701.webp", face.readText(Charsets.ISO_8859_1))
        assertArrayEquals("c51701.webp".toByteArray(), EncryptedCardStore.readEncryptedFile(app.cipher, face.path))
        val last = com.zalrenix.android.deck.DeckCatalog.getCardCount(517)
        // The last card's English text is found through the deck's card count and decrypts to the
        // served text.
        assertEquals("t517$last.txt", EncryptedCardStore.readText(getCardDataDir(app), app.cipher, 517, last, "en"))
        // The downloaded archive is gone once it has been unpacked.
        assertFalse(File(getCardDataDir(app) + "Card_517.zip").exists())
    }

    @Test
    fun aDeckMissingFromStorageFailsWithCode3AndStaysNotDownloaded() {
        serveDeck(517)
        // With the served archive deleted, the download ends in PROCESS_FAIL with percent -1.
        File(System.getProperty(com.google.firebase.storage.FirebaseStorage.DIR_PROPERTY), "A-Decks/Card_517.zip").delete()
        val info = download(517)

        assertEquals(Triple(DownloadDeckManager.PROCESS_FAIL, 517, -1), posted.last())
        assertFalse(app.deckRepository.getById(517).downloaded)
        assertTrue(info.find<View>(R.id.tvDownload).visibility == View.VISIBLE)
    }

    @Test
    fun anArchiveThatFailsToUnzipLeavesTheNextDownloadWorking() {
        serveDeck(517)
        val zip = File(System.getProperty(com.google.firebase.storage.FirebaseStorage.DIR_PROPERTY), "A-Decks/Card_517.zip")
        // An archive whose only entry is an empty x.txt, which the download reports as
        // PROCESS_FAIL.
        java.util.zip.ZipOutputStream(zip.outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry("x.txt")) }
        val info = download(517)
        assertEquals(DownloadDeckManager.PROCESS_FAIL, posted.last().first)

        // Serving again replaces the spoiled archive, and the same button on the same page must
        // start a fresh download that succeeds.
        serveDeck(517)
        tap(info.find(R.id.tvDownload))
        settle { app.deckRepository.getById(517).downloaded }
        assertTrue(app.deckRepository.getById(517).downloaded)
    }
}
