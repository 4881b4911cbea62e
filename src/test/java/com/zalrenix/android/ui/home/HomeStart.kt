/*
 * Shared harness for the home screen tests. start() launches HomeActivityImpl with the
 * choreographer paused, answers the first-run language dialog and waits for decks. Tests then
 * drive screens with tap() and wait with settle(). Frames and posted work run only when these
 * helpers advance the main looper's clock, so any step that expects a result is followed by settle
 * or waitFor. serveDeck and servePicture place files in a temporary folder named by
 * FirebaseStorage.DIR_PROPERTY, which openDownloadedDeck then downloads through the app. activity
 * is reassigned after a language change, so tests read it afresh.
 */
package com.zalrenix.android.ui.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.mystery.oracles.android.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Runs the main looper a frame at a time until the condition holds; fails after 3000 frames. */
fun waitFor(condition: () -> Boolean) {
    // Unlike settle, this advances one frame's delay per round and throws after 3000 rounds. A
    // condition that never holds therefore fails the test instead of letting it go on.
    for (frame in 1..3000) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        // The short real sleep gives threads outside the looper time to post their results.
        Thread.sleep(5)
    }
    throw AssertionError("timed out")
}

/**
 * Starts the launcher as Android does and drives it by taps. Frames run only as the clock is
 * advanced here, so the looping header animation cannot keep the main looper busy forever.
 */
abstract class HomeStart {
    lateinit var activity: HomeActivityImpl
    lateinit var controller: org.robolectric.android.controller.ActivityController<HomeActivityImpl>

    /** A start; on the first, the user picks English in the language dialog it opens. */
    fun start() {
        // Set before setup(), so even the activity's first frames wait for the clock.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(HomeActivityImpl::class.java).setup()
        activity = controller.get()
        // Registered after setup(), so it acts only on activities resumed later, such as the one a
        // language change recreates.
        activity.application.registerActivityLifecycleCallbacks(FrameOnResume)
        if (activity.languageDialog != null) answerLanguage("English")
        // Decks load asynchronously, and tile() and the tabs need them present.
        settle { activity.homeViewModel.decks.value != null }
    }

    /** Installed from the store, where the app serves its ads. */
    fun installFromStore() {
        // Sets the installer that the package manager reports for the app's own package.
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION")
        context.packageManager.setInstallerPackageName(context.packageName, "com.android.vending")
    }

