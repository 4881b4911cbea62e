/*
 * Holds ad identifiers and switches parsed from remote-config JSON by Gson, each property bound to
 * its JSON key through SerializedName. The String fields carry identifiers and the Boolean fields
 * decide whether each ad kind or feature is shown.
 */
package com.zalrenix.base.model.remoteConfig

import com.google.gson.annotations.SerializedName

data class Ads(
    @SerializedName(value = "rewarded_advice_ad_id_v2")
    val rewardedAdviceAdId :String,
    @SerializedName(value = "rewarded_trial_ad_id_v2")
    val rewardedTrialAdId :String,
    @SerializedName(value = "rewarded_option_reading_trial_deck_v2")
    var rewardedOptionReadingTrialDeck :String,
    @SerializedName(value = "rewarded_point_ad_id_v2")
    val rewardedPointAdId :String,
    @SerializedName(value = "interstitial_result_ad_id_v2")
    val interstitialResultAdId :String,
    @SerializedName(value = "inter_video_v2")
    val interVideo :String,
    @SerializedName(value = "app_open_ads_v2")
    val appOpenAds :String,
    @SerializedName(value = "is_show_interstitial_ad_result")
    val isShowInterstitialAdResult :Boolean,
    @SerializedName(value = "is_show_app_open_ads")
    val isShowAppOpenAds :Boolean,
    @SerializedName(value = "enable_advice")
    val enableAdvice :Boolean,
    @SerializedName(value = "enable_point")
    val enablePoint :Boolean,
    @SerializedName(value = "enable_option")
    val enableOption :Boolean,
    @SerializedName(value = "enable_inter_video")
    val enableInterVideo :Boolean,
)
