package com.zalrenix.android.ui.home.alarm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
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
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.ui.home.HomeActivityImpl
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
import java.time.Duration
import java.util.concurrent.Executor

/**
 * The alarms as the app runs them, started as Android starts it (the manifest's providers first).
 * androidx.work is instrumented so that WorkManager's clock is the one the main looper advances.
 */
@RunWith(AppStartTest.Runner::class)
@Config(instrumentedPackages = ["androidx.work"])
class AlarmsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val appPreferences by lazy { ZalrenixApplication.fromContext(app).appPreferences }
    private val mainLooper = shadowOf(Looper.getMainLooper())

    /** The WorkManager the startup provider made drops its work; one on the test thread takes over. */
    @Before
    fun synchronousWorkManager() {
        WorkManager.getInstance().cancelAllWork().result.get()
        val direct = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(direct), true))
    }

    @Test
    fun dueAlarmPostsItsNotificationThatOpensTheAppOnTheAlarm() {
        val alarm = Alarm(alarmId = 7, name = "Ask the cards", timeset = System.currentTimeMillis() + 60_000)
        alarm.uuid = AlarmScheduler.scheduleAlarm(alarm)
        appPreferences.setAlarmList(appPreferences.getAlarmList() + alarm)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        mainLooper.idleFor(Duration.ofSeconds(30))
        assertNull(notifications.getNotification(7))
        mainLooper.idleFor(Duration.ofSeconds(60))

        val notification = notifications.getNotification(7)
        assertEquals("Ask the cards", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivityImpl::class.java.name, tap.component!!.className)
        assertEquals(1, tap.getIntExtra("key_notification_type", -1))
        assertEquals(7, tap.getParcelableExtra<Alarm>("key_notification_alarm")!!.alarmId)
        // With no weekday it rings once.
        assertFalse(appPreferences.getAlarmList().single { it.alarmId == 7 }.isEnable)
    }

    @Test
    fun theSeededAlarmsNotificationOpensTheAppOnTheCardOfTheDayDrawn() {
        val zalrenix = ZalrenixApplication.fromContext(app)
        // A downloaded card-of-the-day deck.
        zalrenix.deckRepository.setSortFlag(517, true)
        zalrenix.deckRepository.setDeckFlag(517, true)
        val seeded = appPreferences.getAlarmList().single { it.alarmId == 0 }
        val tap = Intent(app, HomeActivityImpl::class.java)
            .putExtra("key_notification_type", 1).putExtra("key_notification_alarm", seeded)

        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(HomeActivityImpl::class.java, tap).setup().get()
        repeat(5) { frames() }

        val drawn = zalrenix.historyRepository.getAll().single()
        assertEquals(517 to 1, drawn.deckId to drawn.spreadId)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.reading_container) is ResultFragment)
    }

    @Test
    fun alarmIsAddedSwitchedOffAndOnAndDeletedFromTheList() {
        // Frames come one at a time, as StartAppTest has them: the home screen's animations loop.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(HomeActivityImpl::class.java).setup().get()
        activity.openNotifications()
        frames()
        tap(activity.requireViewById(ResourceIds.ivNewNotification))
        activity.requireViewById<EditText>(ResourceIds.edNotificationName).setText("Evening")
        activity.requireViewById<NumberPicker>(ResourceIds.wheelPickerHour).value = 21
        activity.requireViewById<View>(ResourceIds.radioMonday).performClick()
        frames()
        activity.requireViewById<View>(ResourceIds.tvSave).performClick()
        frames()

        val added = stored("Evening")!!
        assertTrue(added.isMonday)
        assertEquals(WorkInfo.State.ENQUEUED, state(added))
        // The newest alarm heads the list; its switch answers only to the user's press.
        val row = activity.requireViewById<RecyclerView>(ResourceIds.recyclerNotifications).getChildAt(0)
        val switch = row.requireViewById<CompoundButton>(R.id.switch_view)
        switch.isPressed = true
        switch.performClick()
        assertFalse(stored("Evening")!!.isEnable)
        assertEquals(WorkInfo.State.CANCELLED, state(added))

        switch.performClick()
        val switchedOn = stored("Evening")!!
        assertTrue(switchedOn.isEnable)
        assertNotEquals(added.uuid, switchedOn.uuid)
        assertEquals(WorkInfo.State.ENQUEUED, state(switchedOn))

        tap(row.requireViewById(R.id.iv_delete))
        assertNull(stored("Evening"))
        assertEquals(WorkInfo.State.CANCELLED, state(switchedOn))
    }

    /** A second of frames: screens change and lay out, clicks play out, the click throttle lets go. */
    private fun frames() = repeat(1000 / ShadowChoreographer.getFrameDelay().toMillis().toInt()) {
        mainLooper.idleFor(ShadowChoreographer.getFrameDelay())
    }

    /** ScalingImageView clicks on a confirmed single tap, after its press animation. */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        frames()
    }

    private fun stored(name: String) = appPreferences.getAlarmList().singleOrNull { it.name == name }

    private fun state(alarm: Alarm) = WorkManager.getInstance().getWorkInfoById(alarm.uuid!!).get().state
}
