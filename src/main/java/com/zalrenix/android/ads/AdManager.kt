/*
 * Loads and shows AdMob rewarded, rewarded-interstitial and interstitial ads for several app
 * features, after a UMP consent check and after setting the mediation networks' privacy options.
 * Every public entry point returns early unless DeviceUtils trusts the device or the installer is
 * one of two listed packages. Most entry points also stop when consent is not yet checked,
 * starting a consent request instead. initialize must run first: it builds the slot callbacks and
 * then calls requestConsent, whose success paths call initMobileAds to preload the point and
 * inter-video ads. Each slot keeps a cached ad, a loading flag and a show-requested flag; ad
 * events go to AdEventListener and rewards to RewardEventListener.
 */
package com.zalrenix.android.ads

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import app.prefs.PreferenceStore
import app.util.DateUtils
import com.adcolony.sdk.AdColony
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.zalrenix.android.history.bookmark.DeviceUtils
import com.zalrenix.android.ui.FirebaseViewModel
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.ads.mediation.facebook.FacebookExtras
import com.google.ads.mediation.tapjoy.TapjoyAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.tapjoy.Tapjoy

/**
 * Slot state lives in plain fields that both the public entry points and the SDK callbacks change.
 * The two listeners are nullable vars so release can detach them, and every notification goes
 * through a safe call, so nothing is sent once they are null.
 */
