/*
 * Ties app-open ads to the process lifecycle. Construction registers for activity callbacks, which
 * track the current activity, and for process start events, which try to show the cached ad on
 * that activity. Four fields are shared between loading and showing: the cached ad, the activity,
 * and two flags that prevent duplicate loads and overlapping shows. An ad can load only while the
 * current activity is HomeActivity with its remote config present, so a start with no cached ad
 * just begins a load.
 */
package com.zalrenix.android.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zalrenix.android.ui.home.HomeActivity

/**
 * Shows an app-open ad each time the app comes to the foreground, when the remote config enables
 * it (ads.isShowAppOpenAds, unit ads.appOpenAds). The ad for the next start is loaded after each
 * show.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    private var loading = false
    private var showing = false

    /**
     * Both registrations happen in the constructor, so building the object is the only setup
     * needed.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** The ads part of the remote config, once the home screen has loaded it. */
    private fun adsConfig() = (currentActivity as? HomeActivity)?.firebaseViewModel
        ?.takeUnless { it.isRemoteConfigMissing() }?.remoteConfig?.ads

    private fun fetchAd() {
        val ads = adsConfig() ?: return
        // Returns when the ads are disabled, when a load is already running, or when an ad is
        // cached, so at most one ad is ever held or loading.
        if (!ads.isShowAppOpenAds || loading || appOpenAd != null) return
        // Set before the asynchronous call, so another start event arriving mid-load issues no
        // second request.
        loading = true
        AppOpenAd.load(application, ads.appOpenAds, AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    loading = false
                    appOpenAd = ad
                }

                // A failed load leaves appOpenAd null, so the next start event tries again.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    loading = false
                }
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val ad = appOpenAd
        val activity = currentActivity
        // If any piece is missing, this start becomes a load attempt instead of a show; while an
        // ad is showing, fetchAd returns at once because the ad is still cached.
        if (ad == null || activity == null || showing || adsConfig()?.isShowAppOpenAds != true) {
            fetchAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Clearing the ad means each ad is shown once, and the next one is fetched right
                // away.
                appOpenAd = null
                showing = false
                fetchAd()
            }

            // No reload starts here; the next start event's fetchAd loads a replacement.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                appOpenAd = null
                showing = false
            }

            override fun onAdShowedFullScreenContent() {
                showing = true
            }
        }
        // The callback is attached before show so that the dismiss and failure paths reset the
        // cached ad and the showing flag.
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Both started and resumed record the activity, so currentActivity holds the most recent
     * foreground activity.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    /**
     * Only the tracked activity clears the reference, so destroying a background activity keeps
     * the foreground one, and a destroyed activity is not held.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }
}
