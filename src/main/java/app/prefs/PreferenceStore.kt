/*
 * Persists app settings and small app state in one SharedPreferences file, each value under a
 * fixed string key from the companion object. Scalars are read with getString, getInt, getBoolean
 * or getLong plus a default for a missing key, and are written through the putValue extension.
 * Lists and the spread draft are kept as JSON text that Gson writes and reads back. Construction
 * opens the preferences and then stores a device id if none is stored yet. Several values can be
 * reached both as Kotlin properties and as get/set methods over the same key. The trial-deck count
 * is tied to a stored date, so it reads 0 once that date is no longer the current one.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import app.util.DateUtils
import app.util.PreferencesHelper
import app.util.putValue
import com.zalrenix.base.entity.Alarm
import com.zalrenix.base.entity.Spread
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Random
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceStore @Inject constructor(applicationContext: Context) {

    /**
     * The key strings are the names already on disk, so each value must stay as it is even where
     * it breaks the pattern. For example, remote_config_deck_version has no key_ prefix and the
     * daily card id key ends in a hyphen. Changing any value would make the stored entry
     * unreadable under the new name.
     */
    companion object {
        private const val key_has_decks = "key_has_decks"
        private const val key_remote_config_deck_version = "remote_config_deck_version"
        private const val key_is_show_floating_feathers = "key_is_show_floating_feathers"
        private const val key_number_open_current_app_version = "key_number_open_current_app_version"
        private const val key_7_days_free_deck_ids = "key_7_days_free_deck_ids"
        private const val key_email = "key_email"
        private const val key_alarm_list = "key_alarm_list"
        private const val key_create_spread_draft = "key_create_spread_draft"
        private const val key_date_rewarded_video_used = "key_date_rewarded_video_used"
        private const val key_number_rewarded_video_used = "key_number_rewarded_video_used"
        private const val key_date_used_daily_card = "key_date_used_daily_card"
        private const val key_earn_point_per_day_date = "key_earn_point_per_day_date"
        private const val key_earn_point_per_day_count = "key_earn_point_per_day_count"
        private const val key_font_size_level = "key_font_size_level"
        private const val key_history_card_used_daily_card_id = "key_history_card_used_daily_card-id"
        private const val key_month_rating = "key_month_rating"
        private const val key_option_reading_trial_deck_date = "key_option_reading_trial_deck_date"
        private const val key_option_reading_trial_deck_count = "key_option_reading_trial_deck_count"
        private const val key_rating = "key_rating"
        private const val key_selected_language = "key_selected_language"
        private const val key_demon = "key_demon"
        private const val key_sort = "key_sort"
        private const val key_version_dialog_rating_shown = "key_version_dialog_rating_shown"
        private const val key_version_dialog_update_shown = "key_version_dialog_update_shown"
        private const val key_volume = "key_volume"

        private const val key_device_id = "key_device_id"
    }

    private val primaryKey: String by lazy { "PRIMARY_KEY_PLACEHOLDER" }
    // The content cipher key (AES-256): 32 bytes.
    private val cipherKey by lazy { "ZalrenixCardContentKey-012345678" }
    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so prefs
     * must stay above the init block that reads it.
     */
    private var prefs: SharedPreferences = PreferencesHelper.getPreferences(applicationContext, "zalrenix_shared")
    init {
        initDeviceId(applicationContext)
    }

    // Stores a device id once: the Android id, else a random UUID, else a time-based value.
    @Synchronized private fun initDeviceId(context: Context) {
        // Runs only while no non-empty id is stored, so the first id written stays the same for
        // every later start. The Android id is used first, but it can come back null or empty,
        // which the next check handles.
        if (prefs.getString(key_device_id, "").isNullOrEmpty()) {
            var id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (id.isNullOrEmpty()) {
                id = UUID.randomUUID().toString()
            }
            if (id.isEmpty()) { // fall back to a time-based id
                id += System.nanoTime()
                id += Random().nextInt(1_000_000)
                id += Random().nextInt(1_000_000)
            }
            prefs.putValue(key_device_id, id)
        }
    }
    /**
     * Returns an empty string only if nothing was stored, because the init block writes an id
     * during construction.
     */
    fun getDeviceId() = prefs.getString(key_device_id, "") ?: ""

    /*
     * Callers use several members both as a property and through get/set calls. Either such a
     * property's accessors or the call forms beside it carry a @JvmName, as both would take one name.
     */
    val deviceId: String
        @JvmName("deviceId") get() = getDeviceId()

    var hasDecks: Boolean
        get() = prefs.getBoolean(key_has_decks, false)
        set(value) = prefs.putValue(key_has_decks, value)

    fun hasDecks() = hasDecks
    fun setHasMyDecks(value: Boolean) { hasDecks = value }

    /**
     * Defaults to true, so the feathers are shown until a caller stores false.
     */
    fun isShowFloatingFeathers() = prefs.getBoolean(key_is_show_floating_feathers, true)
    fun setShowFloatingFeathers(value: Boolean) = prefs.putValue(key_is_show_floating_feathers, value)

    var numberOpenCurrentAppVersion: Int
        get() = prefs.getInt(key_number_open_current_app_version, 0)
        set(value) = prefs.putValue(key_number_open_current_app_version, value)

    var sevenDaysFreeDeckIds: List<Int>
        get() {
            // A missing key falls back to "[]", which parses to an empty list.
            val def = Gson().toJson(listOf<Int>())
            val json = prefs.getString(key_7_days_free_deck_ids, def) ?: def
            // There is no try here, unlike getAlarmList, so a stored value that does not parse as
            // an Int list makes Gson throw to the caller.
            return Gson().fromJson(json, object : TypeToken<List<Int>>() {}.type)
        }
        set(value) {
            val json = Gson().toJson(value)
            prefs.putValue(key_7_days_free_deck_ids, json)
        }

    var email: String
        get() = prefs.getString(key_email, "") ?: ""
        set(value) = prefs.putValue(key_email, value)
    /**
     * Without this name, the method and the email property's getter would both compile to
     * getEmail.
     */
    @JvmName("email") fun getEmail() = email

    /**
     * A new mutable list on each read; callers change it and store it back.
     */
    fun getAlarmList(): MutableList<Alarm> {
        val def = Gson().toJson(listOf<Alarm>())
        val json = prefs.getString(key_alarm_list, def) ?: def
        // Asking for an ArrayList type makes the result mutable. Any parse failure yields a new
        // empty list instead of an exception.
        return try {
            Gson().fromJson(json, object : TypeToken<ArrayList<Alarm>>() {}.type)
        } catch (e: Exception) {
            ArrayList()
        }
    }
    fun setAlarmList(value: List<Alarm>) {
        val json = Gson().toJson(value)
        prefs.putValue(key_alarm_list, json)
    }

    var createSpreadDraft: Spread?
        get() {
            val json = prefs.getString(key_create_spread_draft, "") ?: ""
            // A null draft is stored as an empty string, not removed, so this emptiness check is
            // what turns the cleared state back into null. Text that fails to parse also reads as
            // null.
            return if (json.isNotEmpty()) {
                try {
                    Gson().fromJson(json, Spread::class.java)
                } catch (ignored: Exception) {
                    null
                }
            } else null
        }
        set(value) {
            if (value == null) {
                prefs.putValue(key_create_spread_draft, "")
            } else {
                val json = Gson().toJson(value)
                prefs.putValue(key_create_spread_draft, json)
            }
        }

    /**
     * Both methods share one JVM name, but the getter takes no arguments and the setter takes a
     * Spread?, so their signatures still differ.
     */
    @JvmName("createSpreadDraft") fun getCreateSpreadDraft() = createSpreadDraft
    @JvmName("createSpreadDraft") fun setCreateSpreadDraft(value: Spread?) { createSpreadDraft = value }

    fun getDateRewardedVideoUsed() = prefs.getString(key_date_rewarded_video_used, "") ?: ""
    fun setDateRewardedVideoUsed(value: String) = prefs.putValue(key_date_rewarded_video_used, value)

    fun setRewardedVideoCount(value: Int) = prefs.putValue(key_number_rewarded_video_used, value)

    /**
     * Passes a null default and then maps it to "", so a missing key gives the same empty result
     * as the other date getters.
     */
    fun getDateUsedDailyCard() = prefs.getString(key_date_used_daily_card, null) ?: ""
    fun setDateUsedDailyCard(value: String) = prefs.putValue(key_date_used_daily_card, value)

    fun getEarnPointPerDayDate() = prefs.getString(key_earn_point_per_day_date, "") ?: ""
    fun setEarnPointPerDayDate(value: String) = prefs.putValue(key_earn_point_per_day_date, value)

    fun getEarnPointPerDayCount() = prefs.getInt(key_earn_point_per_day_count, 0)
    val earnPointPerDayCount: Int
        @JvmName("earnPointPerDayCount") get() = getEarnPointPerDayCount()
    fun setEarnPointPerDayCount(value: Int) = prefs.putValue(key_earn_point_per_day_count, value)

    /**
     * A missing key gives level 3.
     */
    fun getFontSizeLevel() = prefs.getInt(key_font_size_level, 3)
    fun setFontSizeLevel(value: Int) = prefs.putValue(key_font_size_level, value)
    val fontSizeLevel: Int
        @JvmName("fontSizeLevel") get() = getFontSizeLevel()

    /**
     * -1 means no daily card id has been recorded yet.
     */
    fun getHistoryCardUsedDailyCardId() = prefs.getInt(key_history_card_used_daily_card_id, -1)
    fun setHistoryCardUsedDailyCardId(value: Int) = prefs.putValue(key_history_card_used_daily_card_id, value)

    var monthRating: Int
        get() = prefs.getInt(key_month_rating, -1)
        set(value) = prefs.putValue(key_month_rating, value)

    /** The videos of the day: a count stored on an earlier day (optionReadingTrialDeckDate) reads 0. */
    var optionReadingTrialDeckCount: Int
        get() = if (optionReadingTrialDeckDate != DateUtils.getCurrentDate(selectedLanguage)) 0
            else prefs.getInt(key_option_reading_trial_deck_count, 0)
        set(value) {
            // Today's date is stamped before the count is written, so the getter accepts this
            // count until the date changes. For example, a count set to 2 today reads 0 tomorrow,
            // and a caller that then stores 0 + 1 writes 1 under the new date.
            optionReadingTrialDeckDate = DateUtils.getCurrentDate(selectedLanguage)
            prefs.putValue(key_option_reading_trial_deck_count, value)
        }

    /**
     * Holds the value from DateUtils.getCurrentDate(selectedLanguage) at the last count write; it
     * is compared as plain text.
     */
    var optionReadingTrialDeckDate: String
        get() = prefs.getString(key_option_reading_trial_deck_date, "") ?: ""
        set(value) = prefs.putValue(key_option_reading_trial_deck_date, value)

    /**
     * A missing key gives a rating of 3.
     */
    fun getRating() = prefs.getInt(key_rating, 3)
    fun setRating(value: Int) = prefs.putValue(key_rating, value)

    var remoteConfigDeckVersion: Long
        get() = prefs.getLong(key_remote_config_deck_version, 0L)
        set(value) = prefs.putValue(key_remote_config_deck_version, value)

    /**
     * An empty string when nothing is stored. It is also the argument to DateUtils.getCurrentDate
     * in both accessors of optionReadingTrialDeckCount.
     */
    var selectedLanguage: String
        get() = prefs.getString(key_selected_language, "") ?: ""
        set(value) = prefs.putValue(key_selected_language, value)
    @JvmName("selectedLanguage") fun getSelectedLanguage() = selectedLanguage

    var demon: Int
        get() = prefs.getInt(key_demon, 0)
        set(value) = prefs.putValue(key_demon, value)

    /**
     * With the default demon of 0, isDemonAtLeast(0) is true and isDemonAtLeast(1) is false.
     */
    fun isDemonAtLeast(value: Int) = demon >= value

    val sort: Int
        get() = prefs.getInt(key_sort, -1).let { if (it != -1) it else 0 }

    /**
     * Both version-shown values default to 0L when nothing has been stored.
     */
    var versionDialogRatingShown: Long
        get() = prefs.getLong(key_version_dialog_rating_shown, 0L)
        set(value) = prefs.putValue(key_version_dialog_rating_shown, value)

    var versionDialogUpdateShown: Long
        get() = prefs.getLong(key_version_dialog_update_shown, 0L)
        set(value) = prefs.putValue(key_version_dialog_update_shown, value)

    /**
     * A missing key gives a volume of 50.
     */
    fun getVolume() = prefs.getInt(key_volume, 50)
    fun setVolume(value: Int) = prefs.putValue(key_volume, value)

    /**
     * Returns the cipherKey string. passZip below returns primaryKey instead, so the two values
     * are distinct.
     */
    fun getSecondaryKey(): String = cipherKey

    /** The password of the downloaded deck archives. */
    val passZip: String
        get() = primaryKey
}
