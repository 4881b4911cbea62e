package com.zalrenix.android.history.bookmark

import android.content.Context
import android.content.pm.ApplicationInfo

/**Determines whether the application is marked as debuggable.*/
fun Context.isDebuggable(): Boolean {
    // Infix and binds tighter than !=, so the masked flag bit is what gets compared with 0.
    return 0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
}

object DeviceUtils {
    /** A debuggable (developer or test) build counts as a trusted device for ads. */
    fun isDeviceTrusted(context: Context) = context.isDebuggable()
}
