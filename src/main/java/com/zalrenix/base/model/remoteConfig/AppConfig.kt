/*
 * Holds app-wide settings parsed by Gson from the app_configs object of the remote config JSON: ad
 * and reward-video switches, point amounts, subscription day counts, and update and snow-fall
 * display flags.
 */
package com.zalrenix.base.model.remoteConfig

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound by its SerializedName key, not its Kotlin name, so renaming a property
 * leaves parsing unchanged while renaming a JSON key requires changing the annotation.
 */
data class AppConfig(

    @SerializedName("is_use_admob")
    val isUseAdmob: Boolean,

    @SerializedName("is_watch_video_to_download_deck")
    val isWatchVideoToDownloadDeck: Boolean,

    @SerializedName("length_show_content2_trial")
    val lengthShowContent2Trial: Int,

    @SerializedName("option_reading_trial_deck_max_number_watch_ad_per_day")
    val optionReadingTrialDeckMaxNumberWatchAdPerDay: Int,

    @SerializedName("earn_point_per_day_max_count")
    val earnPointPerDayMaxCount: Int,

    @SerializedName("point_per_video")
    val pointPerVideo: Int,

    @SerializedName("subscribe_point")
    val subscribePoint: Int,

    @SerializedName("rating_point")
    val rating_point: Int,

    @SerializedName("subscribe_day_number")
    val subscribeDayNumber: Int,

    @SerializedName("subscribe_day_number_one_time_free")
    val subscribeDayNumberOneTimeFree: Int,

    @SerializedName("is_force_update")
    val isForceUpdate: Boolean,

    @SerializedName("is_show_snow_fall_view")
    val isShowSnowFallView: Boolean,

    @SerializedName("enable_subscription_billing")
    val enableSubscriptionBilling: Boolean,

    @SerializedName("snow_fall_image")
    val snowFallImage: String,

    )
