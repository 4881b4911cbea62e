/*
 * Application entry point. After Hilt injects its fields, it starts ad, analytics and crash
 * reporting services, builds the shared AES ciphers, registers the process lifecycle observer, and
 * seeds a default alarm when none are stored. It routes its base context, application context and
 * resources through a locale helper so the saved language applies across the app. Other components
 * reach it through fromContext, and the Glide setup reads its decrypt cipher, so that cipher must
 * be set before any image load asks for it.
 */
package com.zalrenix.android.platform

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import app.cache.deck.DeckRepository
import app.cache.history.HistoryRepository
import app.cache.historycard.HistoryCardRepository
import app.cache.spread.SpreadRepository
import app.spread.data.SpreadInfoRepository
import app.locale.ContextLocaleHelper
import app.prefs.PreferenceStore
import com.zalrenix.android.ads.AppOpenManager
import com.zalrenix.android.repository.SubscriptionRepository
import com.zalrenix.android.ui.home.alarm.AlarmScheduler
import com.zalrenix.base.entity.Alarm
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mystery.oracles.android.R
import dagger.hilt.android.HiltAndroidApp
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * This will be used as the Application instance for this process.
 */
@HiltAndroidApp(Application::class)
class ZalrenixApplication : Hilt_ZalrenixApplication(), androidx.work.Configuration.Provider {
    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var subscriptionRepository: SubscriptionRepository

    @Inject
    lateinit var deckRepository: DeckRepository

    @Inject
    lateinit var spreadInfoRepository: SpreadInfoRepository

    @Inject
    lateinit var spreadRepository: SpreadRepository

    @Inject
    lateinit var historyCardRepository: HistoryCardRepository

    @Inject
    lateinit var historyRepository: HistoryRepository

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    /**
     * Decrypt cipher; cipherEncrypt is its encrypting twin. Both are lateinit and set in onCreate,
     * so reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cipher: Cipher
    lateinit var cipherEncrypt: Cipher

    /**
     * Kept in a field so the manager created in onCreate stays referenced for the application's
     * lifetime.
     */
    private var appOpenManager: AppOpenManager? = null

    private val contextHelper = ContextLocaleHelper()

    private fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    private fun initAppOpenManager() {
        appOpenManager = AppOpenManager(this)
    }

    private fun initCiphers() {
        // The key bytes are the UTF-8 encoding of the stored secondary key. AES accepts only 16,
        // 24 or 32 bytes, so any other length makes init throw.
        val cipherKey = SecretKeySpec(appPreferences.getSecondaryKey().toByteArray(Charsets.UTF_8), "AES")
        // Both ciphers share this key and this 16-byte IV, so cipher reverses what cipherEncrypt
        // produces.
        val ivBytes = ByteArray(16)
        cipherEncrypt = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipherEncrypt.init(Cipher.ENCRYPT_MODE, cipherKey, IvParameterSpec(ivBytes))
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, cipherKey, IvParameterSpec(ivBytes))
    }

    private fun enableCrashlytics() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    private fun seedDefaultAlarm() {
        // Check alarm list is empty; seed data with an initial default new alarm config.
        val alarmList = appPreferences.getAlarmList()
        // Runs only while the stored list is empty, so the default is added once and later
        // launches keep whatever alarms were saved.
        if (alarmList.isEmpty()) {
            val alarm: Alarm = Alarm.createDefault(getString(R.string.msg_spread_daily))
            // The context form starts WorkManager from getWorkManagerConfiguration where no startup
            // provider has started it, so AlarmScheduler finds it running.
            WorkManager.getInstance(this)
            // The id returned by the scheduler is stored on the alarm before the list is saved, so
            // the saved alarm carries it.
            alarm.uuid = AlarmScheduler.scheduleAlarm(alarm)
            alarmList.add(alarm)
            appPreferences.setAlarmList(alarmList)
        }
    }

    override fun onCreate() {
        // super.onCreate must come first because Hilt injects the lateinit fields there, and both
        // initCiphers and seedDefaultAlarm read appPreferences.
        super.onCreate()
        MobileAds.initialize(applicationContext)
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        initCiphers()
        enableCrashlytics()
        registerLifecycleObserver()
        initAppOpenManager()
        seedDefaultAlarm()
    }

    override fun attachBaseContext(base: Context) {
        // This runs before onCreate and before injection, so a PreferenceStore is built directly
        // on the raw base context to read the chosen language.
        contextHelper.setLanguage(base, PreferenceStore(base).selectedLanguage)
        super.attachBaseContext(contextHelper.wrapContext(base))
    }

    override fun getApplicationContext(): Context {
        val wrapper = super.getApplicationContext()
        return contextHelper.wrapApplicationContext(wrapper)
    }

    override fun getResources(): Resources {
        val base: Context = baseContext
        val resources = super.getResources()
        return contextHelper.wrapResources(base, resources)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the locale wrapping after a configuration change.
        contextHelper.wrapBaseContext(this)
    }


    /**
     * The configuration WorkManager starts with when it is started on first use.
     */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration =
        androidx.work.Configuration.Builder().build()

    companion object {

        /**
         * Throws ClassCastException if the application context is not a ZalrenixApplication.
         */
        fun fromContext(context: Context): ZalrenixApplication {
            return context.applicationContext as ZalrenixApplication
        }
    }
}
