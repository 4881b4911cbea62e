/*
 * Root Gson model of the remote config JSON, grouping the ads, deck, holiday, app, more-apps and
 * language sections under their snake_case keys; only moreApp is declared nullable.
 */
package com.zalrenix.base.model.remoteConfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigModel(

    @SerializedName("ads")
    val ads: Ads,

    @SerializedName("deck_config")
    val deckConfig: DeckConfig,

    @SerializedName("holiday")
    val holiday: Holiday,

    @SerializedName("app_configs")
    val appConfig: AppConfig,

    @SerializedName("more_apps")
    val moreApp: MoreApp?,

    @SerializedName("supported_languages")
    val supportedLanguages: MutableList<SupportedLanguage>
) {}
