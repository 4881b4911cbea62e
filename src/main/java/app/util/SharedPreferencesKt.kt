/*
 * Stores one value under a key, choosing the typed putter by the value's runtime type.
 */
package app.util

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.putValue(key: String, value: Any?) = when (value) {
    // A null value goes through putString, which removes the key. Other types, such as Double,
    // throw.
    null -> edit { putString(key, null) }
    is String -> edit { putString(key, value) }
    is Int -> edit { putInt(key, value) }
    is Boolean -> edit { putBoolean(key, value) }
    is Float -> edit { putFloat(key, value) }
    is Long -> edit { putLong(key, value) }
    else -> throw UnsupportedOperationException("Not yet implemented")
}
