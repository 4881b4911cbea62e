/*
 * Gson model pairing an enable flag with a list of App entries from the more_apps JSON object.
 */
package com.zalrenix.base.model.remoteConfig

import com.google.gson.annotations.SerializedName

data class MoreApp(
    @SerializedName("enable")
    val enable: Boolean,

    @SerializedName("apps")
    val apps: List<App>,
) {
}
