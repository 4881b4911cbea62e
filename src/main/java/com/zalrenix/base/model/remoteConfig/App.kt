package com.zalrenix.base.model.remoteConfig

import com.google.gson.annotations.SerializedName

/**
 * Describes one app entry parsed by Gson from remote-config JSON through its keys.
 */
data class App(
    @SerializedName(value = "app_name")
    val appName:String,

    @SerializedName(value = "package_name")
    val packageName:String,

    @SerializedName(value = "image_url")
    val imageUrl:String
)
