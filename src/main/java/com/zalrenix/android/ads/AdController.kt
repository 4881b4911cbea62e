/*
 * Declares the contracts between the screens and the ad layer. Screens call AdController to handle
 * consent and to preload, request or show ads. Loading progress and failures come back through
 * AdEventListener, and rewards come back through RewardEventListener.
 */
package com.zalrenix.android.ads

/** The ad entries the screens use; AdManager serves them with AdMob and the consent form. */
interface AdController {
    fun initialize()
    fun release()
    fun requestConsent(showForm: Boolean)
    fun isConsentFormAvailable(): Boolean
    fun preloadOptionAd()
    fun preloadTrialAd()
    fun preloadAdviceAd()
    fun requestPointAd()
    fun requestOptionAd()
    fun requestAdviceAd()
    fun requestTrialAd()
    fun showInterVideoAd()
    fun showInterstitialResultAd()
}

/** Loading state and failures of ads that the user asked to see. */
interface AdEventListener {
    /**
     * Called with true when an ad the user asked for starts loading and with false when loading
     * ends.
     */
    fun onAdLoadingChanged(loading: Boolean)
    fun onAdFailed()
    fun onAdNetworkFailed()
}

/** Rewards earned by watching rewarded ads; onAdDismiss reports whether the video was rewarded. */
interface RewardEventListener {
    fun onPointRewarded(points: Int)
    fun onTrialRewarded()
    fun onAdviceRewarded()
    fun onOptionRewarded()
    fun onAdDismiss(rewarded: Boolean)
}
