/*
 * Holds one language entry that Gson reads from snake_case JSON keys; isSelected has no
 * annotation, so it maps by its own field name.
 */
package com.zalrenix.base.model.remoteConfig

import com.google.gson.annotations.SerializedName

data class SupportedLanguage(
    @SerializedName("language_code")
    val languageCode: String,

    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("is_right_aligned")
    val isRightAligned: Boolean,

    var isSelected: Boolean,
) {
    companion object {
        const val DEFAULT_DOWNLOADED_LANGUAGE_CODE: String = "en"
    }

}