    /**
     * WorkManager keeps its books on the test thread and runs the work on a thread of its own, its
     * clock the one the looper advances (with androidx.work instrumented).
     */
    fun workOnItsOwnThread() {
        // The task executor runs inline on the caller, so WorkManager's bookkeeping happens on the
        // test thread while the work itself runs on one background thread.
        val direct = java.util.concurrent.Executor { it.run() }
        val configuration = androidx.work.Configuration.Builder()
            .setExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).setTaskExecutor(direct).build()
        // setDelegate replaces the instance that WorkManager's getInstance hands out, so work
        // scheduled afterwards uses this configuration.
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImpl(org.robolectric.RuntimeEnvironment.getApplication(),
            configuration, androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(direct), true))
    }

    /** Runs the main looper and lets background work finish, until done() or about five seconds. */
    fun settle(done: () -> Boolean = { false }) {
        // Each round is 50 ms of looper time plus 10 ms of real sleep, about five seconds at most.
        // It returns early once done() holds and otherwise just ends without failing, so callers
        // assert afterwards.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The app's own component-held parts, for reading back what the screens stored. */
    val app get() = activity.application as com.zalrenix.android.platform.ZalrenixApplication

    /** The fragment's child fragments, and theirs, all the way down. */
    fun Fragment.all(): List<Fragment> =
        childFragmentManager.fragments + childFragmentManager.fragments.flatMap { it.all() }

    /** The first list in the view's tree. */
    fun recyclerIn(view: View): androidx.recyclerview.widget.RecyclerView? = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    /** The screen stacked over the home screen, if any. */
    val top: Fragment?
        get() = activity.supportFragmentManager.findFragmentById(R.id.reading_container)

    /**
     * A finger down and up on the view, a little after the last tap as a user's comes (the app
     * drops taps closer than 500 ms).
     */
    fun tap(view: View) {
        // 600 ms of looper time before the touch clears the app's 500 ms guard from any earlier
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val time = SystemClock.uptimeMillis()
        // The touch lands at the view's centre in its own coordinates, since the events go to the
        // view itself, not through its parents.
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // 50 ms of looper time pass between down and up, matching the up event's timestamp, so
        // press handling runs as it would for a finger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Lets the click's consequences, such as fragment transactions and loads, play out before
        // the caller inspects them.
        settle()
    }

    /**
     * Footer buttons belong to the activity's layout, so they are found by id there.
     */
    fun tapFooter(id: Int) = tap(activity.findViewById<View>(id)!!)

    /** The page of the given type among the home screen's tabs. */
    inline fun <reified T : Fragment> page(): T =
        activity.supportFragmentManager.findFragmentById(R.id.homeFragment)!!
            .childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Throws if the fragment has no view yet or the id is missing, so a wrong screen fails right
     * at the lookup.
     */
    fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)!!

    /** A deck's tile in the all-decks grid of the Decks tab. */
    fun tile(deckId: Int): View {
        val tab = page<com.zalrenix.android.ui.home.decks.DecksFragment>()
        val list = tab.childFragmentManager.fragments
            .filterIsInstance<com.zalrenix.android.ui.home.decks.OwnedDecksFragment>().single()
            .find<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Waits until that deck's tile is bound in the owned-decks grid. findViewHolderForItemId
        // relies on the adapter's stable ids.
        settle { list.findViewHolderForItemId(deckId.toLong()) != null }
        return list.findViewHolderForItemId(deckId.toLong())!!.itemView
    }

    /**
     * Taps the deck, downloads it from its info page in the reading hub (the zip served by
     * serveDeck), goes back and taps it again, which opens the hub on its spreads.
     */
    fun openDownloadedDeck(deckId: Int) {
        // The first tap opens the deck's info over home. The download button is taken from
        // whichever child fragment holds tvDownload.
        tap(tile(deckId))
        tap(top!!.childFragmentManager.fragments
            .first { it.view?.findViewById<View>(R.id.tvDownload) != null }.find(R.id.tvDownload))
        // The download ends when the repository marks the deck downloaded.
        settle { app.deckRepository.getById(deckId).downloaded }
        // Back closes the info page. The second tap on the now-downloaded deck opens the hub on
        // its spreads.
        activity.onBackPressed()
        settle()
        tap(tile(deckId))
    }

    /**
     * Puts the content zip of a deck in the Storage stand-in's bucket folder: every card face with
     * its phrase, and the deck's description, picture, symbol and title images. The device has room
     * for it.
     */
    fun serveDeck(deckId: Int) {
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        // Each call makes a fresh temporary folder and points the property at it, so a later
        // servePicture writes into the newest one.
        val bucket = java.nio.file.Files.createTempDirectory("bucket").toFile()
        System.setProperty(com.google.firebase.storage.FirebaseStorage.DIR_PROPERTY, bucket.path)
        // Ids below 10 are padded to two digits: deck 5 gives Card_05.zip, and deck 517 gives
        // Card_517.zip.
        val name = if (deckId < 10) "0$deckId" else "$deckId"
        val zip = java.io.File(bucket, "A-Decks/Card_$name.zip").apply { parentFile!!.mkdirs() }
        java.util.zip.ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(java.util.zip.ZipEntry("Card_$name/"))
            // One face per card, numbered from 01 with the same two-digit padding.
            val faces = (1..com.zalrenix.android.deck.DeckCatalog.getCardCount(deckId))
                .map { if (it < 10) "0$it" else "$it" }
            // Each face gets an image cNNFF.webp and a text tNNFF.txt, plus four deck images
            // ending in d, p, s and t. For deck 7, card 3 gives c0703.webp and t0703.txt, and the
            // deck images are c07d.webp through c07t.webp.
            val files = faces.flatMap { listOf("c$name$it.webp", "t$name$it.txt") } +
                listOf("d", "p", "s", "t").map { "c$name$it.webp" }
            for (file in files) {
                out.putNextEntry(java.util.zip.ZipEntry("Card_$name/$file"))
                // Each entry's bytes are just its own file name, not image or text data.
                out.write(file.toByteArray())
                out.closeEntry()
            }
        }
    }

    /** A picture in the Storage stand-in's bucket folder that serveDeck set up. */
    fun servePicture(path: String) =
        java.io.File(System.getProperty(com.google.firebase.storage.FirebaseStorage.DIR_PROPERTY), path).apply { parentFile!!.mkdirs() }.outputStream().use {
            // A blank 64 by 96 bitmap written as PNG. The quality of 100 has no effect on PNG's
            // lossless compression.
            android.graphics.Bitmap.createBitmap(64, 96, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }

    /** Picks a language in the dialog the home header's language button opens, and confirms it. */
    fun chooseLanguage(name: String) {
        // The language button sits in the home header of the activity's layout.
        tap(activity.findViewById<View>(R.id.ivHomeMultiLanguage)!!)
        answerLanguage(name)
    }

    /** Picks a language in the open language dialog and confirms it; a new one restarts the activity. */
    fun answerLanguage(name: String) {
        // The !! fails if no language dialog is open.
        val dialog = activity.languageDialog!!
        val list = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvLanguage)!!
        // Rows bind asynchronously, and only laid-out children are searched, so the language must
        // be among the visible rows.
        settle { list.childCount > 0 }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tvLanguageName)!!.text == name }
        // Tapping the row's parent view selects it, which brings up the confirm button waited for
        // next.
        tap(row.findViewById(R.id.parent)!!)
        settle { dialog.findViewById<View>(R.id.tvChangeAndDownload)!!.isShown }
        tap(dialog.findViewById(R.id.tvChangeAndDownload)!!)
        // Confirming a new language recreates the activity, and controller.get() then returns the
        // new instance, so activity is refreshed here.
        activity = controller.get()
    }
}

/**
 * Robolectric's recreate asks the new window for focus before a frame has attached it, and the
 * paused choreographer runs that frame only once the clock moves: the clock moves a frame as an
 * activity resumes.
 */
object FrameOnResume : android.app.Application.ActivityLifecycleCallbacks {
    /**
     * SystemClock.sleep here advances the shadowed clock by one frame delay rather than blocking.
     * It runs for every activity of the app once registered, while the other callbacks do nothing.
     */
    override fun onActivityResumed(activity: android.app.Activity) =
        SystemClock.sleep(ShadowChoreographer.getFrameDelay().toMillis())
    override fun onActivityCreated(activity: android.app.Activity, state: android.os.Bundle?) {}
    override fun onActivityStarted(activity: android.app.Activity) {}
    override fun onActivityPaused(activity: android.app.Activity) {}
    override fun onActivityStopped(activity: android.app.Activity) {}
    override fun onActivitySaveInstanceState(activity: android.app.Activity, state: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: android.app.Activity) {}
}
