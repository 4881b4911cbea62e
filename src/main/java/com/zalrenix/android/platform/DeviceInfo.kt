/*
 * Singleton that answers device and app questions from the injected context. It covers a readable
 * device name, package version, screen size and orientation, a tablet check, network state, and
 * layout numbers read from configuration-dependent resources. The two throttle properties keep the
 * last accepted time in fields, so reading them changes state and each answer depends on earlier
 * reads.
 */
package com.zalrenix.android.platform

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.NameNotFoundException
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.TypedValue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mystery.oracles.android.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInfo @Inject constructor(private val context: Context) {
    /**
     * Returns a human-readable name of the user's device: the capitalized manufacturer
     * followed by the user defined device name if it exists, otherwise by the model.
     *
     * @return String
     */
    val deviceDisplayName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL

            // Example with no device name set: manufacturer "acme" and model "X1" give "Acme X1".
            // Model "acme X1" already contains the manufacturer, so it gives "Acme X1" without
            // repeating it. The contains check is case-sensitive.
            val deviceName = readDeviceName()
            return if (deviceName.isNotEmpty()) {
                capitalize(manufacturer).toString() + " " + deviceName
            } else {
                if (model.contains(manufacturer)) {
                    capitalize(model)
                } else capitalize(manufacturer).toString() + " " + model
            }
        }

    private fun readDeviceName(): String {
        return try {
            // Any exception while reading the global setting yields an empty string, which sends
            // the caller down the manufacturer-and-model path.
            Settings.Global.getString(context.contentResolver, "device_name")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uppercases only the first character, and only when it is not already uppercase: "acme"
     * becomes "Acme". Null or empty input gives an empty string.
     */
    private fun capitalize(str: String?): String {
        if (str == null || str.isEmpty()) {
            return ""
        }
        val first = str[0]
        return if (Character.isUpperCase(first)) {
            str
        } else {
            Character.toUpperCase(first).toString() + str.substring(1)
        }
    }

    val versionName: String
        get() {
            val pInfo: PackageInfo
            return try {
                val pm = context.packageManager
                pInfo = pm.getPackageInfo(context.packageName, 0)
                // A missing versionName gives an empty string. A missing package also gives an
                // empty string and is recorded to Crashlytics.
                pInfo.versionName ?: ""
            } catch (e: NameNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                ""
            }
        }

    val versionCode: Long
        get() {
            val pInfo: PackageInfo
            return try {
                val pm = context.packageManager
                pInfo = pm.getPackageInfo(context.packageName, 0)
                // longVersionCode exists from API 28; older releases only have the int code, which
                // is widened here. A missing package reports 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pInfo.longVersionCode
                } else {
                    pInfo.versionCode.toLong()
                }
            } catch (e: NameNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                1
            }
        }

    fun getSpreadRatioWidthScale(): Int {
        return context.resources.getInteger(R.integer.choose_spread_ratio_width_scale)
    }

    fun getSpreadSpanCount(): Int {
        return context.resources.getInteger(R.integer.choose_spread_span_count)
    }

    val screenHeight: Int
        get() {
            val metrics = context.resources.displayMetrics
            return metrics.heightPixels
        }

    val histroiesRatioWithScale: Int
        get() {
            return context.resources.getInteger(R.integer.histories_ratio_with_scale)
        }

    val cleanCardPercent: Float
        get() {
            val outValue = TypedValue()
            context.resources.getValue(R.dimen.clean_card_percent, outValue, true)
            val percentHeight = outValue.float
            // Scales the resource value by 0.6 on tablets and 0.7 otherwise. A resource value of
            // 0.5 gives 0.3 on a tablet and 0.35 on a phone.
            return percentHeight * if (isTablet) 0.6f else 0.7f
        }

    val bgGetCardPercent: Float
        get() {
            val outValue = TypedValue()
            context.resources.getValue(R.dimen.per_height_bg_get_card_percent, outValue, true)
            val percentHeight = outValue.float
            val mHeight: Float = context.resources.displayMetrics.heightPixels.toFloat()
            val mWidth = context.resources.displayMetrics.widthPixels
            // Uses 0.3 on tablets or on screens whose height-to-width ratio is below 1.7, and 0.4
            // otherwise. For example, 1080×1920 (ratio about 1.78) gets 0.4 and 1200×1920 (1.6)
            // gets 0.3. Any landscape screen has a ratio below 1 and gets 0.3.
            val scale = percentHeight * if (isTablet || mHeight / mWidth < 1.7) 0.3f else 0.4f
            return scale
        }

    val resultBgPercent: Float
        get() {
            val outValue = TypedValue()
            context.resources.getValue(R.dimen.per_height_bg_result_percent, outValue, true)
            return outValue.float
        }

    val resultBgPercentScaled: Float
        get() {
            val outValue = TypedValue()
            context.resources.getValue(R.dimen.per_height_bg_result_percent, outValue, true)
            // Reads the same resource as resultBgPercent, scaled to three quarters.
            return outValue.float * 0.75f
        }

    val screenWidth: Int
        get() {
            val metrics = context.resources.displayMetrics
            return metrics.widthPixels
        }

    private var lastRequestTime: Long = 0
    val isRequestThrottled: Boolean
        get() = if (lastRequestTime + 2000 > SystemClock.elapsedRealtime()) {
            true
        } else {
            lastRequestTime = SystemClock.elapsedRealtime()
            false
        }

    val isNetworkConnected: Boolean
        get() {
            // Queries the connectivity service afresh on each read, unlike ConnectivityLiveData,
            // which keeps its last posted value.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

    val isLandscape: Boolean
        get() = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private var lastClickTime: Long = 0
    val isClickThrottled: Boolean
        get() = if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            true
        } else {
            lastClickTime = SystemClock.elapsedRealtime()
            false
        }
    val isTablet: Boolean
        get() = context.resources.configuration.smallestScreenWidthDp >= 600

    companion object
}
