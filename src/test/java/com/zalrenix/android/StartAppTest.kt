/*
 * Starts the launcher activity under Robolectric with native graphics and a fixed 411×891 dp xhdpi
 * screen, then steps frames by hand until the Decks grid has rows. It then checks the tab count
 * and the loaded decks, and saves a screenshot. The first-start language dialog stays open
 * throughout, and the decks come from a background load that the main looper must deliver.
 */
package com.zalrenix.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mystery.oracles.android.R
import com.zalrenix.android.ui.home.HomeActivityImpl
import com.zalrenix.android.ui.home.HomeFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * S1: the launcher starts the way Android starts it, and the home screen shows its four tabs with
 * the decks read from the database on the Decks tab. The screen is written to
 * target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartAppTest {

    @Test
    fun startShowsTheHomeScreenWithTheDecksOfTheDatabase() {
        // Frames come one at a time as the clock moves, as on a device: the home screen's looping
        // animations would otherwise keep the host's vsync busy without end.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(HomeActivityImpl::class.java).setup().get()
        // A first start asks for the language in a dialog that back does not close.
        activity.languageDialog!!.onBackPressed()
        assertTrue(activity.languageDialog!!.isShowing)
        // Returns zero while the list or its adapter is missing, so the loop can call it before
        // the grid exists.
        val decks = { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 }
        // The decks load on a background thread; the main looper delivers them.
        var shown = 0
        // At most 3000 frames with a 10 ms sleep each, about 30 s of waiting for the background
        // thread.
        for (frame in 1..3000) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            // shown counts only frames that have decks, because ++shown is skipped when decks() is
            // zero. The loop ends after 30 such frames, which gives the grid time to settle.
            if (decks() > 0 && ++shown == 30) break
            Thread.sleep(10)
        }

        val home = activity.supportFragmentManager.findFragmentById(R.id.homeFragment) as HomeFragment
        assertEquals(4, home.requireView().findViewById<ViewPager2>(R.id.homeViewpager)!!.adapter!!.itemCount)
        assertTrue(activity.homeViewModel.decks.value!!.isNotEmpty())
        assertTrue(decks() > 0)

        val root = activity.window.decorView
        val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Drawn here outside the window's frames, the grid's fade-in would stay at its start: it is
        // left out. The first draw starts the cross-fades of the tiles' marks, the second shows them.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!.apply { layoutAnimation = null }
        root.draw(Canvas(screenshot))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.draw(Canvas(screenshot))
        val tile = list.getChildAt(0)
        val at = IntArray(2).also { tile.getLocationInWindow(it) }
        // The centre of the first tile must not be white, which shows that the tile was drawn.
        assertNotEquals(Color.WHITE, screenshot.getPixel(at[0] + tile.width / 2, at[1] + tile.height / 2))
        File("target/screenshots").mkdirs()
        // The path is relative to the directory the tests run in. The quality value of 100 has no
        // effect on PNG, which is lossless.
        File("target/screenshots/home.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
