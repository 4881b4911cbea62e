/*
 * Fires when an alarm's work request runs. It loads the stored alarms, finds the enabled one
 * holding this request's id and posts either a plain alarm notification or a drawn card. It then
 * disables a one-time alarm or reschedules a repeating one, and saves the list. A drawing alarm
 * draws at most once a day: a later run that day reuses the saved reading instead of drawing
 * again.
 */
package com.zalrenix.android.ui.home.alarm

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.DateUtils
import com.mystery.oracles.android.R
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.download.NotificationHelper
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.base.entity.Alarm
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryCard

/**
 * Runs when an alarm is due: posts its notification, then schedules a repeating alarm for its
 * next weekday and switches a one-time alarm off. An alarm that draws by itself posts the card it
 * drew.
 */
class AlarmWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        val app = ZalrenixApplication.fromContext(applicationContext)
        val appPreferences = app.appPreferences
        val alarms = appPreferences.getAlarmList()
        // A request whose id is no longer stored on an enabled alarm was replaced or cancelled.
        val alarm = alarms.find { it.uuid == id && it.isEnable } ?: return Result.success()

        // With no deck to draw from, the drawing alarm posts its name as the others do.
        val historyCard = if (alarm.isAutomateDraw) drawCardOfTheDay(app, alarm) else null
        // A null card, from no deck or no saved card, falls back to the plain notification.
        if (historyCard != null) {
            NotificationHelper.showHistoryAlarm(applicationContext, alarm, historyCard)
        } else {
            NotificationHelper.notifyAlarm(applicationContext, alarm)
        }

        if (alarm.isNoDays) {
            alarm.isEnable = false
        } else {
            // The new request id replaces this run's id, so a later run of the old request no
            // longer matches.
            alarm.uuid = AlarmScheduler.scheduleAlarm(alarm)
        }
        // alarm is an element of alarms, so writing the whole list back saves its new state.
        appPreferences.setAlarmList(alarms)
        return Result.success()
    }

    /**
     * The card of the day drawn as HomeActivity.handleDailyCardClick draws it (the alarm's deck 998
     * stands for a random one of the downloaded card-of-the-day decks) in the alarm's spread, and
     * saved as the day's reading, which the notification's tap then opens; the day's card when it
     * is drawn already. Null when no deck is set for the card of the day.
     */
    private fun drawCardOfTheDay(app: ZalrenixApplication, alarm: Alarm): HistoryCard? {
        val appPreferences = app.appPreferences
        // Today's date is compared as the string DateUtils returns for the selected language.
        val today = DateUtils.getCurrentDate(appPreferences.selectedLanguage)
        if (appPreferences.getDateUsedDailyCard() == today) {
            // The saved reading's first card is posted again. An empty reading gives null and so
            // the plain notification.
            return app.historyCardRepository.getByHistoryId(appPreferences.getHistoryCardUsedDailyCardId()).firstOrNull()
        }
        // Decks 998 and 999 are never picked; randomOrNull returns null when no downloaded
        // card-of-the-day deck remains.
        val deck = app.deckRepository.getAll()
            .filter { it.downloaded && it.isCardOfTheDay && it.deckId != 998 && it.deckId != 999 }
            .randomOrNull() ?: return null
        // For a deck of n cards, the position is a uniform pick from 1 through n.
        val card = HistoryCard(position = (1..DeckCatalog.getCardCount(deck.deckId)).random(), deckId = deck.deckId)
        val history = History(
            deckId = deck.deckId,
            spreadId = alarm.spreadId,
            question = app.getString(R.string.msg_spread_daily),
            datetimeJson = History.buildDatetimeJson(DateUtils.getCurrentDateTime(appPreferences.selectedLanguage), 0L),
            isUnlock = deck.hasFullAccess
        )
        // insert returns the new history's id, kept so a later run the same day finds this
        // reading.
        appPreferences.setHistoryCardUsedDailyCardId(app.historyRepository.insert(history, listOf(card)).toInt())
        // The date is stored only after the reading is saved.
        appPreferences.setDateUsedDailyCard(today)
        return card
    }
}
