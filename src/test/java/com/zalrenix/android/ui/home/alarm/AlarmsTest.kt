/*
 * Runs the alarms end to end inside the started app. AlarmScheduler schedules the work, and
 * WorkManager fires it once the looper's clock passes the alarm time. The tests check the posted
 * notification, the intent it opens, and the notifications screen adding, switching and deleting
 * an alarm. Before each test the WorkManager built at start is replaced by one whose executors run
 * inline on the test thread; the card-of-the-day test swaps in a background executor instead.
 * Results are read from appPreferences' alarm list and from WorkManager's info for each alarm's
 * uuid.
 */
package com.zalrenix.android.ui.home.alarm

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.mystery.oracles.android.R
import com.zalrenix.android.platform.AppStartTest
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.ui.home.HomeActivityImpl
import com.zalrenix.android.ui.home.waitFor
import com.zalrenix.android.ui.reading.overview.ResultFragment
import com.zalrenix.base.entity.Alarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * The alarms as the app runs them, started as Android starts it (the manifest's providers first).
 * androidx.work is instrumented so that WorkManager's clock is the one the main looper advances.
 */
@RunWith(AppStartTest.Runner::class)
@Config(instrumentedPackages = ["androidx.work"])
class AlarmsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the application is looked up only when a test first reads preferences.
     */
    private val appPreferences by lazy { ZalrenixApplication.fromContext(app).appPreferences }
    private val mainLooper = shadowOf(Looper.getMainLooper())

    /** The WorkManager the startup provider made drops its work; one on the test thread takes over. */
    @Before
    fun synchronousWorkManager() {
        // Waits on result, so the cancel has finished before the delegate changes.
        WorkManager.getInstance().cancelAllWork().result.get()
        val direct = Executor { it.run() }
        // Both executors run inline, so enqueued work runs on the test thread as the looper's
        // clock reaches it.
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(direct), true))
    }

    @Test
    fun dueAlarmPostsItsNotificationThatOpensTheAppOnTheAlarm() {
        // Due a minute from now. Its notification is looked up by alarmId 7.
        val alarm = Alarm(alarmId = 7, name = "Ask the cards", timeset = System.currentTimeMillis() + 60_000)
        // scheduleAlarm returns the work's id, kept on the alarm so its work can be found and
        // cancelled later.
        alarm.uuid = AlarmScheduler.scheduleAlarm(alarm)
        // The stored list is where the fired alarm's state is read back afterwards.
        appPreferences.setAlarmList(appPreferences.getAlarmList() + alarm)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // After 30 s nothing has fired. Another 60 s takes the clock past the 60 s due time.
        mainLooper.idleFor(Duration.ofSeconds(30))
        assertNull(notifications.getNotification(7))
        mainLooper.idleFor(Duration.ofSeconds(60))

        val notification = notifications.getNotification(7)
        assertEquals("Ask the cards", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the Intent held inside the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivityImpl::class.java.name, tap.component!!.className)
        // The intent carries type 1 and the whole alarm as a Parcelable extra.
        assertEquals(1, tap.getIntExtra("key_notification_type", -1))
        assertEquals(7, tap.getParcelableExtra<Alarm>("key_notification_alarm")!!.alarmId)
        // With no weekday it rings once.
        assertFalse(appPreferences.getAlarmList().single { it.alarmId == 7 }.isEnable)

        // The next alarm's notification opens that alarm, not the one before it.
        val next = Alarm(alarmId = 8, name = "Again", timeset = System.currentTimeMillis() + 60_000)
        next.uuid = AlarmScheduler.scheduleAlarm(next)
        appPreferences.setAlarmList(appPreferences.getAlarmList() + next)
        // Another 90 s again covers the new alarm's one-minute delay.
        mainLooper.idleFor(Duration.ofSeconds(90))
        val nextTap = shadowOf(notifications.getNotification(8).contentIntent).savedIntent
        assertEquals(8, nextTap.getParcelableExtra<Alarm>("key_notification_alarm")!!.alarmId)
    }

    @Test
    fun theSeededAlarmDrawsTheCardOfTheDayAndItsNotificationOpensThatReading() {
        // The work runs on a thread of its own, as on a device (the card's face loads off the main thread).
        val direct = Executor { it.run() }
        // The work runs on its own single thread, while the bookkeeping stays inline on the test
        // thread.
        val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(direct).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(direct), true))
        val zalrenix = ZalrenixApplication.fromContext(app)
        // A downloaded card-of-the-day deck, each card's face and text stored as a download leaves them.
        zalrenix.deckRepository.setDownloaded(517, true)
        zalrenix.deckRepository.setCardOfTheDay(517, true)
        // One blank 600 by 857 PNG serves as every card's face.
        val face = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(600, 857, BufferedImage.TYPE_INT_RGB), "png", it) }
        for (card in 1..DeckCatalog.getCardCount(517)) {
            val text = EncryptedCardStore.getTextPath(getCardDataDir(app), 517, card, "")
            // Each card's text is "Card N---Its meaning". The notification later shows only "Card
            // N", with N the drawn card's position.
            for ((path, bytes) in listOf(getCardFacePath(app, 517, card) to face.toByteArray(), text to "Card $card---Its meaning".toByteArray())) {
                File(path).parentFile!!.mkdirs()
                // Face and text are both encrypted with the app's cipher before writing, the form
                // the work reads them in.
                EncryptedCardStore.encryptStream(bytes.inputStream(), FileOutputStream(path), zalrenix.cipherEncrypt)
            }
        }
        val alarms = appPreferences.getAlarmList()
        // Alarm 0 is already in the stored list. apply changes that same object, so storing alarms
        // saves its new time and uuid.
        val seeded = alarms.single { it.alarmId == 0 }.apply { timeset = System.currentTimeMillis() + 60_000 }
        seeded.uuid = AlarmScheduler.scheduleAlarm(seeded)
        appPreferences.setAlarmList(alarms)

        mainLooper.idleFor(Duration.ofSeconds(90))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Work on the other thread may post after the clock has moved, so this polls frame by
        // frame.
        waitFor { notifications.getNotification(0) != null }
        // single() requires exactly one stored reading, which must have deck 517 and spread 1.
        val drawn = zalrenix.historyRepository.getAll().single()
        assertEquals(517 to 1, drawn.deckId to drawn.spreadId)
        val card = zalrenix.historyCardRepository.getByHistoryId(drawn.historyId!!).single()
        assertEquals("Card ${card.position}", notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Paused before the activity is built, so its frames come only from frames().
        ShadowChoreographer.setPaused(true)
        val tap = shadowOf(notifications.getNotification(0).contentIntent).savedIntent
        // Starting the activity with the notification's intent opens it as tapping the
        // notification would.
        val activity = Robolectric.buildActivity(HomeActivityImpl::class.java, tap).setup().get()
        repeat(5) { frames() }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.reading_container) is ResultFragment)
        assertEquals(drawn.historyId, activity.readingViewModel.history!!.historyId)
        // Opening the reading adds no second history row.
        assertEquals(1, zalrenix.historyRepository.getAll().size)
    }

    @Test
    fun alarmIsAddedSwitchedOffAndOnAndDeletedFromTheList() {
        // Frames come one at a time, as StartAppTest has them: the home screen's animations loop.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(HomeActivityImpl::class.java).setup().get()
        // Opens the notifications screen, and the frame lets it appear before its add button is
        // tapped.
        activity.openNotifications()
        frames()
        tap(activity.requireViewById(ResourceIds.ivNewNotification))
        activity.requireViewById<EditText>(ResourceIds.edNotificationName).setText("Evening")
        // 21 on the hour wheel, and Monday makes it a weekly alarm.
        activity.requireViewById<NumberPicker>(ResourceIds.wheelPickerHour).value = 21
        activity.requireViewById<View>(ResourceIds.radioMonday).performClick()
        frames()
        // Save stores the alarm and enqueues its work, both read back below by name and uuid.
        activity.requireViewById<View>(ResourceIds.tvSave).performClick()
        frames()

        val added = stored("Evening")!!
        assertTrue(added.isMonday)
        assertEquals(WorkInfo.State.ENQUEUED, state(added))
        // The newest alarm heads the list; its switch answers only to the user's press.
        val row = activity.requireViewById<RecyclerView>(ResourceIds.recyclerNotifications).getChildAt(0)
        val switch = row.requireViewById<CompoundButton>(R.id.switch_view)
        // isPressed marks the change as the user's, and performClick toggles the switch.
        switch.isPressed = true
        switch.performClick()
        assertFalse(stored("Evening")!!.isEnable)
        // Off cancels the work of that uuid.
        assertEquals(WorkInfo.State.CANCELLED, state(added))

        switch.performClick()
        val switchedOn = stored("Evening")!!
        assertTrue(switchedOn.isEnable)
        // Switching back on schedules new work under a new uuid rather than reviving the cancelled
        // one.
        assertNotEquals(added.uuid, switchedOn.uuid)
        assertEquals(WorkInfo.State.ENQUEUED, state(switchedOn))

        tap(row.requireViewById(R.id.iv_delete))
        assertNull(stored("Evening"))
        // Deleting removes the alarm from the list and cancels its current work.
        assertEquals(WorkInfo.State.CANCELLED, state(switchedOn))
    }

    /** A second of frames: screens change and lay out, clicks play out, the click throttle lets go. */
    private fun frames() = repeat(1000 / ShadowChoreographer.getFrameDelay().toMillis().toInt()) {
        // There are 1000 / frame delay rounds, using integer division. With a 16 ms delay, for
        // example, that is 62 frames, 992 ms.
        mainLooper.idleFor(ShadowChoreographer.getFrameDelay())
    }

    /** ScalingImageView clicks on a confirmed single tap, after its press animation. */
    private fun tap(view: View) {
        // Down and up at (1, 1) go out back to back, with no looper time between. Only their
        // timestamps differ, by 50 ms, and frames() then lets the tap be confirmed.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        frames()
    }

    /**
     * Returns null when no stored alarm has that name, as after deletion. singleOrNull also
     * returns null if two alarms share the name.
     */
    private fun stored(name: String) = appPreferences.getAlarmList().singleOrNull { it.name == name }

    /**
     * Blocks on the future for the current state of the work with the alarm's uuid, so it fails on
     * an alarm with no uuid.
     */
    private fun state(alarm: Alarm) = WorkManager.getInstance().getWorkInfoById(alarm.uuid!!).get().state
}
