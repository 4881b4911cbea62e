/*
 * Holds one help step that Gson parses from the JSON keys named in SerializedName. The expanded
 * flag is UI state that the fragment sets on the first step.
 */
package com.zalrenix.android.ui.home.readingsteps

import com.google.gson.annotations.SerializedName

data class ReadingStep(
    @SerializedName("title") val title: String="",
    @SerializedName("description") val description: String="",
    @SerializedName("type") var type:Int=-1,
    @SerializedName("showLine") var showLine: Boolean = false,
    @SerializedName("spreadId") var spreadId: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    var expanded: Boolean = false
)