class AdManager(
    private val activity: Activity,
    private val appPreferences: PreferenceStore,
    private val sharedPref: SharedPreferences,
    private val firebaseViewModel: FirebaseViewModel,
    private var callback: AdEventListener?,
    private var rewardCallback: RewardEventListener?
) : AdController {

    /**
     * Fetched once on first access and then reused. Ad unit IDs and point limits are read from
     * this object at each load, so values changed inside it are seen, but a later replacement of
     * firebaseViewModel.remoteConfig is not.
     */
    private val remoteConfig by lazy { firebaseViewModel.remoteConfig }
    /**
     * Shared by requestConsent, which refreshes the consent info, and showConsentForm, which reads
     * consentStatus after each form load.
     */
    private val consentInformation by lazy { UserMessagingPlatform.getConsentInformation(activity) }

    /**
     * Set true once a form loads or no form is available, and reset to false on any consent error,
     * so the next entry point call tries consent again.
     */
    private var consentChecked = false
    /**
     * True only when the last successful consent-info update found a form; isConsentFormAvailable
     * reports it.
     */
    private var consentAdReady = false
    /**
     * Blocks overlapping consent requests; every success and error path clears it.
     */
    private var consentRequesting = false
    private var consentForm: ConsentForm? = null

    /**
     * One cached ad per slot, and null means none is ready. Each is cleared as soon as it shows,
     * fails to show or is dismissed, so the next request for that slot starts a fresh load.
     */
    private var pointRewardedAd: RewardedAd? = null
    private var trialRewardedAd: RewardedAd? = null
    private var adviceRewardedAd: RewardedAd? = null
    private var optionRewardedAd: RewardedAd? = null
    private var interstitialResultAd: InterstitialAd? = null
    private var interVideoAd: RewardedInterstitialAd? = null

    /**
     * True only while a load started by a user's show request is pending. It decides whether a
     * failed load is reported, and for the interstitial whether the ad shows when it arrives.
     */
    private var pointShowRequested = false
    private var trialShowRequested = false
    private var optionShowRequested = false
    private var adviceShowRequested = false
    private var interstitialShowRequested = false
    private var interVideoShowRequested = false

    /**
     * Stops a second load of the same slot while one is pending; the slot's load callback clears
     * it.
     */
    private var pointLoading = false
    private var trialLoading = false
    private var adviceLoading = false
    private var optionLoading = false
    private var interstitialLoading = false
    private var interVideoLoading = false
    /**
     * Reset to false before each inter-video show and set true by its reward listener;
     * InterVideoCallback reports it when the ad is dismissed.
     */
    private var videoRewarded = false

    /**
     * Assigned only in initCallbacks. Any loader that reads one of these before initialize has run
     * throws, because the lateinit var is still unassigned.
     */
    private lateinit var pointLoadCallback: RewardedAdLoadCallback
    /**
     * Nullable so release can drop them. onAdLoaded copies whatever value is current onto the new
     * ad, so after release a late load attaches null.
     */
    private var pointFullScreenCallback: FullScreenContentCallback? = null
    private lateinit var trialLoadCallback: RewardedAdLoadCallback
    private var trialFullScreenCallback: FullScreenContentCallback? = null
    private lateinit var adviceLoadCallback: RewardedAdLoadCallback
    private var adviceFullScreenCallback: FullScreenContentCallback? = null
    private lateinit var optionLoadCallback: RewardedAdLoadCallback
    private var optionFullScreenCallback: FullScreenContentCallback? = null
    private var interstitialResultCallback: FullScreenContentCallback? = null

    /**
     * Returns true right away for a trusted device. Otherwise getInstallerPackageName must match
     * one of the two listed names, and a null installer, as for a package with no recorded
     * installer, gives false.
     */
    private fun isInstalledFromStore(): Boolean {
        if (DeviceUtils.isDeviceTrusted(activity)) return true
        val appId = listOf("com.android.vending", "com.google.android.feedback")
        val installerPackageName = activity.packageManager.getInstallerPackageName(activity.packageName)
        return installerPackageName != null && appId.contains(installerPackageName)
    }

    /**
     * Builds four rewarded load and full-screen pairs (point, trial, option, advice) plus the
     * interstitial full-screen callback. onAdLoaded reads the full-screen field only when a load
     * completes, so both members of a pair exist before any load starts.
     */
    private fun initCallbacks() {
        pointLoadCallback =
            object : RewardedAdLoadCallback() {
                // The ad is cached but not shown, even when a show was requested; the indicator
                // turns off and the user must ask again to see it.
                override fun onAdLoaded(p0: RewardedAd) {
                    pointLoading = false
                    pointRewardedAd = p0
                    pointRewardedAd?.fullScreenContentCallback = pointFullScreenCallback
                    callback?.onAdLoadingChanged(loading = false)
                    pointShowRequested = false
                }

                // The failure is reported only for a user-requested load: network errors go to
                // onAdNetworkFailed and all others to onAdFailed. Background preloads fail
                // silently, and the flag is reset either way.
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    pointLoading = false
                    pointRewardedAd = null
                    val errorCode = p0.code
                    callback?.onAdLoadingChanged(loading = false)
                    if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                        if (pointShowRequested) {
                            callback?.onAdNetworkFailed()
                        }
                    } else {
                        if (pointShowRequested) {
                            callback?.onAdFailed()
                        }
                    }
                    pointShowRequested = false
                }
            }

        // The cache is cleared once the ad shows, so it cannot be shown twice. Only dismissal
        // preloads the next point ad, and that preload runs the daily limit check in loadPointAd
        // again. After a failed show, the next request loads with showRequested true.
        pointFullScreenCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    pointRewardedAd = null
                    loadPointAd(false)
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    pointRewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    pointRewardedAd = null
                }
            }

        // Same flow as the point pair, but for the trial slot; its reload on dismissal has no
        // daily limit.
        trialLoadCallback =
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(p0: RewardedAd) {
                    trialLoading = false
                    trialRewardedAd = p0
                    trialRewardedAd?.fullScreenContentCallback = trialFullScreenCallback
                    callback?.onAdLoadingChanged(loading = false)
                    trialShowRequested = false
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    trialLoading = false
                    trialRewardedAd = null
                    val errorCode = p0.code
                    callback?.onAdLoadingChanged(loading = false)
                    if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                        if (trialShowRequested) {
                            callback?.onAdNetworkFailed()
                        }
                    } else {
                        if (trialShowRequested) {
                            callback?.onAdFailed()
                        }
                    }
                    trialShowRequested = false
                }
            }

        trialFullScreenCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    trialRewardedAd = null
                    loadTrialAd(false)
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    trialRewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    trialRewardedAd = null
                }
            }

        // Same flow as the point pair, but for the option slot, whose ad ID is
        // rewardedOptionReadingTrialDeck.
        optionLoadCallback =
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(p0: RewardedAd) {
                    optionLoading = false
                    optionRewardedAd = p0
                    optionRewardedAd?.fullScreenContentCallback = optionFullScreenCallback
                    callback?.onAdLoadingChanged(loading = false)
                    optionShowRequested = false
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    optionLoading = false
                    optionRewardedAd = null
                    val errorCode = p0.code
                    callback?.onAdLoadingChanged(loading = false)
                    if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                        if (optionShowRequested) {
                            callback?.onAdNetworkFailed()
                        }
                    } else {
                        if (optionShowRequested) {
                            callback?.onAdFailed()
                        }
                    }
                    optionShowRequested = false
                }
            }

        optionFullScreenCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    optionRewardedAd = null
                    loadOptionAd(false)
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    optionRewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    optionRewardedAd = null
                }
            }

        // Same flow as the point pair, but for the advice slot.
        adviceLoadCallback =
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(p0: RewardedAd) {
                    adviceLoading = false
                    adviceRewardedAd = p0
                    adviceRewardedAd?.fullScreenContentCallback = adviceFullScreenCallback
                    callback?.onAdLoadingChanged(loading = false)
                    adviceShowRequested = false
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    adviceLoading = false
                    adviceRewardedAd = null
                    val errorCode = p0.code
                    callback?.onAdLoadingChanged(loading = false)
                    if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                        if (adviceShowRequested) {
                            callback?.onAdNetworkFailed()
                        }
                    } else {
                        if (adviceShowRequested) {
                            callback?.onAdFailed()
                        }
                    }
                    adviceShowRequested = false
                }
            }

        adviceFullScreenCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    adviceRewardedAd = null
                    loadAdviceAd(false)
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    adviceRewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    adviceRewardedAd = null
                }
            }

        // Turns off the loading indicator that a requested load raised, once the ad shows and
        // again when it is dismissed. Dismissal then preloads the next interstitial silently.
        interstitialResultCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    callback?.onAdLoadingChanged(loading = false)
                    interstitialResultAd = null
                    loadInterstitialResultAd(false)
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    interstitialResultAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    callback?.onAdLoadingChanged(loading = false)
                    interstitialResultAd = null
                }
            }
    }

    /**
     * Runs only from the two consent success paths, each of which first calls applyConsent and
     * sets consentChecked. The global request configuration is set before the two preloads so that
     * both requests carry it: not child-directed, under-age-of-consent tagged and content rating
     * capped at "MA".
     */
    private fun initMobileAds() {
        if (!isInstalledFromStore()) return
        val requestConfiguration =
            MobileAds
                .getRequestConfiguration()
                .toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                .setMaxAdContentRating("MA")
                .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
        loadPointAd(false)
        // The consent check inside passes because consentChecked was set true just before every
        // call to this method.
        loadInterVideoAd(false)
    }

    /**
     * Detaches the listeners and drops the cached ads and full-screen callbacks. A load already in
     * flight can still finish later, but its notifications then reach no one.
     */
    override fun release() {
        callback = null
        rewardCallback = null
        consentForm = null
        pointRewardedAd = null
        trialRewardedAd = null
        adviceRewardedAd = null
        interstitialResultAd = null
        pointFullScreenCallback = null
        trialFullScreenCallback = null
        adviceFullScreenCallback = null
        optionFullScreenCallback = null
        interstitialResultCallback = null
    }

    /**
     * When consent is still unchecked, it starts requestConsent(true) and returns false, and the
     * caller drops its action. For example, a first tap before consent shows the form, and a later
     * tap reaches the ad.
     */
    private fun ensureConsentChecked(): Boolean {
        return if (!consentChecked) {
            requestConsent(true)
            false
        } else {
            true
        }
    }

    /**
     * Unlike the rewarded loaders, this one repeats the store and consent checks itself and
     * rejects both a null and a blank ad ID. It sends only AdMob non-personalized extras.
     */
    private fun loadInterVideoAd(showRequested: Boolean) {
        if (!isInstalledFromStore()) return
        if (!ensureConsentChecked()) return
        if (remoteConfig.ads.interVideo == null) return
        if (firebaseViewModel.remoteConfig.ads.interVideo.isNullOrBlank()) return
        if (interVideoLoading) return
        if (interVideoAd != null) return
        interVideoShowRequested = showRequested
        interVideoLoading = true
        val adRequest =
            AdRequest
                .Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, createNonPersonalizedExtras())
                .build()
        RewardedInterstitialAd.load(
            activity,
            firebaseViewModel.remoteConfig.ads.interVideo,
            adRequest,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    interVideoAd = null
                    // Only a failed load that a show request started reports onAdDismiss(false)
                    // to the reward listener.
                    if (interVideoShowRequested) {
                        callback?.onAdFailed()
                        rewardCallback?.onAdDismiss(false)
                    }
                    interVideoLoading = false
                    interVideoShowRequested = false
                    callback?.onAdLoadingChanged(loading = false)
                }

                // The ad is cached but not shown, even for a requested load. Each ad gets its own
                // InterVideoCallback, which holds this manager.
                override fun onAdLoaded(p0: RewardedInterstitialAd) {
                    super.onAdLoaded(p0)
                    interVideoLoading = false
                    interVideoShowRequested = false
                    interVideoAd = p0
                    interVideoAd?.fullScreenContentCallback = InterVideoCallback(this@AdManager)
                }
            }
        )
    }

    /**
     * Loads a fresh form on each call. With showForm true, it shows the form for status 2 or 3,
     * and closing it calls back with false. With false, status 2 shows the form again after each
     * close, and any other status applies consent and starts ads. Trace: initialize →
     * requestConsent(false) → status 2 → form shown → closed → status 3 → applyConsent and
     * initMobileAds.
     */
    fun showConsentForm(showForm: Boolean) {
        UserMessagingPlatform.loadConsentForm(
            activity,
            {
                consentRequesting = false
                consentChecked = true
                consentForm = it
                // Consent status 2 = required, 3 = obtained
                if (showForm) {
                    if (consentInformation.consentStatus == 2 || consentInformation.consentStatus == 3) {
                        consentForm?.show(activity) {
                            // Reloads with showForm false, so the status is read again and ads
                            // start once it no longer reads 2.
                            showConsentForm(false)
                        }
                    }
                } else {
                    when (consentInformation.consentStatus) {
                        2 -> {
                            consentForm?.show(activity) {
                                showConsentForm(showForm)
                            }
                        }

                        else -> {
                            // Reached for every status other than 2, including 3, with consent
                            // marked true for the mediation networks.
                            applyConsent(true, "1")
                            initMobileAds()
                        }
                    }
                }
            },
            {
                // A failed form load leaves consent unchecked, so the next ad entry point asks
                // again.
                consentRequesting = false
                consentChecked = false
            }
        )
    }

    /**
     * Preloads quietly with no indicator. While consent is unchecked it only starts the consent
     * request and loads nothing.
     */
    override fun preloadOptionAd() {
        if (!isInstalledFromStore()) return
        if (!ensureConsentChecked()) return
        loadOptionAd(false)
    }

    override fun preloadTrialAd() {
        if (!isInstalledFromStore()) return
        if (!ensureConsentChecked()) return
        loadTrialAd(false)
    }

    /**
     * Shows the cached point ad or starts a requested load. If the daily limit in loadPointAd
     * refuses the load, no listener is told.
     */
    override fun requestPointAd() {
        if (!isInstalledFromStore()) return
        if (!ensureConsentChecked()) return
        showPointAd()
    }

    /**
     * Returns at once while a request is pending. The debug settings set an EEA debug geography,
     * and the parameters mark the user as not under the age of consent.
     */
    override fun requestConsent(showForm: Boolean) {
        if (!isInstalledFromStore()) return
        if (consentRequesting) return
        val debugSettings =
            ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build()
        val params =
            ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build()
        // Set before the asynchronous call, so a second call made during the request returns at
        // the guard above.
        consentRequesting = true
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // When a form is available, showConsentForm clears consentRequesting after the
                // form loads. When none is available, consent is applied with false and ads start
                // at once.
                if (consentInformation.isConsentFormAvailable) {
                    consentAdReady = true
                    showConsentForm(showForm)
                } else {
                    consentRequesting = false
                    consentAdReady = false
                    consentChecked = true
                    applyConsent(false, "1")
                    initMobileAds()
                }
            },
            {
                // On error, consent stays unchecked and the request lock is released for the next
                // attempt.
                consentRequesting = false
                consentChecked = false
            }
        )
    }

    /**
     * With nothing cached, it starts a requested load; that load reports only failure and does not
     * show the ad when it arrives. videoRewarded is reset before showing, so a reward from an
     * earlier showing is not reported for this one.
     */
    override fun showInterVideoAd() {
        if (!isInstalledFromStore()) return
        if (!ensureConsentChecked()) return
        if (interVideoAd == null) {
            loadInterVideoAd(true)
        } else {
            videoRewarded = false
            interVideoAd?.show(activity) {
                videoRewarded = true
            }
        }
    }

    override fun requestOptionAd() {
        if (!isInstalledFromStore()) return
        if (!ensureConsentChecked()) return
        showOptionAd()
    }

    /**
     * Reflects the last successful consent-info update and is false before any update has
     * finished.
     */
    override fun isConsentFormAvailable() = consentAdReady

    // The names the screens call these entries by.
    fun showConsent(showForm: Boolean) = requestConsent(showForm)
    fun isConsentRequired() = isConsentFormAvailable()
    /**
     * showRewardedAd and showVideoAd both reach the trial slot, and showRewardedVideo reaches the
     * option slot.
     */
    fun showRewardedAd() = requestTrialAd()
    fun showVideoAd() = requestTrialAd()
    fun showRewardedVideo() = requestOptionAd()
    fun showAdviceAd() = requestAdviceAd()
    /**
     * Kotlin resolves loadAdviceAd() to this public overload, which adds the store and consent
     * checks. loadAdviceAd(false) goes to the private loader.
     */
    fun loadAdviceAd() = preloadAdviceAd()

    /** Preloads the option and trial ads a reading screen may ask for. */
    fun refresh() {
        // If consent is unchecked, the first preload starts the consent request and the second
        // returns at the consentRequesting guard, so neither ad loads until a later refresh.
        preloadOptionAd()
        preloadTrialAd()
    }

    override fun requestAdviceAd() {
        if (!isInstalledFromStore()) return
        if (!ensureConsentChecked()) return
        // Shows the cached advice ad or starts a requested advice load.
        showLoadedAdviceAd()
    }

    override fun requestTrialAd() {
        if (!isInstalledFromStore()) return
        if (!ensureConsentChecked()) return
        // Shows the cached trial ad or starts a requested trial load.
        showTrialAd()
    }

    /**
     * With nothing cached, it starts a requested load, and the interstitial shows as soon as that
     * load succeeds.
     */
    override fun showInterstitialResultAd() {
        if (!isInstalledFromStore()) return
        if (!ensureConsentChecked()) return
        if (interstitialResultAd == null) {
            loadInterstitialResultAd(true)
        } else {
            interstitialResultAd?.show(activity)
        }
    }

    /**
     * Callbacks are built first so that loads started from the consent paths find them. The
     * gad_rdp preference is written and AppLovin initialized before any ad request. Consent then
     * starts with showForm false, which shows the form only if the status reads 2.
     */
    override fun initialize() {
        if (!isInstalledFromStore()) return
        initCallbacks()
        sharedPref.edit { putInt("gad_rdp", 1) }
        AppLovinSdk.getInstance(
            "YOUR_APPLOVIN_SDK_KEY",
            AppLovinSdkSettings(activity.applicationContext),
            activity.applicationContext
        ).initializeSdk()
        requestConsent(showForm = false)
    }

    override fun preloadAdviceAd() {
        if (!isInstalledFromStore()) return
        if (!ensureConsentChecked()) return
        loadAdviceAd(false)
    }

    /**
     * The guards return before any flag is touched, so a requested load dropped here, whether
     * already loading, already cached or without an ad ID, sends no listener event. The indicator
     * goes on only for requested loads; trial and option follow the same pattern.
     */
    private fun loadAdviceAd(showRequested: Boolean) {
        if (adviceLoading) return
        if (adviceRewardedAd != null) return
        if (remoteConfig.ads.rewardedAdviceAdId == null) return
        adviceShowRequested = showRequested
        if (showRequested) {
            callback?.onAdLoadingChanged(loading = true)
        }
        adviceLoading = true
        loadRewardedAd(remoteConfig.ads.rewardedAdviceAdId, adviceLoadCallback)
    }

    /**
     * A failed load only turns the indicator off, with no failure event even when requested. A
     * successful load attaches the full-screen callback before the ad can show.
     */
    private fun loadInterstitialResultAd(showRequested: Boolean) {
        if (interstitialLoading) return
        if (interstitialResultAd != null) return
        if (remoteConfig.ads.interstitialResultAdId == null) return
        interstitialShowRequested = showRequested
        if (showRequested) {
            callback?.onAdLoadingChanged(loading = true)
        }
        interstitialLoading = true
        val adRequest =
            AdRequest
                .Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, createNonPersonalizedExtras())
                .build()
        InterstitialAd.load(
            activity,
            remoteConfig.ads.interstitialResultAdId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    interstitialLoading = false
                    callback?.onAdLoadingChanged(loading = false)
                    interstitialResultAd = null
                    interstitialShowRequested = false
                }

                override fun onAdLoaded(p0: InterstitialAd) {
                    interstitialLoading = false
                    interstitialResultAd = p0
                    interstitialResultAd?.fullScreenContentCallback = interstitialResultCallback
                    if (interstitialShowRequested) interstitialResultAd?.show(activity)
                    interstitialShowRequested = false
                }
            }
        )
    }

    private fun loadOptionAd(showRequested: Boolean) {
        if (optionLoading) return
        if (optionRewardedAd != null) return
        if (remoteConfig.ads.rewardedOptionReadingTrialDeck == null) {
            return
        }
        optionShowRequested = showRequested
        if (showRequested) {
            callback?.onAdLoadingChanged(loading = true)
        }
        optionLoading = true
        loadRewardedAd(remoteConfig.ads.rewardedOptionReadingTrialDeck, optionLoadCallback)
    }

    /**
     * Daily cap: when the stored date equals today's date and the earn-point count has reached
     * earnPointPerDayMaxCount, it returns with no load and no event. For example, with a max of 5
     * and a count of 5 on the same date, nothing loads. On a new date it stores that date, resets
     * the rewarded-video count to 0 and loads without checking the cap.
     */
    private fun loadPointAd(showRequested: Boolean) {
        if (pointLoading) return
        if (pointRewardedAd != null) return
        if (remoteConfig.ads.rewardedPointAdId == null) return
        // The date string depends on the selected language, and the comparison below is plain
        // string equality against the stored value.
        val currentDate = DateUtils.getCurrentDate(appPreferences.selectedLanguage)
        if (appPreferences.getDateRewardedVideoUsed() == currentDate) {
            if (appPreferences.getEarnPointPerDayCount() >= remoteConfig.appConfig.earnPointPerDayMaxCount) {
                return
            }
        } else {
            appPreferences.setDateRewardedVideoUsed(currentDate)
            appPreferences.setRewardedVideoCount(0)
        }
        pointShowRequested = showRequested
        if (showRequested) {
            callback?.onAdLoadingChanged(loading = true)
        }
        pointLoading = true
        loadRewardedAd(remoteConfig.ads.rewardedPointAdId, pointLoadCallback)
    }

    /**
     * Shared by all four rewarded slots; the result reaches the slot callback passed in. The
     * request carries the AdMob restricted-processing extras, Tapjoy extras with debug enabled
     * only on trusted devices, and Facebook extras.
     */
    private fun loadRewardedAd(
        adUnitId: String?,
        loadCallback: RewardedAdLoadCallback
    ) {
        if (adUnitId == null) return
        val adRequest =
            AdRequest
                .Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, createNonPersonalizedExtras())
                .addNetworkExtrasBundle(
                    TapjoyAdapter::class.java,
                    TapjoyAdapter.TapjoyExtrasBundleBuilder()
                        .setDebug(DeviceUtils.isDeviceTrusted(activity))
                        .build()
                )
                .addNetworkExtrasBundle(
                    FacebookAdapter::class.java,
                    FacebookExtras().build()
                )
                .build()
        RewardedAd.load(activity, adUnitId, adRequest, loadCallback)
    }

    private fun loadTrialAd(showRequested: Boolean) {
        if (trialLoading) return
        if (trialRewardedAd != null) return
        if (remoteConfig.ads.rewardedTrialAdId == null) return
        trialShowRequested = showRequested
        if (showRequested) {
            callback?.onAdLoadingChanged(loading = true)
        }
        trialLoading = true
        loadRewardedAd(remoteConfig.ads.rewardedTrialAdId, trialLoadCallback)
    }

    /**
     * show returns Unit, which is not null, so the elvis branch runs only when no ad is cached.
     * The reward lambda fires when the user earns the reward, which is separate from dismissal.
     */
    private fun showLoadedAdviceAd() {
        adviceRewardedAd?.show(activity) {
            rewardCallback?.onAdviceRewarded()
        } ?: loadAdviceAd(true)
    }

    private fun showOptionAd() {
        optionRewardedAd?.show(activity) {
            rewardCallback?.onOptionRewarded()
        } ?: loadOptionAd(true)
    }

    private fun showPointAd() {
        pointRewardedAd?.show(activity) {
            // The reward amount is read from remote config when the reward fires, not when the ad
            // loads.
            rewardCallback?.onPointRewarded(remoteConfig.appConfig.pointPerVideo)
        } ?: loadPointAd(true)
    }

    private fun showTrialAd() {
        trialRewardedAd?.show(activity) {
            rewardCallback?.onTrialRewarded()
        } ?: loadTrialAd(true)
    }

    /**
     * rdp becomes AppLovin's user-consent flag and AdColony's GDPR-required flag. Tapjoy consent
     * is set only when rdp is true and value is "1", and AdColony receives value as its consent
     * string.
     */
    private fun applyConsent(
        rdp: Boolean,
        value: String
    ) {
        AppLovinPrivacySettings.setHasUserConsent(rdp, activity.applicationContext)
        if (rdp) {
            if (value == "1") {
                Tapjoy.setUserConsent("1")
            }
        }
        val adColonyOptions = AdColonyMediationAdapter.getAppOptions()
        adColonyOptions.setPrivacyFrameworkRequired("GDPR", rdp)
        adColonyOptions.setPrivacyConsentString("GDPR", value)
        // Runs on every completed consent path, so AdColony is configured again each time consent
        // finishes.
        AdColony.configure(
            activity,
            adColonyOptions,
            "YOUR_ADCOLONY_APP_ID",
            "YOUR_ADCOLONY_ZONE_ID_1",
            "YOUR_ADCOLONY_ZONE_ID_2",
            "YOUR_ADCOLONY_ZONE_ID_3",
            "YOUR_ADCOLONY_ZONE_ID_4",
            "YOUR_ADCOLONY_ZONE_ID_5"
        )
    }

    // Requests restricted data processing from AdMob
    private fun createNonPersonalizedExtras(): Bundle =
        Bundle().apply {
            putInt("rdp", 1)
        }

    /**
     * A nested class, not an inner one, so it takes the manager explicitly and reaches its private
     * fields through it. On dismissal, the reload starts before the reward is reported;
     * loadInterVideoAd never touches videoRewarded, so the value reported is the one from this
     * showing. A failed show reports false and does not reload.
     */
    class InterVideoCallback(val adManager: AdManager) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            adManager.callback?.onAdLoadingChanged(loading = false)
            adManager.interVideoAd = null
            adManager.loadInterVideoAd(false)
            adManager.rewardCallback?.onAdDismiss(adManager.videoRewarded)
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            super.onAdFailedToShowFullScreenContent(p0)
            adManager.interVideoAd = null
            adManager.rewardCallback?.onAdDismiss(false)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            adManager.interVideoAd = null
        }
    }
}
